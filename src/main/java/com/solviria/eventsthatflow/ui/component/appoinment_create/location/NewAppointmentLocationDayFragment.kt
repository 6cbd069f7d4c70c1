/*
 * Shows the rooms bookable on one day while an appointment is being created, and passes the user's
 * choice up to the parent fragment. newInstance packs the day, member count and optional edit data
 * into the arguments, and onViewCreated unpacks them for presenter.init. The presenter then drives
 * the screen through the view callbacks for progress, rooms list, scrolling and empty state. A
 * time interval picked in the adapter becomes a Location in reserveLocation. That Location, or the
 * id of a tapped existing reservation, goes to the parent, which must implement
 * ReserveLocationActionDelegate.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.AppointmentLocationRoomAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter.NewAppointmentLocationDayPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentLocationDayView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoom
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoomSelectedInterval
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.ui.widget.timebar.OnRoomReservationSelected
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class NewAppointmentLocationDayFragment : BaseFragment(), NewAppointmentLocationDayView, OnRoomReservationSelected {

    companion object {

        private const val EXTRA_DATE =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationDayFragment#date"

        private const val EXTRA_MEMBERS =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationDayFragment#members_extra"

        private const val EXTRA_LOCATION =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationDayFragment#location_extra"

        private const val EXTRA_DETAILS =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationDayFragment#details_extra"

        private const val EXTRA_ROOM_RESERVATION_USER_ID =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationDayFragment#room_reservation_user_id_extra"

        private const val EXTRA_RESERVATION_GROUP_ID =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationDayFragment#reservation_group_id_extra"

        private const val DEFAULT_MEMBERS_COUNT = 0

        /**
         * The two optional ids are written only when non-null. A reader can then tell an absent id
         * from a stored 0 with containsKey, as onViewCreated does.
         */
        fun newInstance(
            roomReservationDate: Long,
            appointmentMembersCount: Int = DEFAULT_MEMBERS_COUNT,
            locationForEdit: Location? = null,
            appointmentDetails: Detail? = null,
            roomReservationUserId: Long? = null,
            roomReservationGroupId: Long? = null
        ) = NewAppointmentLocationDayFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_DATE, roomReservationDate)
                putInt(EXTRA_MEMBERS, appointmentMembersCount)
                putParcelable(EXTRA_LOCATION, locationForEdit)
                putSerializable(EXTRA_DETAILS, appointmentDetails)
                if (roomReservationUserId != null) {
                    putLong(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
                }
                if (roomReservationGroupId != null) {
                    putLong(EXTRA_RESERVATION_GROUP_ID, roomReservationGroupId)
                }
            }
        }
    }

    /**
     * Lazy, so the presenter is first built in onViewCreated, when init is called.
     */
    private val presenter by lazy { NewAppointmentLocationDayPresenter(this) }

    private val appearance: Appearance by lazy { AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE") }

    private lateinit var roomsList: RecyclerView
    private lateinit var progress: View
    private lateinit var emptyView: EmptyView

    private lateinit var roomsListAdapter: AppointmentLocationRoomAdapter

    /**
     * Set only in onAttach. If the parent fragment does not implement the delegate, this stays
     * uninitialized and reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var reserveLocationDelegate: ReserveLocationActionDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let {
            if (it is ReserveLocationActionDelegate) {
                reserveLocationDelegate = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = container!!.inflateView(R.layout.fragment_new_appointment_location_day)

        roomsList = view.findViewById(R.id.rooms_list)
        progress = view.findViewById<View>(R.id.progress)
        emptyView = view.findViewById<EmptyView>(R.id.empty_state)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With padding not clipped, rows scroll beneath the bottom system-window inset while the
        // last row can still scroll clear of it.
        roomsList.clipToPadding = false
        roomsList.applyOnlyPaddingSystemWindows(bottom = true)

        val date = requireArguments().getLong(EXTRA_DATE)
        val membersCount = requireArguments().getInt(EXTRA_MEMBERS, DEFAULT_MEMBERS_COUNT)
        val location = requireArguments().getParcelable<Location>(EXTRA_LOCATION)
        val details = requireArguments().getSerializable(EXTRA_DETAILS) as Detail?

        val roomReservationUserId = requireArguments().run {
            if (containsKey(EXTRA_ROOM_RESERVATION_USER_ID))
                getLong(EXTRA_ROOM_RESERVATION_USER_ID)
            else null
        }

        val roomReservationGroupId = requireArguments().run {
            if (containsKey(EXTRA_RESERVATION_GROUP_ID))
                getLong(EXTRA_RESERVATION_GROUP_ID)
            else null
        }
        // The empty-state icon is drawn monochrome whenever the appearance uses a non-default
        // color.
        emptyView.enableMonochromeIcon(!appearance.isDefaultColor)
        // The adapter starts with no rooms and is filled later through updateRoomsList. Interval
        // picks go to reserveLocation, and taps on existing reservations come back through
        // roomReservationIdSelected.
        roomsListAdapter = AppointmentLocationRoomAdapter(context!!, emptyList(), membersCount, { s: AppointmentRoom, i: AppointmentRoomSelectedInterval ->
            reserveLocation(s, i)
        }, appearance = appearance.mainColor, onRoomReservationSelected = this)
        roomsList.layoutManager = LinearLayoutManager(context)
        roomsList.adapter = roomsListAdapter
        // Rows of view type 0 are treated as headers. Negative positions such as
        // RecyclerView.NO_POSITION are rejected before the adapter is queried.
        roomsList.addItemDecoration(HeaderItemDecoration(roomsList, false) { itemAdapterPosition ->
            itemAdapterPosition >= 0 && roomsListAdapter.getItemViewType(itemAdapterPosition) == 0
        })

        // Called last, after the list, adapter and views exist, because the presenter reports back
        // through the view methods that use them.
        presenter.init(details, location, date, roomReservationUserId, roomReservationGroupId)
    }

    /**
     * The presenter is released before the fragment's own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun updateRoomsList(roomsList: List<AppointmentRoom>, locationForEdit: Location?, suggestedSelectionTime: AppointmentRoomSelectedInterval?) {
        // Set before updateItemsList, so the suggested interval is in place when the adapter
        // rebuilds its rows.
        roomsListAdapter.suggestSelection = suggestedSelectionTime
        roomsListAdapter.updateItemsList(roomsList)
    }

    override fun scrollListTo(itemIndex: Int) {
        // The index is an adapter position, and header rows count toward it.
        roomsList.layoutManager?.scrollToPosition(itemIndex)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.gone()
    }


    override fun showEmptyState() {
        emptyView.show()
    }

    /**
     * Forwarded unchanged to the parent delegate.
     */
    override fun roomReservationIdSelected(id: Long) {
        reserveLocationDelegate.onExistReservationSelected(id)
    }

    /**
     * Turns the picked interval into a Location that holds the room data, the original day value
     * and absolute start and end millis. For example, date = 138,600,000 (14:30 UTC on 2 Jan 1970)
     * gives startOfDay = 86,400,000. A from-time of 36,000,000 then yields a start of 122,400,000,
     * which is 10:00 UTC that day.
     */
    private fun reserveLocation(room: AppointmentRoom, reservedInterval: AppointmentRoomSelectedInterval) {
        val date = requireArguments().getLong(EXTRA_DATE)
        // The selected interval times are added as offsets to the start of the reservation day (UTC)
        val startOfDay = DateTime(date, DateTimeZone.UTC).withTimeAtStartOfDay()
        val location = Location(
            room.roomId,
            date,
            startOfDay.plus(reservedInterval.selectedFromTime.millis).millis,
            startOfDay.plus(reservedInterval.selectedToTime.millis).millis,
            room.roomName,
            room.numberOfSeats,
            room.avAvailable)
        reserveLocationDelegate.onReserveNewLocation(location)
    }

}
