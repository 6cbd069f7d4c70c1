/*
 * Holds the single header TextView, looked up once at creation, which the adapter fills with a
 * status name.
 */
package com.solviria.eventsthatflow.ui.component.notification.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R

class ManageNotificationHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val header: TextView = itemView.findViewById(R.id.textView_manage_notification_header)
}
