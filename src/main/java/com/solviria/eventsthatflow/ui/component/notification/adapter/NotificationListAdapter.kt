/*
 * Flattens grouped notifications into one list of rows for a RecyclerView. Each group yields a
 * header row followed by one row per notification, typed as header, request or default.
 * ListAdapter compares each submitted list against the previous one using LineItemDC, and the
 * row's itemType picks the view holder. Taps, deletions and read marking go to a ClickDelegate
 * held weakly, so every call is skipped once the delegate is gone.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.NotificationsGroup
import com.solviria.eventsthatflow.utils.extention.inflateView

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class NotificationListAdapter(delegate: ClickDelegate) :
    ListAdapter<NotificationListAdapter.LineItem, RecyclerView.ViewHolder>(LineItemDC()) {

    companion object {
        /**
         * Shared by NotificationHeaderViewHolder: DATE_FORMAT labels dates older than a week and
         * DAY_FORMAT labels dates within the past week. The locale is read once, when the
         * companion is initialised.
         */
        val DATE_FORMAT = SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault())
        val DAY_FORMAT = SimpleDateFormat("EEEE", Locale.getDefault())

        const val TYPE_HEADER = 0
        const val TYPE_DEFAULT = 1
        const val TYPE_REQUEST = 2
    }

    private var delegateWeakReference: WeakReference<ClickDelegate>? = WeakReference(delegate)

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_HEADER -> {
                val view = parent.inflateView(NotificationHeaderViewHolder.LAYOUT_RES)
                NotificationHeaderViewHolder(view)
            }
            TYPE_REQUEST -> {
                val view = parent.inflateView(R.layout.list_item_notification)
                NotificationRequestViewHolder(view)
            }
            else -> {
                val view = parent.inflateView(R.layout.list_item_notification)
                NotificationDefaultViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (getItemViewType(position)) {
            TYPE_DEFAULT, TYPE_REQUEST -> {
                // Header rows carry a null item, so a notification-typed row without one binds
                // nothing.
                item.item?.let {
                    (holder as NotificationViewHolder).bind(it, delegateWeakReference)
                    // Binding an unread notification also reports it to the delegate as read, so a
                    // row is marked read as soon as it is bound for display.
                    if (it.isRead.not()) {
                        delegateWeakReference?.get()?.read(it)
                    }
                }
            }
            TYPE_HEADER -> {
                (holder as NotificationHeaderViewHolder).bind(item, delegateWeakReference)
            }
        }
    }

    /**
     * submitList computes the difference asynchronously, so currentList and getNotifications
     * reflect the new groups only after the update is dispatched.
     */
    fun setList(list: List<NotificationsGroup>) {
        submitList(createLineItems(list))
    }

    /**
     * Does the same as a header tap but by position. Notification rows have an empty
     * itemsForHeader, so calling this with their position does nothing.
     */
    fun invokeHeaderClick(position: Int) {
        val item = getItem(position)
        item.itemsForHeader.run {
            if (isNotEmpty()) {
                delegateWeakReference?.get()?.deleteNotifications(this)
            }
        }
    }

    private fun createLineItems(
        groups: List<NotificationsGroup>
    ): ArrayList<LineItem> {
        val result = arrayListOf<LineItem>()
        // For example, groups holding two and one notifications give five rows: header, row, row,
        // header, row. Each header keeps a copy of its group's notifications so it can delete the
        // whole group.
        groups.forEach { group ->
            result.add(LineItem(TYPE_HEADER, group.dateTime.toDate(), null, group.notifications.toMutableList()))
            group.notifications.forEach {
                result.add(LineItem(when(it.sourceType) {
                    NotificationItem.SourceType.CONNECTION_REQUEST -> TYPE_REQUEST
                    NotificationItem.SourceType.INBOX -> TYPE_DEFAULT
                }, group.dateTime.toDate(), it, arrayListOf()))
            }
        }
        return result
    }

    fun getNotifications(): List<NotificationItem> {
        // Drops header rows, whose item is null, and leaves the notifications in display order.
        return currentList.mapNotNull { it.item }
    }

    inner class LineItem(
        val itemType: Int,
        val date: Date?,
        val item: NotificationItem?,
        val itemsForHeader: List<NotificationItem>
    )

    private class LineItemDC : DiffUtil.ItemCallback<LineItem>() {
        /**
         * Rows match when type, date and notification key agree. Headers have no item, so two
         * headers match on date alone.
         */
        override fun areItemsTheSame(oldItem: LineItem, newItem: LineItem): Boolean {
            return oldItem.itemType == newItem.itemType
                    && oldItem.date == newItem.date
                    && oldItem.item?.key == newItem.item?.key
        }

        /**
         * Compares only the date, the header's notification list, and the subject, message and
         * date of the notification. A change limited to other fields, such as isRead, does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItem: LineItem, newItem: LineItem): Boolean {
            return oldItem.date == newItem.date
                    && oldItem.itemsForHeader == newItem.itemsForHeader
                    && oldItem.item?.subject == newItem.item?.subject
                    && oldItem.item?.message == newItem.item?.message
                    && oldItem.item?.date == newItem.item?.date
        }
    }

    interface ClickDelegate {
        fun executeDeepLink(item: NotificationItem)
        fun acceptConnectionRequest(item: NotificationItem)
        fun declineConnectionRequest(item: NotificationItem)
        fun read(notification: NotificationItem)
        fun deleteNotification(item: NotificationItem)
        fun deleteNotifications(items: List<NotificationItem>)
        fun isDeepLinkValid(deepLink: String): Boolean
    }
}
