/*
 * Binds one row of the all-connections list. The holder looks up its avatar and three text views
 * once and tints the name with the appearance color. Each bind loads the avatar with Glide and
 * shows or hides the optional position and company lines. Taps on the avatar and on the row go to
 * the adapter's ListItemActionCallBack.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.all.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ProfileConnectionsItemViewHolder(
    itemView: View,
    private val appearanceColor: Int,
    private val actionCallback: ProfileConnectionsAllAdapter.ListItemActionCallBack
) : RecyclerView.ViewHolder(itemView) {

    private val avatar: BezelImageView = itemView.findViewById(R.id.biv_avatar)
    private val fullName: TextView = itemView.findViewById(R.id.tv_full_name)
    private val position: TextView = itemView.findViewById(R.id.tv_position)
    private val company: TextView = itemView.findViewById(R.id.tv_company)

    init {
        // The name color depends only on the holder's appearanceColor and not on the item, so it
        // is set once when the holder is created rather than on every bind.
        fullName.setTextColor(appearanceColor)
    }

    fun bind(item: ProfileConnectionsAllAdapter.ListItem) {
        // One drawable, built from the appearance color and the item's initials, serves both as
        // the placeholder while loading and as the error image.
        val defaultDrawable = DefaultAvatarDrawable(appearanceColor, item.initials)

        GlideApp.with(avatar)
            .load(item.avatarUrl)
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .fitCenter()
            .into(avatar)

        fullName.text = item.fullName

        val positionText = item.position

        // Holders are recycled, so both branches must set visibility: without the else, a row with
        // no position could keep showing a previous row's text.
        if (positionText != null) {
            position.showIfNeeded()
            position.text = positionText
        } else {
            position.goneIfNeeded()
        }

        val companyText = item.company

        if (companyText != null) {
            company.showIfNeeded()
            company.text = companyText
        } else {
            company.goneIfNeeded()
        }

        // Listeners are set on each bind so the lambdas capture this item, not one bound earlier
        // to the same holder.
        avatar.setOnSingleClickListener {
            actionCallback.onAvatarClick(item.avatarUrl, avatar)
        }

        itemView.setOnSingleClickListener {
            // Rows without a userId ignore the tap, so listItemClicked only ever receives a
            // non-null id.
            val userId = item.userId
            if (userId != null) actionCallback.listItemClicked(userId)
        }
    }
}
