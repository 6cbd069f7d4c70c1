/*
 * Binds one SeminarUser to an attendee row: avatar, name, email and selection marks, plus a click
 * that reports the user to the adapter's listener through a weak reference. The name color is
 * fixed per holder in init, while everything else is reset on every bind so recycled rows show the
 * current user.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.attendee

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.show
import java.lang.ref.WeakReference

class AttendeeItemViewHolder(val appearanceColor: Int, view: View) : RecyclerView.ViewHolder(view) {
    val avatar: BezelImageView = itemView.findViewById(R.id.avatar)
        val userName: TextView = itemView.findViewById(R.id.username)
        val email: TextView = itemView.findViewById(R.id.email)
    private val add: ImageView = itemView.findViewById(R.id.imageView_add)
    private val selection: View = itemView.findViewById(R.id.view_selection)

    init {
        userName.setTextColor(
            appearanceColor
        )
    }

    fun bind(item: SeminarUser, actionListenerWeek: WeakReference<AttendeeInstancesAdapter.ActionListener>, isSelected: Boolean) {
        // The initials drawable serves both while Glide loads item.icon and when loading fails.
        val avatarDrawable = DefaultAvatarDrawable(appearanceColor, item.initials)
        GlideApp.with(itemView.context)
            .load(item.icon).error(avatarDrawable)
            .placeholder(avatarDrawable).fitCenter().into(avatar)
        userName.text = item.fullName
        email.setTextOrHide(item.email)
        // Replaced on each bind so a recycled row reports its current user; nothing happens if the
        // listener was collected.
        itemView.setOnClickListener { actionListenerWeek.get()?.onAttendeeItemSelected(item) }
        add.isSelected = isSelected
        selection.show(isSelected)
    }

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_instance_selector_attendee
    }
}
