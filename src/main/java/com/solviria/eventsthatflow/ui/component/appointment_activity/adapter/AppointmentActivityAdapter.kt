/*
 * Turns a list of room reservation notes into a RecyclerView timeline, optionally split into day
 * groups with a header row before each group. setupItems builds the flat ListItem list.
 * getItemViewType maps each row's note type to a view type, onCreateViewHolder picks the holder
 * class and layout for it, and onBindViewHolder fills the holder. One selected position is shared
 * by every selectable holder through itemSelectedListener and reapplied on each bind. The adapter
 * also answers getItemDecorationType, so a decoration can draw start, middle and end pieces around
 * each group.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationNoteTypes
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder.ActivityViewHolderAddedAttendeeType
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder.ActivityViewHolderHeaderType
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder.ActivityViewHolderNoteType
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder.ActivityViewHolderParticipateStatusType
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder.ActivityViewHolderSimpleActionType
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder.SelectableViewHolder
import com.solviria.eventsthatflow.utils.extention.inflateView

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class AppointmentActivityAdapter(
    private val actionListener: ActivityActionListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AppointmentActivityItemDecorationTypeProvider {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct, and several of them share one holder class.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_CREATED = 1
        private const val VIEW_TYPE_ATTENDEE_ADDED = 2
        private const val VIEW_TYPE_ATTENDEE_MAYBE = 3
        private const val VIEW_TYPE_ATTENDEE_ACCEPTED = 4
        private const val VIEW_TYPE_ATTENDEE_DECLINED = 5
        private const val VIEW_TYPE_ATTENDEE_REMOVED = 6
        private const val VIEW_TYPE_PARTICIPATION_STATUS_CHANGED = 7
        private const val VIEW_TYPE_DRAFT_INVITATION_SENT = 8
        private const val VIEW_TYPE_LOCATION_CHANGED = 9
        private const val VIEW_TYPE_NOTE = 10
        private const val VIEW_TYPE_SIMPLE_NOTE = 11
    }

    //region variable
    private var selectedItemPosition: Int? = null
    /**
     * Flat display rows, with headers mixed in among notes; setupItems replaces the whole list.
     */
    private var items: MutableList<ListItem> = mutableListOf()

    // Headers
    private var isHeadersEnable = true

    //endregion
    // Appearances
    private val attendeeColor by lazy {
        // Read lazily, so this appearance lookup runs only when the first participation status
        // holder is created; the customer color works the same way.
        AppearanceHandler.getAppearance("PEOPLE_IPHONE")
            .mainColor
    }
    private val customerColor by lazy {
        AppearanceHandler.getAppearance("CUSTOMERS")
            .mainColor
    }
    /**
     * Toggles a single selection. With position 3 selected, a tap on 5 selects 5 and refreshes
     * both 5 and 3; a second tap on 5 clears the selection and refreshes only 5.
     */
    private val itemSelectedListener = object : SelectableViewHolder.StateChangeListener {
        override fun onStateChangedFor(adapterPosition: Int) {
            val previousSelectedItem = selectedItemPosition
            if (previousSelectedItem == null || previousSelectedItem != adapterPosition) {
                selectedItemPosition = adapterPosition
                // The new row is refreshed so its bind picks up the new selection; the old row is
                // refreshed so it drops its highlight.
                notifyItemChanged(selectedItemPosition!!)
                if (previousSelectedItem != null) {
                    notifyItemChanged(previousSelectedItem)
                }
            } else {
                selectedItemPosition = null
                notifyItemChanged(previousSelectedItem)
            }

        }
    }


    /**
     * Captured once, when the adapter is built, and handed to every holder, so all rows format
     * times in the same zone.
     */
    private val displayTimeZone: DateTimeZone = DateTimeZone.getDefault()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Headers are checked first, because getContentItem would throw on a header row.
        if (items[position].isItemHeader()) {
            return VIEW_TYPE_HEADER
        } else {
            return when (items[position].getContentItem().noteType) {
                RoomReservationNoteTypes.CREATED -> {
                    VIEW_TYPE_CREATED
                }
                RoomReservationNoteTypes.ATTENDEE_ADDED -> {
                    VIEW_TYPE_ATTENDEE_ADDED
                }
                RoomReservationNoteTypes.ATTENDEE_MAYBE -> {
                    VIEW_TYPE_ATTENDEE_MAYBE
                }
                RoomReservationNoteTypes.ATTENDEE_ACCEPTED -> {
                    VIEW_TYPE_ATTENDEE_ACCEPTED
                }
                RoomReservationNoteTypes.ATTENDEE_DECLINED -> {
                    VIEW_TYPE_ATTENDEE_DECLINED
                }
                RoomReservationNoteTypes.ATTENDEE_REMOVED -> {
                    VIEW_TYPE_ATTENDEE_REMOVED
                }
                RoomReservationNoteTypes.PARTICIPATION_STATUS_CHANGED -> {
                    VIEW_TYPE_PARTICIPATION_STATUS_CHANGED
                }
                RoomReservationNoteTypes.DRAFT_INVITATION_SENT -> {
                    VIEW_TYPE_DRAFT_INVITATION_SENT
                }
                RoomReservationNoteTypes.LOCATION_CHANGED -> {
                    VIEW_TYPE_LOCATION_CHANGED
                }
                RoomReservationNoteTypes.NOTE -> {
                    VIEW_TYPE_NOTE
                }
                else -> {
                    // Any note type not listed above is shown with the note holder through this
                    // fallback type.
                    VIEW_TYPE_SIMPLE_NOTE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // The header holder gets no selection listener, so header rows cannot become
                // selected.
                ActivityViewHolderHeaderType(
                    parent.inflateView(R.layout.list_item_appointment_activity_header),
                    displayTimeZone
                )
            }
            VIEW_TYPE_ATTENDEE_ADDED -> {
                ActivityViewHolderAddedAttendeeType(
                    parent.inflateView(R.layout.list_item_appointment_activity_attendee_addeed),
                    itemSelectedListener,
                    displayTimeZone
                )
            }
            // These three note types share one layout and one holder class.
            VIEW_TYPE_CREATED,
            VIEW_TYPE_LOCATION_CHANGED,
            VIEW_TYPE_DRAFT_INVITATION_SENT -> {
                ActivityViewHolderSimpleActionType(
                    parent.inflateView(R.layout.list_item_appointment_activity_simple_action),
                    itemSelectedListener,
                    displayTimeZone
                )
            }
            VIEW_TYPE_ATTENDEE_MAYBE,
            VIEW_TYPE_ATTENDEE_ACCEPTED,
            VIEW_TYPE_ATTENDEE_DECLINED,
            VIEW_TYPE_ATTENDEE_REMOVED,
            VIEW_TYPE_PARTICIPATION_STATUS_CHANGED -> {
                // Only these status types receive the attendee and customer colors.
                ActivityViewHolderParticipateStatusType(
                    parent.inflateView(R.layout.list_item_appointment_activity_participate_status),
                    attendeeColor,
                    customerColor,
                    itemSelectedListener,
                    displayTimeZone
                )
            }
            VIEW_TYPE_NOTE -> {
                ActivityViewHolderNoteType(
                    parent.inflateView(R.layout.list_item_appointment_activity_note),
                    itemSelectedListener,
                    displayTimeZone
                )
            }
            VIEW_TYPE_SIMPLE_NOTE -> {
                // Uses the same holder and layout as VIEW_TYPE_NOTE; only the view type id
                // differs.
                ActivityViewHolderNoteType(
                    parent.inflateView(R.layout.list_item_appointment_activity_note),
                    itemSelectedListener,
                    displayTimeZone
                )
            }
            else -> {
                // Reached only for an id that getItemViewType never returns.
                throw IllegalArgumentException("Unexpected appointment activity type!!!")
            }
        }
    }

    /**
     * The holder class alone picks the bind path, so types that share a class are bound the same
     * way.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ActivityViewHolderHeaderType -> {
                holder.bind(item.getHeaderItem(), actionListener)
            }
            is ActivityViewHolderNoteType -> {
                holder.bind(item.getContentItem(), actionListener)
                // Set on every bind because holders are recycled; without it, a reused view could
                // keep the highlight of the row it showed before.
                holder.isSelected = selectedItemPosition == position
            }
            is ActivityViewHolderAddedAttendeeType -> {
                holder.bind(item.getContentItem(), actionListener)
                holder.isSelected = selectedItemPosition == position
            }
            is ActivityViewHolderParticipateStatusType -> {
                holder.bind(item.getContentItem(), actionListener)
                holder.isSelected = selectedItemPosition == position
            }
            is ActivityViewHolderSimpleActionType -> {
                holder.bind(item.getContentItem(), actionListener)
                holder.isSelected = selectedItemPosition == position
            }
        }
    }

    /**
     * Headers get NO at index 0 and EMPTY elsewhere; notes get START, FULL or END. With headers on
     * and rows [H, A, B, H, C], the result is 0 NO, 1 START, 2 FULL, 3 EMPTY, 4 END.
     */
    override fun getItemDecorationType(childPositions: Int): Int {
        return if (items[childPositions].isItemHeader()) {
            return if (childPositions == 0) {
                AppointmentActivityItemDecorationTypeProvider.DECORATION_TYPE_NO
            } else {
                AppointmentActivityItemDecorationTypeProvider.DECORATION_TYPE_EMPTY
            }
        } else if (childPositions == 0) {
            AppointmentActivityItemDecorationTypeProvider.DECORATION_TYPE_START
        } else if (childPositions == 1 && isHeadersEnable) {
            // With headers on, index 1 is the first note after the leading header, so it also
            // starts the first group.
            AppointmentActivityItemDecorationTypeProvider.DECORATION_TYPE_START
        } else if (childPositions == items.lastIndex) {
            // A note at position 0 or 1 has already matched START, so it never reaches this END
            // check.
            AppointmentActivityItemDecorationTypeProvider.DECORATION_TYPE_END
        } else {
            AppointmentActivityItemDecorationTypeProvider.DECORATION_TYPE_FULL
        }
    }

    //region util methods
    fun setupItems(items: List<RoomReservationNoteModel>, enableHeaders: Boolean = true) {
        // Stored before grouping because the flatMap below reads it, and getItemDecorationType
        // reads it later as well.
        isHeadersEnable = enableHeaders

        val headeredItems = items
            .groupBy {
                // Groups by calendar day in each DateTime's own zone. groupBy keeps days in order
                // of first appearance and keeps note order within a day, and nothing is sorted.
                // Notes at 10:00 and 18:00 on one day plus one on the next give [H1, n1, n2, H2,
                // n3]. Notes without a date form their own group, headed by a null date.
                it.lastModifiedByDateTime?.withTimeAtStartOfDay()
            }
            .flatMap { datedItemsList ->
                val resultList = ArrayList<ListItem>()
                if (isHeadersEnable) {
                    resultList.add(ListItem(datedItemsList.key))
                }
                resultList.addAll(datedItemsList.value.map { ListItem(it) })
                resultList
            }
        // The existing list is cleared and refilled in place, and notifyDataSetChanged then
        // rebinds every visible row.
        this.items.clear()
        this.items.addAll(headeredItems)
        notifyDataSetChanged()
    }
    //endregion

    private class ListItem {
        //region Working model
        private val contentItemOrNull: RoomReservationNoteModel?
        private val headerItemOrNull: DateTime?
        private val isHeaderOrNull: Boolean?
        //endregion

        constructor(item: RoomReservationNoteModel) {
            // A content row: it carries the note and is never a header.
            contentItemOrNull = item
            headerItemOrNull = null
            isHeaderOrNull = false
        }

        /**
         * A header row: it carries only the day, which may be null for undated notes.
         */
        constructor(item: DateTime?) {
            contentItemOrNull = null
            headerItemOrNull = item
            isHeaderOrNull = true
        }

        /**
         * Throws on a header row, so callers must check isItemHeader first.
         */
        fun getContentItem() = contentItemOrNull!!
        fun getHeaderItem() = headerItemOrNull
        /**
         * Both constructors set this flag, so the !! cannot fail.
         */
        fun isItemHeader() = isHeaderOrNull!!
    }
}
