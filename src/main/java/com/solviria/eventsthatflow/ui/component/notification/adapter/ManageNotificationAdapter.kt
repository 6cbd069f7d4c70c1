/*
 * Turns a flat list of mass notifications into a sectioned RecyclerView list. setData groups and
 * sorts the notifications into header and item rows, then hands them to ListAdapter for diffing.
 * The view type stored on each row decides which holder is created and bound. Item rows receive
 * the click listener that the adapter holds at the moment they are bound.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MassNotification
import com.solviria.eventsthatflow.utils.extention.inflateView

class ManageNotificationAdapter :
    ListAdapter<ManageNotificationAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC()) {
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * This is read when a row is bound, so a listener set after rows are bound reaches only rows
     * bound later; call setOnClickListener before setData.
     */
    private var clickListener: ((MassNotification) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type
    }

    /**
     * Type 0 gets the header holder; any other type, including TYPE_ITEM, gets the notification
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> ManageNotificationHeaderViewHolder(
                parent.inflateView(
                    R.layout.list_item_manage_notification_header
                )
            )

            else -> ManageNotificationViewHolder(
                parent.inflateView(
                    R.layout.list_item_manage_notification
                )
            )
        }
    }

    /**
     * Each holder is filled only from its matching nullable field, so a header row never reads
     * notification and an item row never reads headerText.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ManageNotificationHeaderViewHolder -> getItem(position).headerText?.let {
                holder.header.text = it
            }

            is ManageNotificationViewHolder -> getItem(position).notification?.let {
                holder.bind(it, clickListener)
            }
        }
    }

    fun setData(list: List<MassNotification>) {
        submitList(createList(list))
    }

    fun setOnClickListener(listener: (MassNotification) -> Unit) {
        this.clickListener = listener
    }

    /**
     * createList sets headerText only for TYPE_HEADER rows and notification only for TYPE_ITEM
     * rows.
     */
    class ListItem(
        val type: Int,
        val headerText: String?,
        val notification: MassNotification?
    )

    // One header per notification status, followed by that status's notifications sorted by date.
    private fun createList(list: List<MassNotification>): List<ListItem> {
        val listItems = mutableListOf<ListItem>()
        /**
         * groupBy keeps statuses in order of first appearance and sortedBy is stable; e.g. [Sent
         * d2, Scheduled d1, Sent d1] becomes Sent header, Sent d1, Sent d2, Scheduled header,
         * Scheduled d1.
         */
        list.groupBy { it.notificationStatus }.forEach {
            listItems.add(ListItem(TYPE_HEADER, it.key, null))
            listItems.addAll(it.value
                .sortedBy { element -> element.notificationDate }
                .map { element -> ListItem(TYPE_ITEM, null, element) })
        }
        return listItems
    }

    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Only type, header text and these four notification fields are compared; a change
         * confined to other fields counts as the same content and does not rebind the row.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem.type == newItem.type &&
                    oldItem.headerText == newItem.headerText &&
                    oldItem.notification?.massNotificationID == newItem.notification?.massNotificationID &&
                    oldItem.notification?.subject == newItem.notification?.subject &&
                    oldItem.notification?.notificationDate == newItem.notification?.notificationDate &&
                    oldItem.notification?.notificationStatus == newItem.notification?.notificationStatus
        }
    }
}
