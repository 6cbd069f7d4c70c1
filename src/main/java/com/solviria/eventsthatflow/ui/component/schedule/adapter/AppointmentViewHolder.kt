/*
 * A row holder that the list reuses for many reservations. The title color is set once, when the
 * holder is built. bindListeners and bindViewState are separate calls, and both must run for each
 * bound item. Visibility is set in both branches every time, so a reused holder never keeps the
 * subtitle or location of a previous row.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SessionItem
import com.solviria.eventsthatflow.ui.component.schedule.getFormattedTimePeriod
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import org.joda.time.DateTimeZone

/**
 * A room reservation shown in the schedule: its time, name, subtitle and location. A click opens
 * it like any other row.
 */
class AppointmentViewHolder(
        itemView: View,
        val color: Int,
        val onEventActionDelegate: OnEventActionDelegate?,
        val displayTimeZone: DateTimeZone?
) : RecyclerView.ViewHolder(itemView) {

    private val clickableContainer: LinearLayout = itemView.findViewById(R.id.clickable_container)
    private val time: TextView = itemView.findViewById(R.id.time)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    private val locationClick: LinearLayout = itemView.findViewById(R.id.location_click)
    private val locationText: TextView = itemView.findViewById(R.id.location_text)

    init {
        // Set only once because the color is fixed per holder and does not depend on the bound
        // item.
        title.setTextColor(color)
    }

    /**
     * The listeners capture sessionItem, so they must be bound again for each item, or clicks
     * report the item the holder showed before.
     */
    fun bindListeners(sessionItem: SessionItem) {
        // Reservations always open as non-elective.
        clickableContainer.setOnClickListener { v -> onEventActionDelegate?.onEventClick(v, sessionItem, false) }
        locationClick.setOnClickListener { v ->
            sessionItem.room?.run { onEventActionDelegate?.onEventLocationClick(v, sessionItem, this) }
        }
    }

    fun bindViewState(event: SessionItem) {
        time.text = event.getFormattedTimePeriod(TIME_FORMAT_PATTERN, displayTimeZone)
        title.text = event.title
        if (!event.subtitle.isNullOrEmpty()) {
            subtitle.text = event.subtitle
            // Each branch sets visibility explicitly because the holder may have hidden this view
            // for an earlier row.
            subtitle.showIfNeeded()
        } else {
            subtitle.goneIfNeeded()
        }
        if (!event.location.isNullOrEmpty()) {
            locationText.text = event.location
            locationClick.showIfNeeded()
        } else {
            locationClick.goneIfNeeded()
        }
    }

    companion object {
        /**
         * Joda-Time pattern with a 1–12 hour, two-digit minutes and an AM/PM marker, so 13:05
         * shows as "1:05 PM".
         */
        private const val TIME_FORMAT_PATTERN = "h:mm a"
    }
}
