/*
 * Shows profile connection rows in a RecyclerView through ListAdapter, which diffs each submitted
 * list against the previous one using ListItemDC. Each row's type field picks its view holder, and
 * only TYPE_ITEM is handled. Every holder created receives the adapter's appearance color and
 * action callback.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.all.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.inflateView

class ProfileConnectionsAllAdapter(
    private val appearanceColor: Int,
    private val actionCallback: ListItemActionCallBack
) : ListAdapter<ProfileConnectionsAllAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC) {

    companion object {
        /**
         * The row type ProfileConnectionsAllViewModel sets on every ListItem it builds.
         */
        const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type throws IllegalArgumentException when its holder is created.
        return when (viewType) {
            TYPE_ITEM -> ProfileConnectionsItemViewHolder(
                parent.inflateView(R.layout.list_item_profile_connections_all),
                appearanceColor,
                actionCallback
            )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Safe cast: a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ProfileConnectionsItemViewHolder)?.bind(getItem(position))
    }

    /**
     * A data class, so equality compares all nine fields, which ListItemDC relies on.
     */
    data class ListItem(
        val type: Int,
        val avatarUrl: String?,
        val fullName: String?,
        val initials: String,
        val position: String?,
        val company: String?,
        val userId: Long?,
        val createdDate: Long?,
        val seminarId: Long?
    )

    object ListItemDC : DiffUtil.ItemCallback<ListItem>() {

        /**
         * Identity is full equality, so a row whose company changed counts as one removal plus one
         * insertion rather than an in-place update. areContentsTheSame is only reached for rows
         * that are already equal.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
    }

    /**
     * Passed to every holder. It declares avatar taps with the image path and tapped view, and row
     * taps with a user id.
     */
    interface ListItemActionCallBack {

        fun onAvatarClick(imagePath: String?, view: View)

        fun listItemClicked(userId: Long)
    }
}
