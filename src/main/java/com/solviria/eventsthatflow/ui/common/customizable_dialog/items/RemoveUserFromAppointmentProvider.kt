/*
 * Builds the dialog row for a user being removed from an appointment. It inflates the row layout,
 * fills in position and company when they exist, and shows the full name. The user's icon is
 * loaded through Glide, with a DefaultAvatarDrawable built from the user's names as fallback. The
 * body text comes from the item's string resource.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.gone

fun makeRemoveUserFromAppointmentView(
    item: RemoveUserFromAppointment,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout,
    resources: Resources
): View {
    // Passing itemContainer with attachToRoot false gives the row the container's layout params
    // but leaves adding the view to the caller.
    val removeUserView = (layoutInflater
        .inflate(R.layout.dialog_fragment_customizible_remove_user, itemContainer, false) as ViewGroup)
        .apply {
            val positionTextView = findViewById<TextView>(R.id.position)
            val position = item.user.position
            // A null position calls gone() on the view instead of setting text, while an empty
            // string is still set as text; company below follows the same rule.
            if (position != null) {
                positionTextView.text = position 
            } else {
                positionTextView.gone()
            }
            val customerTextView = findViewById<TextView>(R.id.company)
            val customer = item.user.company
            if (customer != null) {
                customerTextView.text = customer 
            } else {
                customerTextView.gone()
            }
            // For example, first name Ann and last name Lee give "Ann Lee".
            val name = "${item.user.firstName} ${item.user.lastName}"
            findViewById<TextView>(R.id.name).text = name
            // The same drawable serves as both placeholder and error image; its sizes come from
            // 2dp and 18sp converted to pixels, and its colour from the "BOOK_ROOM_IPHONE"
            // appearance.
            val defaultAvatar = DefaultAvatarDrawable.create(
                DensityUtils.dpToPx(resources, 2f),
                DensityUtils.spToPx(resources, 18f),
                AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor,
                item.user.firstName,
                item.user.lastName
            )
            // Glide loads asynchronously, so the placeholder shows until iconPath resolves, and
            // the error image shows if loading fails.
            GlideApp.with(ctx)
                .load(item.user.iconPath)
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .into(findViewById<ImageView>(R.id.icon))
            findViewById<TextView>(R.id.tv_body).text = ctx.getString(item.messageTextRes)
        }
    return removeUserView
}
