/*
 * Lists rooms for an appointment in an available section and a not available section, each opened
 * by a coloured header row. A tap on a room's reservation button goes to reservationClick along
 * with that row's current interval. ListItem holds either a header or a room, and its type picks
 * the view holder; createItemsList builds the rows and ListAdapter diffs them through ListItemDC.
 * Room holders share three adapter callbacks: one keeps a single row selected, one writes interval
 * changes back into suggestSelection, and one forwards onRoomReservationSelected. suggestSelection
 * is mutable state that is read on every room bind.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.holder.AppointmentLocationRoomHeaderViewHolder
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.holder.ClosableView
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.holder.RoomItemViewHolder
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoom
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoomSelectedInterval
import com.solviria.eventsthatflow.ui.widget.timebar.OnRoomReservationSelected
import com.solviria.eventsthatflow.utils.extention.inflateView

import org.joda.time.DateTime

class AppointmentLocationRoomAdapter(
        val context: Context,
        roomsList: List<AppointmentRoom>,
        private val appointmentMembersCount: Int,
        private val reservationClick: (AppointmentRoom, AppointmentRoomSelectedInterval) -> Unit,
        suggestSelection: AppointmentRoomSelectedInterval? = null,
        private val appearance: Int,
        private val onRoomReservationSelected: OnRoomReservationSelected
): ListAdapter<AppointmentLocationRoomAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC()) {

    /**
     * headerText and headerColor are set only for TYPE_HEADER rows and item only for TYPE_ITEM
     * rows; the unused fields stay null.
     */
    class ListItem (val type: Int, val headerText: String?, val headerColor: Int?, val item: AppointmentRoom?)

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Passed into every room row on bind and rewritten in place when a row's interval changes, so
     * rows bound later show the interval last chosen anywhere; while it is null, those changes are
     * dropped.
     */
    var suggestSelection: AppointmentRoomSelectedInterval? = suggestSelection

    private var lastSelectedView: ClosableView? = null

    /**
     * Submits the grouped rows at construction, so the first layout already has headers and rooms.
     */
    init {
        submitList(createItemsList(roomsList))
    }
    
    /**
     * Keeps at most one room row open: when a row reports that it was selected, the previously
     * selected row is released before the new one is stored.
     */
    private val viewSelectedListener: (RoomItemViewHolder) -> Unit = {
        lastSelectedView?.release()
        lastSelectedView = it
    }

    private val onSelectedIntervalChangeListener = { dateFrom: DateTime, dateTo: DateTime ->
        this.suggestSelection?.selectedFromTime = dateFrom
        this.suggestSelection?.selectedToTime = dateTo
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * Any view type other than TYPE_HEADER gets a room holder, and every room holder shares the
     * same adapter-level callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_HEADER -> AppointmentLocationRoomHeaderViewHolder(parent.inflateView(R.layout.list_item_appointment_location_rooms_header))
            else -> RoomItemViewHolder(
                    parent.inflateView(R.layout.list_item_appointment_location_room),
                    appearance,
                    onSelectedIntervalChangeListener,
                    viewSelectedListener,
                    onRoomReservationSelected)
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is AppointmentLocationRoomHeaderViewHolder -> {
                holder.bind(getItem(position).headerText, getItem(position).headerColor)
            }
            is RoomItemViewHolder -> {
                // Room rows always carry an item, so the null check only guards the type; the
                // click listener is set again on each bind so a recycled holder reports its
                // current room.
                getItem(position).item?.let { item ->
                    holder.bind(item, appointmentMembersCount, suggestSelection)

                    holder.btnReservation.setOnClickListener {
                        // resultInterval is read when the button is tapped, not at bind time, so
                        // it reflects what the user adjusted after binding.
                        reservationClick(item, holder.resultInterval)
                    }
                }
            }
        }
    }

    fun updateItemsList(roomsList: List<AppointmentRoom>) {
        submitList(createItemsList(roomsList))
    }

    /**
     * Example: rooms A (available), B (not), C (available) give [Available header, A, C, Not
     * available header, B]; filter keeps the input order, a section with no rooms gets no header,
     * and empty input gives an empty list.
     */
    private fun createItemsList(roomsList: List<AppointmentRoom>): ArrayList<ListItem> {
        val result = arrayListOf<ListItem>()
        val availableRooms = getAvailableRooms(roomsList)
        val notAvailableRooms = getNotAvailableRooms(roomsList)
        if (availableRooms.isNotEmpty()) {
            result.add(ListItem(TYPE_HEADER, context.getString(R.string.available), R.color.pine_two_10, null))
            availableRooms.forEach { room ->
                result.add(ListItem(TYPE_ITEM, null, null, room))
            }
        }
        if (notAvailableRooms.isNotEmpty()) {
            result.add(ListItem(TYPE_HEADER, context.getString(R.string.not_available), R.color.scarlet_10, null))
            notAvailableRooms.forEach { room ->
                result.add(ListItem(TYPE_ITEM, null, null, room))
            }
        }
        return result
    }

    private fun getAvailableRooms(roomsList: List<AppointmentRoom>): List<AppointmentRoom> =
            roomsList.filter { it.isAvailable() }

    private fun getNotAvailableRooms(roomsList: List<AppointmentRoom>): List<AppointmentRoom> =
            roomsList.filter { !it.isAvailable() }

    /**
     * ListItem is not a data class, so areItemsTheSame compares object identity;
     * areContentsTheSame compares type, header text and colour, and the room's id, name and
     * selected interval.
     */
    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem == newItem

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
                oldItem.type == newItem.type &&
                        oldItem.headerColor == newItem.headerColor &&
                        oldItem.headerText == newItem.headerText &&
                        oldItem.item?.roomId == newItem.item?.roomId &&
                        oldItem.item?.roomName == newItem.item?.roomName &&
                        oldItem.item?.selectedInterval == newItem.item?.selectedInterval
    }

}
