/*
 * Shows a session time row. It displays an empty placeholder when no interval is chosen, or a
 * formatted time or time range followed by a short zone label. Tapping the row hands the bound
 * date and interval back to the caller's callback. The interval's hours and minutes are placed on
 * the current UTC day only so they can be formatted, and no date part is displayed.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class FieldTimeViewHolder(
    parent: ViewGroup,
    appearanceColor: Int
) : RecyclerView.ViewHolder(parent.inflateView(FIELD_LAYOUT_RES)) {

    private val groupEmptyState = itemView.findViewById<View>(R.id.state_empty_group)
    private val groupDataState = itemView.findViewById<View>(R.id.state_data_group)
    private val timeText = itemView.findViewById<TextView>(R.id.text_time)

    init {
        timeText.setTextColor(appearanceColor)
    }

    fun bind(
            date: DateTime?,
            time: TimeIntervalModel?,
            fieldClick: (DateTime?, TimeIntervalModel?) -> Unit) {
        // The listener is replaced on every bind and captures this bind's values, so a recycled
        // row reports its current item.
        itemView.setOnClickListener { fieldClick.invoke(date, time) }
        if (time == null) {
            groupDataState.gone()
            groupEmptyState.show()
        } else {
            groupDataState.show()
            groupEmptyState.gone()
            // The zone label is appDisplayTimeZone converted to a java TimeZone, using its short
            // standard-time name in English, uppercased. It becomes an empty string when that zone
            // is null.
            val zone = appDisplayTimeZone?.toTimeZone()?.getDisplayName(false, TimeZone.SHORT,
                Locale.ENGLISH)?.toUpperCase(Locale.ENGLISH) ?: ""
            // Equal start and end collapse into one time. In an English locale, 9:30–9:30 shows
            // "09:30 AM" and then the zone, while 9:30–14:00 shows "09:30 AM to 02:00 PM" and then
            // the zone.
            if (time.timeFromHours == time.timeToHours && time.timeFromMinutes == time.timeToMinutes) {
                // Joda rejects hours outside 0–23 and minutes outside 0–59 with an exception, so
                // the model's fields must stay within those ranges.
                val t = DateTime.now(DateTimeZone.UTC).withHourOfDay(time.timeFromHours).withMinuteOfHour(time.timeFromMinutes)
                timeText.text = "${t.toString(TIME_STRING_FORMAT)} $zone"
            } else {
                val start = DateTime.now(DateTimeZone.UTC).withHourOfDay(time.timeFromHours).withMinuteOfHour(time.timeFromMinutes)
                val end = DateTime.now(DateTimeZone.UTC).withHourOfDay(time.timeToHours).withMinuteOfHour(time.timeToMinutes)
                timeText.text = "${start.toString(TIME_STRING_FORMAT)} to ${end.toString(TIME_STRING_FORMAT)} $zone"
            }
        }
    }

    companion object {
        private val FIELD_LAYOUT_RES = R.layout.layout_new_session_time_row
        /**
         * A 12-hour clock with a two-digit hour and an AM/PM marker.
         */
        private const val TIME_STRING_FORMAT = "hh:mm aa"
    }
}
