/*
 * Fills one notification row with its subject, an audience label and a status/schedule line, and
 * sends taps on the root layout to the adapter's listener.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MassNotification
import com.solviria.eventsthatflow.utils.extention.getResString

class ManageNotificationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val subject: TextView = itemView.findViewById(R.id.textView_manage_notification_subject)
    val schedule: TextView = itemView.findViewById(R.id.textView_manage_notification_time)
    val sendTo: TextView = itemView.findViewById(R.id.textView_manage_notification_send_to)
    val root: ConstraintLayout = itemView.findViewById(R.id.root)

    fun bind(
        notification: MassNotification,
        clickListener: ((MassNotification) -> Unit)? = null,
    ) {
        subject.text = notification.subject
        // An empty usersIds list selects the all-users label; any listed user selects the
        // specified-users label.
        sendTo.text = if (notification.usersIds.isEmpty()) {
            getResString(R.string.new_notification_manage_all)
        } else {
            getResString(R.string.new_notification_manage_specified)
        }
        // Null parts are dropped before joining, so a row with no schedule date shows only the
        // status; otherwise the line reads status - MM/dd/yy hh:mm, a 12-hour time with no AM/PM
        // marker.
        schedule.text = listOfNotNull(
            notification.notificationStatus,
            notification.scheduleDate?.toString("MM/dd/yy hh:mm"),
        ).joinToString(" - ")
        // Each bind replaces the listener set here, so a recycled row never fires for its previous
        // notification.
        root.setOnClickListener {
            clickListener?.invoke(notification)
        }
    }
}
