/*
 * Shows a list of SeminarUser rows, each with an avatar, full name and position, and tints the
 * name with the color passed to the constructor. Each avatar is loaded with Glide, and an initials
 * drawable is shown while it loads or if it fails. setUsers swaps in a new list, sorts it and
 * redraws every row. Avatar taps go to an optional ClickListener with that user's icon path and
 * the tapped view.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.SeminarUserUtils
import com.solviria.eventsthatflow.utils.extention.getAppContext
import android.widget.TextView

class ConnectionsAdapter(private val themColor: Int) : RecyclerView.Adapter<ConnectionsAdapter.ViewHolder>() {
    private var listener: ClickListener? = null
    private var data: MutableList<SeminarUser> = mutableListOf()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar = itemView.findViewById(R.id.avatar) as BezelImageView
        val userName = itemView.findViewById(R.id.username) as TextView
        val position = itemView.findViewById(R.id.position) as TextView

        init {
            userName.setTextColor(themColor)
            avatar.setOnClickListener {
                if (listener != null) {
                    // layoutPosition is read when the tap happens, so the icon comes from the
                    // row's current user. With no listener set, the tap is ignored.
                    listener!!.onAvatarClick (data[layoutPosition].icon, avatar)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(getAppContext).inflate(R.layout.list_item_seminar_user, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = data[position]
        // The same initials drawable serves as placeholder and error image, so a row whose icon is
        // null or fails to load still shows the initials on the theme color.
        val avatarDrawable = DefaultAvatarDrawable(themColor, user.initials)
        GlideApp.with(holder.avatar)
                .load(user.icon)
                .placeholder(avatarDrawable)
                .error(avatarDrawable)
                .fitCenter()
                .into(holder.avatar)
        holder.userName.text = user.fullName
        holder.position.text = user.position
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    fun setUsers(users: MutableList<SeminarUser>) {
        // Clearing is skipped when the caller passes the list already held, because that would
        // also empty the incoming list. Otherwise the old list is emptied before being replaced.
        if (data !== users) data.clear()
        data = users
        SeminarUserUtils.sort(users, true)
        // Every visible row is rebound because the whole list may have been replaced and
        // reordered.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SeminarUser {
        return data[position]
    }

    interface ClickListener {
        fun onAvatarClick(imagePath: String?, view: View)
    }
}
