/*
 * Shows a date section header in the notification list and turns a tap on it into a request to
 * delete every notification under that header. bind labels the header from the row's date through
 * getDate. It also wires the click to the adapter's delegate, which is read through a weak
 * reference, so once the delegate is released the tap does nothing.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.utils.extention.getResString

import java.lang.ref.WeakReference
import java.util.Date

class NotificationHeaderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val LAYOUT_RES = R.layout.list_item_notification_section
    }

    val title: TextView = itemView.findViewById(R.id.text_title)
    val click: View = itemView.findViewById(R.id.click)

    private var dateText: String = ""

    fun bind(
        item: NotificationListAdapter.LineItem,
        delegateWeakReference: WeakReference<NotificationListAdapter.ClickDelegate>?
    ) {
        dateText = getDate(item).toUpperCase()
        title.text = dateText
        click.setOnClickListener {
            delegateWeakReference?.get()?.deleteNotifications(item.itemsForHeader)
        }
    }

    /**
     * Chooses a label by how recent the date is. Today and yesterday use string resources. A date
     * after the moment seven days before now shows its full weekday name. Anything older uses the
     * adapter's weekday, month, day and year format. bind then uppercases whichever label is
     * chosen.
     */
    private fun getDate(item: NotificationListAdapter.LineItem): String {
        return when {
            DateUtils.isToday(item.date) -> getResString(R.string.today).capitalize()
            DateUtils.isYesterday(item.date) -> getResString(R.string.yesterday).capitalize()
            DateUtils.isAfterDay(item.date, DateUtils.minusDays(Date(), 7)) -> NotificationListAdapter.DAY_FORMAT.format(item.date)
            else -> NotificationListAdapter.DATE_FORMAT.format(item.date)
        }
    }
}
