/*
 * Builds the deny-request dialog item and fills it from a DenyInviteRequest. It inflates the
 * layout, shows the user's position, company, full name and avatar, and sets the body and
 * input-label texts from the item's string resources. Last, it passes the reason EditText to
 * updateEt so the caller can keep it and read the reason later.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.gone

fun makeDenyRequestView(
    item: DenyInviteRequest,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    resources: Resources,
    updateEt: (EditText) -> Unit
): View {
    // The view is inflated with attachToRoot false, so the caller adds the returned view to
    // itemContainer.
    val view: ViewGroup = layoutInflater.inflate(
        R.layout.dialog_fragment_customizible_deny_request,
        itemContainer,
        false
    ) as ViewGroup

    item.user.apply {
        val tvPosition = view.findViewById<TextView>(R.id.position)
        // A null position or company hides that TextView instead of leaving the layout's text in
        // it.
        position?.let {
            tvPosition.text = it
        } ?: tvPosition.gone()
        val tvCompany = view.findViewById<TextView>(R.id.company)
        company?.let {
            tvCompany.text = it
        } ?: tvCompany.gone()
        val name = "$firstName $lastName"
        view.findViewById<TextView>(R.id.name).text = name
        // The fallback avatar is drawn from the user's names in the appearance's main color, with
        // sizes converted from 2dp and 18sp.
        val defaultIconDrawable = DefaultAvatarDrawable.create(
            DensityUtils.dpToPx(resources, 2f),
            DensityUtils.spToPx(resources, 18f),
            AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor,
            firstName,
            lastName
        )
        val iconImageView = view.findViewById<ImageView>(R.id.icon)
        // The same fallback drawable shows while iconPath loads and also if the load fails.
        GlideApp
            .with(ctx)
            .load(iconPath)
            .placeholder(defaultIconDrawable)
            .error(defaultIconDrawable)
            .into(iconImageView)
    }

    val tvBody = view.findViewById<TextView>(R.id.tv_body)
    // bodyText and etTitle must be valid string resource ids, or getString throws
    // Resources.NotFoundException.
    tvBody.text = ctx.getString(item.bodyText)

    val tvEt = view.findViewById<TextView>(R.id.tv_et_label)
    tvEt.text = ctx.getString(item.etTitle)

    updateEt(view.findViewById(R.id.et_reason))

    return view
}
