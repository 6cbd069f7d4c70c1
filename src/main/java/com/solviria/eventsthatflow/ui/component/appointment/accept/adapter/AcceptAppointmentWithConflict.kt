/*
 * Builds the rows of a list that sets a pending room reservation beside the calendar items it
 * conflicts with, and binds them to RecyclerView view holders. The constructor runs createData
 * once, which fills data from conflict and reservation in a fixed order: conflicts header,
 * conflict items, pending header, then the pending reservation. Adapter position 0 is a
 * description row kept outside data, so every other position is shifted by one before data is
 * read. Conflict rows are tinted scarlet and pending rows pine_two. The header rows share one view
 * holder, and so do the appointment rows.
 */
package com.solviria.eventsthatflow.ui.component.appointment.accept.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.EmptyViewHolder
import com.solviria.eventsthatflow.data.api.model.UserCalendar
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.inject

import java.util.Date

/**
 * conflict and reservation are read only inside createData, so assigning new values to them later
 * does not change data.
 */
class AcceptAppointmentWithConflict(
    var conflict: UserCalendarAvailabilityModel,
    var reservation: RoomReservationWithEditAllowed
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Resolved lazily through Koin on first use, which is the createData call in init, so Koin
     * must already be started when this adapter is built.
     */
    private val res: ResProviderImpl by inject()
    /**
     * Entry i of this list is shown at adapter position i + 1.
     */
    var data = mutableListOf<ListItem>()

    init {
        createData()
    }

    // Position 0 is the description row; data items start at position 1.
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> ItemType.DESCRIPTION.ordinal
            else -> data[position - 1].type.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Both header types use one layout; whether the header text is scarlet or pine_two is
            // set at bind time, not here.
            viewType == ItemType.CONFLICT_HEADER.ordinal || viewType == ItemType.PENDING_HEADER.ordinal -> HeaderViewHolder(
                parent.inflateView(R.layout.list_item_accept_conflicted_appointment_header)
            )
            // DescriptionViewHolder has no bind step; its layout is shown as inflated.
            viewType == ItemType.DESCRIPTION.ordinal -> DescriptionViewHolder(
                parent.inflateView(R.layout.list_item_accept_conflicted_appointment_header_desctiption)
            )
            viewType == ItemType.CONFLICT_ITEM.ordinal || viewType == ItemType.PENDING_ITEM.ordinal -> AppointmentViewHolder(
                parent.inflateView(R.layout.list_item_accept_conflicted_appointment_item)
            )
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * The + 1 is the description row, so with no conflicts the count is 4: description, conflicts
     * header, pending header and the reservation.
     */
    override fun getItemCount() = data.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // DESCRIPTION matches none of the branches below, so position 0 is never bound and never
        // indexes data with -1.
        val viewType = getItemViewType(position)
        when {
            viewType == ItemType.CONFLICT_HEADER.ordinal -> onBindConflictHeaderViewHolder(
                holder as HeaderViewHolder,
                position - 1
            )
            viewType == ItemType.PENDING_HEADER.ordinal -> onBindPendingHeaderViewHolder(
                holder as HeaderViewHolder,
                position - 1
            )
            viewType == ItemType.CONFLICT_ITEM.ordinal -> onBindConflictViewHolder(
                holder as AppointmentViewHolder,
                position - 1
            )
            viewType == ItemType.PENDING_ITEM.ordinal -> onBindPendingViewHolder(
                holder as AppointmentViewHolder,
                position - 1
            )
        }
    }

    private fun createData() {
        data.add(ListItem(res.getString(R.string.conflicts), ItemType.CONFLICT_HEADER))
        // When userCalendarItems is null, no conflict rows are added, but the conflicts header is
        // still shown.
        data.addAll(conflict.userCalendarItems?.map { ListItem(it.toItem(), ItemType.CONFLICT_ITEM) }
            ?: emptyList())
        data.add(ListItem(res.getString(R.string.pending_invitation), ItemType.PENDING_HEADER))
        // Only one pending row exists, and it is always the last entry of data.
        data.add(ListItem(reservation.toItem(), ItemType.PENDING_ITEM))
    }

    /**
     * Missing values become empty strings, and organizeBy stays empty when there is no full name,
     * so AppointmentViewHolder.setText hides those views.
     */
    private fun RoomReservationWithEditAllowed.toItem(): Item {
        val dateTime = toDate(
            roomReservationUser?.startDateUTC,
            roomReservationUser?.endDateUTC
        )
        return Item().apply {
            location = room?.rentLocationName?.trim() ?: ""
            name = roomReservationUser?.appointmentName?.trim() ?: ""
            this@toItem.user?.fullName?.let {
                organizeBy = "${res.getString(R.string.organized_by)} $it"
            }
            this.dateTime = dateTime
        }
    }

    private fun UserCalendar.toItem(): Item {
        val dateTime = toDate(
            startDateUTC,
            endDateUTC
        )
        return Item().apply {
            location = contentLocation?.trim() ?: ""
            // The label this@toItem is needed here because Item also has a name property, which
            // would shadow this one inside apply.
            name = this@toItem.name.trim()
            creator?.fullName?.let {
                organizeBy = "${res.getString(R.string.organized_by)} $it"
            }
            this.dateTime = dateTime
        }
    }

    /**
     * Gives the weekday, short month and day of the start, then the start and end times in 12-hour
     * form, as in 9:00 AM - 10:30 AM. The end's date is not printed, and the result is empty when
     * let2 yields null.
     */
    private fun toDate(startDate: Date?, endDate: Date?): String {
        return let2(startDate, endDate) { start, end ->
            val jodaStartDate = DateTime(start)
            val jodaEndDate = DateTime(end)
            "${jodaStartDate.toString("EEEE, MMM d")}, ${jodaStartDate.toString("h:mm a")} - ${
                jodaEndDate.toString("h:mm a")
            }"
        } ?: ""
    }

    private fun onBindPendingViewHolder(holder: AppointmentViewHolder, position: Int) {
        // item is null only for rows built with the header constructor, and such rows never reach
        // this method.
        data[position].item?.let { holder.bind(it) }
        holder.date.setTextColor(holder.getResColor(R.color.pine_two))
    }

    private fun onBindConflictViewHolder(holder: AppointmentViewHolder, position: Int) {
        data[position].item?.let { holder.bind(it) }
        holder.date.setTextColor(holder.getResColor(R.color.scarlet))
    }

    private fun onBindPendingHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        // header is set for every row built with the String constructor, which createData uses for
        // both header types.
        holder.header.text = data[position].header
        holder.header.setTextColor(holder.getResColor(R.color.pine_two))
    }

    private fun onBindConflictHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.header.text = data[position].header
        holder.header.setTextColor(holder.getResColor(R.color.scarlet))
    }

    class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each constructor sets exactly one of item or header. The DESCRIPTION default for type is
     * always overwritten, because the description row is never stored in data.
     */
    class ListItem {
        var type: ItemType = ItemType.DESCRIPTION
        var item: Item? = null
        var header: String? = null

        constructor(item: Item, type: ItemType) {
            this.item = item
            this.type = type
        }

        constructor(header: String, type: ItemType) {
            this.header = header
            this.type = type
        }
    }

    class Item {
        var dateTime: String = ""
        var name: String = ""
        var organizeBy: String = ""
        var location: String = ""
    }

    /**
     * The ordinals serve as view type ids, and the description row is recognised by position
     * alone, not by a stored entry.
     */
    enum class ItemType {
        DESCRIPTION,
        PENDING_HEADER,
        CONFLICT_HEADER,
        CONFLICT_ITEM,
        PENDING_ITEM
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.header)
    }

    class AppointmentViewHolder (
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.date)
        val name: TextView = itemView.findViewById(R.id.name)
        val organizeBy: TextView = itemView.findViewById(R.id.organize_by)
        val location: TextView = itemView.findViewById(R.id.location)

        fun bind(item: Item) {
            setText(date, item.dateTime)
            setText(name, item.name)
            setText(organizeBy, item.organizeBy)
            setText(location, item.location)
        }

        fun setText(textView: TextView, data: String) {
            // Text that is blank after trimming hides the view; the untrimmed text is still
            // assigned either way.
            textView.show(data.trim().isNotEmpty())
            textView.text = data
        }
    }
}
