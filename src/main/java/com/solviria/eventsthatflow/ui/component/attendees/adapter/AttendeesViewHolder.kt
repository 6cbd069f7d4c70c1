/*
 * Fills one attendee row from a SeminarUser. Glide loads the avatar, with an initials drawable in
 * the theme color shown while loading and on failure. Name, position and company go into text
 * views, and position and company are cleared when empty or not wanted. Row and avatar clicks are
 * forwarded to the adapter's ClickListener.
 */
package com.solviria.eventsthatflow.ui.component.attendees.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class AttendeesViewHolder(itemView: View, private val themColor: Int) : RecyclerView.ViewHolder(itemView) {
    val userName: TextView = itemView.findViewById(R.id.tv_username)
    val company: TextView = itemView.findViewById(R.id.tv_company)
    val avatar: BezelImageView = itemView.findViewById(R.id.biv_avatar)
    val positionView: TextView = itemView.findViewById(R.id.tv_position)

    /**
     * Applied once per holder because the theme color is fixed for it.
     */
    init {
        userName.setTextColor(themColor)
    }

    fun bind(user: SeminarUser, showCompanyName: Boolean, clickListener: AttendeesGroupListAdapter.ClickListener?) {
        // The same drawable serves as placeholder while the icon loads and as the image when
        // loading fails.
        val defaultAvatar = DefaultAvatarDrawable(color = themColor, text = user.initials)

        GlideApp.with(itemView.context)
            .load(user.icon)
            .error(defaultAvatar)
            .placeholder(defaultAvatar)
            .fitCenter()
            .into(avatar)

        userName.text = user.fullName

        // Text is cleared before hiding, so a recycled row never keeps the previous user's
        // position.
        if (user.position.isNullOrEmpty()) {
            positionView.text = null
            positionView.goneIfNeeded()
        } else {
            positionView.text = user.position
            positionView.showIfNeeded()
        }

        // Company is shown only when the adapter enables it and the user has a non-empty company.
        if (showCompanyName) {
            if (user.company.isNullOrEmpty()) {
                company.text = null
                company.goneIfNeeded()
            } else {
                company.text = user.company
                company.showIfNeeded()
            }
        } else {
            company.text = null
            company.goneIfNeeded()
        }
        // Listeners are reassigned on each bind so they capture the current user, and clicks do
        // nothing while no listener is set.
        avatar.setOnClickListener {
            clickListener?.onAvatarClick(user.icon, avatar)
        }
        itemView.setOnClickListener {
            clickListener?.onAttendeeClick(user)
        }
    }
}
