/*
 * Binds one person row with a name, an optional position line and an avatar. The avatar is loaded
 * from user.iconPath with Glide. While it loads, or if it fails, a generated avatar built from the
 * user's first and last name in the appearance's main color is shown instead.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.setTextOrHide

class UserViewHolder(_view: View, private val appearance: Appearance) : RecyclerView.ViewHolder(_view) {

    private val personIcon: ImageView = _view.findViewById(R.id.person_icon)
    private val personName: TextView = _view.findViewById(R.id.person_name)
    private val personPosition: TextView = _view.findViewById(R.id.person_additional_field1)

    fun bind(user: User, clickListener: (User) -> Unit) {
        // Set on every bind, so a recycled row reports the user it currently shows.
        itemView.setOnClickListener { clickListener.invoke(user) }

        personName.text = user.fullName
        personPosition.setTextOrHide(user.position)

        // The 2dp and 18sp values are turned into pixels with the row's resources, so the
        // generated avatar scales with the device's display metrics.
        val avatarMargin = DensityUtils.dpToPx(itemView.resources, 2f)
        val loadingPlaceholder = DefaultAvatarDrawable.create(
            avatarMargin,
            DensityUtils.spToPx(itemView.resources, 18f),
            appearance.mainColor,
            user.firstName,
            user.lastName
        )
        val requestBuilder = GlideApp.with(itemView.context).load(user.iconPath)
        // One drawable serves as both placeholder and error image, so a failed load still shows
        // the initials avatar.
        requestBuilder.placeholder(loadingPlaceholder)
            .error(loadingPlaceholder)
            .into(personIcon)
    }


    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_person_1fields
    }

}
