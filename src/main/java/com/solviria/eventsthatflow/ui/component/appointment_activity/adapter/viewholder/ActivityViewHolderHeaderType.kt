/*
 * Shows a section header holding the month name and the day of a date, after shifting the date
 * into the display time zone.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.ActivityActionListener

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ActivityViewHolderHeaderType(
    _view: View,
    val displayTimeZone: DateTimeZone
) : RecyclerView.ViewHolder(_view) {

    private val titleTextView: TextView = _view.findViewById(R.id.textView_title)

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_appointment_activity_header
    }

    fun bind(
        item: DateTime?,
        actionListener: ActivityActionListener?
    ) {
        // The zone shift can change the day: a time of 23:30 in UTC reads as the following day in
        // UTC+2. A null date sets null text, which the TextView shows as empty.
        titleTextView.text = item?.withZone(displayTimeZone)?.run { toString("MMMM d") }
    }
}
