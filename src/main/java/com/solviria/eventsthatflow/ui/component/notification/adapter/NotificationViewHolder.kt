/*
 * Abstract base for notification list rows: it finds the shared child views once per holder and
 * tints the decline button's drawables below API 23. It also turns a date into a short relative
 * label or a clock time. Subclasses fill these views in bind, which takes a nullable weak
 * reference to the click delegate, so a holder never keeps the delegate strongly reachable.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.utils.extention.setDrawablesColorRes
import com.solviria.eventsthatflow.utils.helper.ApiLevelHelper

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each holder has its own formatter, using 12-hour time with an AM/PM marker in the device's
     * default locale.
     */
    private val notificationTimeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val close: ImageView = itemView.findViewById(R.id.btn_close)
    val title: TextView = itemView.findViewById(R.id.text_title)
    val message: TextView = itemView.findViewById(R.id.text_content)
    val timeAgo: TextView = itemView.findViewById(R.id.text_time)
    val header: ViewGroup = itemView.findViewById(R.id.header_container)
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val view: TextView = itemView.findViewById(R.id.view)
    val accept: TextView = itemView.findViewById(R.id.btn_accept_notification)
    val decline: TextView = itemView.findViewById(R.id.btn_decline_notification)

    init {
        // The tint comes from a color resource and is applied once, at creation, not on each bind.
        if (ApiLevelHelper.isLowerThan(23)) {
            decline.setDrawablesColorRes(R.color.purpley_grey)
        }
    }

    /**
     * This returns the label rather than setting it, so callers must assign it to a view, for
     * example timeAgo. For today, 45 s gives "now", 150 s gives "2m ago" and 7200 s gives "2h
     * ago". Integer division truncates, and a future time gives negative seconds, which falls into
     * "now".
     */
    protected fun setTimeAgo(date: Date): String {
        return if (DateUtils.isToday(date)) {
            val seconds = (Date().time - date.time) / 1000
            val secondsPerMinute = 60L
            val secondsPerHour = 3600L
            when {
                seconds < secondsPerMinute -> "now"
                seconds < secondsPerHour -> "${(seconds / secondsPerMinute)}m ago"
                else -> "${(seconds / secondsPerHour)}h ago"
            }
        } else {
            // Any date not recognised as today shows only its time of day, with no date part.
            notificationTimeFormat.format(date)
        }
    }

    abstract fun bind(notification: NotificationItem, delegateWeakReference: WeakReference<NotificationListAdapter.ClickDelegate>?)
}
