/*
 * Displays one incoming connection request in a list row: the avatar, the name, an optional
 * position and company, and accept and decline buttons. The constructor applies the appearance
 * color once. bind takes a ToYouItem out of the list item, connects the click listeners to the
 * callback and restores the result overlay from the item's state. acceptedClicked and
 * deniedClicked draw that overlay, both right after a tap and again when a row that has already
 * been answered is bound.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.pending.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.widget.BezelImageView
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.getContext
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ProfileConnectionsToYouViewHolder(
    itemView: View,
    private val appearanceColor: Int,
    internal val actionCallback: ProfileConnectionsPendingAdapter.ListItemActionCallBack,
) : RecyclerView.ViewHolder(itemView) {

    internal val avatar: BezelImageView = itemView.findViewById(R.id.biv_avatar)
    private val fullName: TextView = itemView.findViewById(R.id.tv_full_name)
    private val position: TextView = itemView.findViewById(R.id.tv_position)
    private val company: TextView = itemView.findViewById(R.id.tv_company)
    private val ivAccept: ImageView = itemView.findViewById(R.id.iv_accept)
    private val ivDecline: ImageView = itemView.findViewById(R.id.iv_decline)
    private val clResult: ConstraintLayout = itemView.findViewById(R.id.cl_result)
    private val ivResult: ImageView = itemView.findViewById(R.id.iv_result)
    private val tvResultMessage: TextView = itemView.findViewById(R.id.tv_result_message)

    /**
     * appearanceColor is fixed for the life of the holder, so these tints are set here once and
     * bind does not set them again.
     */
    init {
        fullName.setTextColor(appearanceColor)
        ivAccept.backgroundTintList = ColorStateList.valueOf(appearanceColor)
    }

    /**
     * If item.item is not a ToYouItem, the method does nothing, and the row keeps the text,
     * listeners and overlay from its previous binding.
     */
    fun bind(item: ProfileConnectionsPendingAdapter.ListItem) {
        (item.item as? ProfileConnectionsPendingAdapter.ToYouItem)?.let { innerItem ->
            val avatarPlaceholder = DefaultAvatarDrawable(appearanceColor, innerItem.initials)
            // The same initials drawable serves as placeholder and error image, so a failed load
            // still shows the initials in the appearance color.
            GlideApp.with(avatar)
                .load(innerItem.avatarUrl)
                .placeholder(avatarPlaceholder)
                .error(avatarPlaceholder)
                .fitCenter()
                .into(avatar)
            fullName.text = innerItem.fullName
            // Visibility is set on every bind in both directions because a recycled row may still
            // have this view hidden by an earlier item.
            innerItem.position?.let {
                position.showIfNeeded()
                position.text = it
            } ?: run {
                position.goneIfNeeded()
            }
            innerItem.company?.let {
                company.showIfNeeded()
                company.text = it
            } ?: run {
                company.goneIfNeeded()
            }

            // The avatar view is passed along with the URL so the callback can use the view
            // itself, for example as a transition source.
            avatar.setOnSingleClickListener {
                actionCallback.onAvatarClick(innerItem.avatarUrl, avatar)
            }
            // The overlay appears before the userId check, so an item without a userId still shows
            // "accepted" but never reaches the callback. The callback receives the whole list
            // item, not the id.
            ivAccept.setOnSingleClickListener {
                acceptedClicked(innerItem.fullName)
                innerItem.userId?.let {
                    actionCallback.acceptClicked(item)
                }
            }
            ivDecline.setOnSingleClickListener {
                deniedClicked(innerItem.fullName)
                innerItem.userId?.let {
                    actionCallback.declineClicked(item)
                }
            }
            // A row tap forwards only the userId, and does nothing when it is null.
            itemView.setOnSingleClickListener {
                innerItem.userId?.let {
                    actionCallback.listItemClicked(it)
                }
            }

            // Restore the result overlay for items that were already answered
            when (innerItem.itemState) {
                ProfileConnectionsPendingAdapter.ToYouStates.TO_YOU_ITEM_ACCEPTED -> {
                    acceptedClicked(innerItem.fullName)
                }
                ProfileConnectionsPendingAdapter.ToYouStates.TO_YOU_ITEM_DENIED -> {
                    deniedClicked(innerItem.fullName)
                }
                // Hiding the overlay here is required, since a recycled row may still show the
                // overlay of an answered item.
                ProfileConnectionsPendingAdapter.ToYouStates.TO_YOU_ITEM_DEFAULT -> {
                    clResult.goneIfNeeded()
                }
            }
        }
    }

    /**
     * userName may be null; it is used only as the format argument of the string resource.
     */
    internal fun acceptedClicked(userName: String?) {
        clResult.showIfNeeded()
        clResult.background = ColorDrawable(appearanceColor.setAlphaColor(0.95f))
        ivResult.background = getResDrawable(R.drawable.ic_checkmark_in_circle)
        tvResultMessage.text = getContext().getString(R.string.profile_connections_accepted, userName)
    }

    internal fun deniedClicked(userName: String?) {
        clResult.showIfNeeded()
        // The declined overlay uses a fixed dark gray instead of the appearance color, so the two
        // outcomes look different.
        clResult.background = ColorDrawable(getResColor(R.color.dark_gray).setAlphaColor(0.95f))
        ivResult.background = getResDrawable(R.drawable.ic_x_close_in_circle)
        tvResultMessage.text = getContext().getString(R.string.profile_connections_declined, userName)
    }
}
