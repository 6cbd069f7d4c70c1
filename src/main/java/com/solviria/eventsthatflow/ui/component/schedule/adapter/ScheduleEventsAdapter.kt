/*
 * Shows one day's sessions in a RecyclerView, using an appointment row for room reservations and
 * an event row for every other type. Each view holder gets the main colour, the action delegate,
 * the refine model and the display time zone when it is created. Each bind then passes the holder
 * its item for listeners and view state. Data arrives whole through setList, which redraws every
 * row.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter

import android.graphics.Color
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SessionItem
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRefine
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.inflateView

import org.joda.time.DateTimeZone

class ScheduleEventsAdapter constructor(
    private val isElectiveEvents: Boolean,
    private val refineModel: ScheduleRefine?,
    private val appearance: Appearance,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_EVENT = 1
        private const val TYPE_APPOINTMENT = 2
    }

    /**
     * Read once when the adapter is built, so a later time zone change reaches only a newly built
     * adapter.
     */
    private val displayTimezone: DateTimeZone? = appDisplayTimeZone
    private var list: List<SessionItem> = emptyList()

    /**
     * Handed to holders in onCreateViewHolder, so it should be set before the list is first shown;
     * holders created earlier keep the old value.
     */
    var onEventActionDelegate: OnEventActionDelegate? = null
    private var color: Int = Color.BLACK

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // Example: a ROOM_RESERVATION item maps to TYPE_APPOINTMENT, and any other type maps to
        // TYPE_EVENT.
        return when (list[position].type) {
            EventType.ROOM_RESERVATION -> TYPE_APPOINTMENT
            else -> TYPE_EVENT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EVENT ->
                EventViewHolder(
                    parent.inflateView(R.layout.list_item_event),
                    appearance.mainColor,
                    onEventActionDelegate,
                    isElectiveEvents,
                    refineModel,
                    displayTimezone
                )

            TYPE_APPOINTMENT ->
                AppointmentViewHolder(
                    parent.inflateView(R.layout.list_item_appointment_event),
                    appearance.mainColor,
                    onEventActionDelegate,
                    displayTimezone,
                )

            else -> throw RuntimeException("Unknown type")
        }
    }

    /**
     * Only event rows receive the position along with the item for their listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> onBindEvent(holder, position)
            is AppointmentViewHolder -> onBindAppointment(holder, position)
        }
    }

    fun getItem(position: Int): SessionItem = list[position]

    /**
     * Stores the given list reference without copying it and rebinds all rows; no item-level
     * change events are sent.
     */
    fun setList(list: List<SessionItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setColor(color: Int) {
        this.color = color
        notifyDataSetChanged()
    }

    private fun onBindAppointment(holder: AppointmentViewHolder, position: Int) {
        val event = getItem(position)
        holder.bindListeners(event)
        holder.bindViewState(event)
    }

    private fun onBindEvent(holder: EventViewHolder, position: Int) {
        val event = getItem(position)
        holder.bindListeners(event, position)
        holder.bindViewState(event)
    }
}
