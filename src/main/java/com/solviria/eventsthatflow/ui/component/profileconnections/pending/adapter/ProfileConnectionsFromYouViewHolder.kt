/*
 * Binds a "from you" row of the pending-connections list. The adapter's ListItem wraps a payload
 * in item, and this holder reacts only when that payload is a FromYouItem. It then loads the
 * avatar through Glide, fills the name, position and company fields, and forwards taps to
 * ListItemActionCallBack.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.pending.adapter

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

class ProfileConnectionsFromYouViewHolder(
    itemView: View,
    private val appearanceColor: Int,
    private val actionCallback: ProfileConnectionsPendingAdapter.ListItemActionCallBack
) : RecyclerView.ViewHolder(itemView) {

    private val avatar: BezelImageView = itemView.findViewById(R.id.biv_avatar)
    private val fullName: TextView = itemView.findViewById(R.id.tv_full_name)
    private val position: TextView = itemView.findViewById(R.id.tv_position)
    private val company: TextView = itemView.findViewById(R.id.tv_company)

    init {
        // Set once per holder because the color comes from the constructor, not from the bound
        // item.
        fullName.setTextColor(appearanceColor)
    }

    /**
     * If the wrapped payload is not a FromYouItem, the safe cast yields null and nothing is
     * rebound. The holder then keeps whatever text, image and click listeners it had from an
     * earlier bind.
     */
    fun bind(item: ProfileConnectionsPendingAdapter.ListItem) {

        (item.item as? ProfileConnectionsPendingAdapter.FromYouItem)?.let { listItem ->
            val defaultDrawable = DefaultAvatarDrawable(appearanceColor, listItem.initials)

            GlideApp.with(avatar)
                .load(listItem.avatarUrl)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .fitCenter()
                .into(avatar)

            fullName.text = listItem.fullName

            val positionText = listItem.position

            // Both branches set visibility because recycled holders may carry a previous row's
            // state. A null position hides the line instead of leaving stale text visible.
            if (positionText != null) {
                position.showIfNeeded()
                position.text = positionText
            } else {
                position.goneIfNeeded()
            }

            val companyText = listItem.company

            // Same show-or-hide rule as position, applied to the optional company text.
            if (companyText != null) {
                company.showIfNeeded()
                company.text = companyText
            } else {
                company.goneIfNeeded()
            }

            avatar.setOnSingleClickListener {
                actionCallback.onAvatarClick(listItem.avatarUrl, avatar)
            }

            avatar.setOnSingleClickListener {
                actionCallback.onAvatarClick(listItem.avatarUrl, avatar)
            }

            this@ProfileConnectionsFromYouViewHolder.itemView.setOnSingleClickListener {
                // Rows without a userId ignore the tap, so the callback never receives a null id.
                val userId = listItem.userId
                if (userId != null) actionCallback.listItemClicked(userId)
            }
        }
    }
}
