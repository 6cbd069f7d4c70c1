/*
 * Turns a map of day groupings to reservations into one flat RecyclerView list. Each map entry
 * becomes a header row followed by one row per reservation, in the map's iteration order. setData
 * stores an optional reservation id before submitting. onCurrentListChanged then reports that
 * reservation's row index back through the callback. applyUpdate and applyUserStatusUpdate read
 * the committed currentList, so they only see rows that have already been submitted.
 */
package com.solviria.eventsthatflow.ui.component.appointment.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appointment.AppointmentNavigator
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.removeWhere
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class AppointmentListAdapter(
    private val appearanceColor: Int,
    private val callbackListener: AppointmentListAdapterCallback
) : ListAdapter<AppointmentListAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC()) {

    private val currentUserId =
        AuthUtils.getUserId()
    var isAdmin: Boolean =
        false
    var navigator: WeakReference<AppointmentNavigator>? =
        null
    var scrollTo: Long? =
        null

    private val appearance: Appearance by lazy {
        AppearanceHandler.getAppearance(
            "BOOK_ROOM_IPHONE"
        )
    }

    private val displayTimeZone: DateTimeZone? =
        getAppDisplayTimeZone()

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        // Formats clock times such as 9:05 PM with English AM/PM markers, reading instants in UTC
        // rather than the device zone.
        private val TIME_FORMAT = SimpleDateFormat("h:mm a", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * The view type is read straight from the row, so only rows built as headers reach the header
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> AppointmentsListHeaderViewHolder(
                parent.inflateView(R.layout.list_item_appointment_header, false),
                appearanceColor
            )

            else -> AppointmentsListItemViewHolder(
                parent.inflateView(R.layout.list_item_appointment_item, false),
                appearance.mainColor,
                displayTimeZone
            ) { position, view ->
                val item = getItem(position).item
                // Prefers the reservation user's icon; when that is null it uses the creator's
                // icon, or empty when neither is set.
                val imagePath =
                    item?.user?.iconPath ?: item?.creator?.iconPath.orEmpty()
                // The navigator is held weakly, so once it is cleared or collected the tap does
                // nothing.
                navigator?.get()?.openAvatar(imagePath, view)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AppointmentsListHeaderViewHolder -> {
                holder.onBind(
                    getItem(position).arrange,
                    getItem(position).count
                )
            }

            is AppointmentsListItemViewHolder -> {
                // An item row whose reservation is null is not bound and keeps whatever the
                // recycled holder showed before.
                getItem(position).item?.let {
                    holder.onBind(
                        it,
                        currentUserId,
                        navigator,
                        isAdmin
                    )
                }
            }
        }
    }

    // Position of the last day header that starts today or earlier, otherwise the last position.
    fun closeDayPosition(): Int {
        // Today's start is midnight UTC. A header dated yesterday qualifies and one dated tomorrow
        // does not. A header without a date counts as Long.MAX_VALUE and never qualifies. An empty
        // list yields lastIndex, which is -1.
        val now =
            DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay().millis
        val currentList = currentList
        return (currentList.lastOrNull {
            it.type == TYPE_HEADER && (it.arrange?.date?.millis ?: Long.MAX_VALUE) <= now
        }?.let { currentList.indexOf(it) }
            ?: currentList.lastIndex)
    }

    fun setData(
        list: Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>,
        scrollTo: Long? =
            null
    ) {
        this.scrollTo = scrollTo
        submitList(createListData(list))
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ListItem>,
        currentList: MutableList<ListItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Runs after each list commit, which may happen inside submitList itself (first list, or
        // either list empty); setData stores scrollTo before submitList, so the new target is
        // seen here.
        // If no reservation matches, the callback receives -1.
        scrollTo?.let {
            callbackListener.scrollTo(currentList.indexOfFirst { item ->
                item.item?.roomReservationUser?.id == it
            })
        }
    }

    fun applyUpdate(applyUpdateList: Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>) {
        // Flattens every group and sorts by start time; sortedBy places reservations with a null
        // start first.
        val list =
            applyUpdateList.values.flatten().sortedBy { it.roomReservationUser?.startDateUTC }
                .toMutableList()
        // Drops reservations whose id already appears in the list. Header rows carry a null id, so
        // a reservation with a null id always matches one and is dropped.
        list.removeWhere { item ->
            currentList.containsWhere { it.item?.roomReservationUser?.id == item.roomReservationUser?.id }
        }
        if (list.isNotEmpty()) {
            // Reports only the earliest remaining new reservation; when every reservation is
            // already shown, the callback is not called.
            callbackListener.updateCallback(list.first().roomReservationUser?.id)
        }
    }

    fun applyUserStatusUpdate(
        reservationId: Long,
        userStatus: Int
    ) {
        // Changes the current user's attendee status in place on the shared model and rebinds just
        // that row. No new list is submitted, so DiffUtil never sees this change. Reservations
        // where the user is not an attendee are left alone.
        currentList.forEach { item ->
            item.item?.roomReservationUser?.let { user ->
                if (user.id == reservationId) {
                    user.attendees.firstOrNull { it.userId == currentUserId }
                        ?.let {
                            it.statusId = userStatus.toLong()
                            notifyItemChanged(currentList.indexOf(item))
                        }
                }
            }
        }
    }

    private fun createListData(
        list: Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>
    ): ArrayList<ListItem> {
        // For example, {dayA: [r1, r2], dayB: []} gives headerA(count 2), r1, r2, headerB(count
        // 0); a day with no reservations still gets its header.
        val listItems = arrayListOf<ListItem>()
        list.forEach {
            listItems.add(
                ListItem(
                    type = TYPE_HEADER,
                    item = null,
                    arrange = it.key,
                    count = it.value.size
                )
            )
            listItems.addAll(it.value.map { room ->
                ListItem(
                    type = TYPE_ITEM,
                    item = room,
                    arrange = null,
                    count = null
                )
            })
        }
        return listItems
    }

    /**
     * Has no equals override, so indexOf and the diff callback match rows only when they are the
     * same instance.
     */
    inner class ListItem(
        val type: Int,
        val item: RoomReservationWithEditAllowed?,
        val arrange: AppointmentArrange?,
        val count: Int?
    )

    /**
     * scrollTo receives the matched row index or -1; updateCallback receives the id of the
     * earliest newly arrived reservation.
     */
    interface AppointmentListAdapterCallback {
        fun scrollTo(scrollPosition: Int)

        fun updateCallback(scrollToId: Long?)
    }

    private class ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // A change in row type or header count always counts as changed content.
            if (oldItem.type != newItem.type || oldItem.count != newItem.count) {
                return false
            }
            val oldRes = oldItem.item?.roomReservationUser
            val newRes = newItem.item?.roomReservationUser
            // Compares only the fields a row displays. Header rows have null items, so every field
            // here compares null to null, and headers differ only by type and count. The current
            // user's attendee status is looked up again through AuthUtils on each call.
            return oldRes?.startDateUTC == newRes?.startDateUTC &&
                    oldRes?.endDateUTC == newRes?.endDateUTC &&
                    oldRes?.numberOfAttendees == newRes?.numberOfAttendees &&
                    oldItem.item?.room?.roomNameOnRental ==
                    newItem.item?.room?.roomNameOnRental &&
                    oldItem.item?.user == newItem.item?.user &&
                    oldRes?.status == newRes?.status &&
                    (oldRes?.attendees?.firstOrNull { it.userId == AuthUtils.getUserId() }?.statusId
                            ==
                            newRes?.attendees?.firstOrNull { it.userId == AuthUtils.getUserId() }?.statusId) &&
                    oldRes?.appointmentName ==
                    newRes?.appointmentName
        }
    }
}
