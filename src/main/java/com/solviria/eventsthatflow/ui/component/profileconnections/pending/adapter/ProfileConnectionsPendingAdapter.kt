/*
 * Shows a pending-connections list with three row kinds in a RecyclerView: a header, requests to
 * you and requests from you. Each ListItem carries an Int type that getItemViewType returns, which
 * selects the layout and view holder in onCreateViewHolder. onBindViewHolder then passes the same
 * ListItem to that holder. Every holder gets the shared appearanceColor, and the two request
 * holders also get actionCallback for clicks. ListItemDC compares whole items, so list updates are
 * diffed by full equality.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.pending.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * Items are supplied through ListAdapter's submitList, and DiffUtil computes the row changes using
 * ListItemDC.
 */
class ProfileConnectionsPendingAdapter(private val appearanceColor: Int, private val actionCallback: ListItemActionCallBack) :
    ListAdapter<ProfileConnectionsPendingAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC) {

    /**
     * These values must match the type field of each ListItem, because that field is used directly
     * as the RecyclerView view type.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TO_YOU = 1
        const val TYPE_FROM_YOU = 2
    }

    interface ListItemActionCallBack {
        fun listItemClicked(userId: Long)
        fun onAvatarClick(imagePath: String?, view: View)
        fun acceptClicked(listItem: ListItem)
        fun declineClicked(listItem: ListItem)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A type outside 0–2, for example ListItem(3, …), throws IllegalArgumentException when its
        // row is first created.
        return when (viewType) {
            TYPE_HEADER -> ProfileConnectionsHeaderViewHolder(parent.inflateView(R.layout.list_item_profile_connections_header), appearanceColor)
            TYPE_TO_YOU -> ProfileConnectionsToYouViewHolder(parent.inflateView(R.layout.list_item_profile_connections_to_you), appearanceColor, actionCallback)
            TYPE_FROM_YOU -> ProfileConnectionsFromYouViewHolder(parent.inflateView(R.layout.list_item_profile_connections_from_you), appearanceColor, actionCallback)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch follows the holder's class, which was picked from the item's view type; a
        // holder of any other class gets no bind call.
        when (holder) {
            is ProfileConnectionsHeaderViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
            is ProfileConnectionsToYouViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
            is ProfileConnectionsFromYouViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }
    }

    /**
     * The payload is stored as Any?, so type should agree with the payload's class; the typed
     * constructors only narrow what can be passed in.
     */
    data class ListItem(val type: Int, val item: Any?) {
        constructor(type: Int, headerItem: HeaderItem) : this(type, headerItem as Any)
        constructor(type: Int, toYouItem: ToYouItem) : this(type, toYouItem as Any)
        constructor(type: Int, fromYouItem: FromYouItem) : this(type, fromYouItem as Any)
    }

    data class HeaderItem(val headerText: String)

    data class ToYouItem(
        val avatarUrl: String?,
        val fullName: String?,
        val initials: String,
        val position: String?,
        val company: String?,
        val itemState: ToYouStates,
        val userId: Long?,
        val createDate: Long?,
        val seminarId: Long?
    )

    data class FromYouItem(
        val avatarUrl: String?,
        val fullName: String?,
        val initials: String,
        val position: String?,
        val company: String?,
        val userId: Long?,
        val createDate: Long?,
        val seminarId: Long?
    )

    enum class ToYouStates {
        TO_YOU_ITEM_DEFAULT,
        TO_YOU_ITEM_ACCEPTED,
        TO_YOU_ITEM_DENIED
    }

    /**
     * Both checks use full data-class equality, so an item whose fields change counts as a
     * different item, not as an updated one.
     */
    object ListItemDC :
        DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }
    }

}
