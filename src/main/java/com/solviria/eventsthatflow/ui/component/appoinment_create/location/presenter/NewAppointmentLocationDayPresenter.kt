/*
 * Loads the rooms for one UTC day and shows them with their available and reserved intervals. init
 * stores the edit context and must run first, because every later step reads those fields. It
 * fetches the current seminar, then requests rooms for the whole UTC day of
 * reservationDateTimeStamp. Each room is mapped to an AppointmentRoom, and the room being edited
 * gets its existing slot preselected. The view then gets the list and a suggested interval, and is
 * scrolled to the edited room.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.interactor.GetAppointmentAvailableRoomsUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentLocationDayView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoom
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoomSelectedInterval
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.withCurrentTimezoneOffsetLikeUTC
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

class NewAppointmentLocationDayPresenter(view: NewAppointmentLocationDayView) :
    BasePresenter<NewAppointmentLocationDayView>(view) {

    private val getAvailableRoomsUseCase: GetAppointmentAvailableRoomsUseCase by inject()
    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()

    private var appointmentDetails: Detail? = null
    private var locationForEdit: Location? = null

    /**
     * Stays -1 until init sets it, and loadRooms builds the day window from it.
     */
    private var reservationDateTimeStamp: Long = -1

    private var roomReservationUserId: Long? = null
    private var roomReservationGroutId: Long? = null

    fun init(appointmentDetails: Detail?, locationForEdit: Location?, reservationDateTimeStamp: Long, roomReservationUserId: Long?, roomReservationGroutId: Long?) {
        this.appointmentDetails = appointmentDetails
        this.locationForEdit = locationForEdit
        this.reservationDateTimeStamp = reservationDateTimeStamp
        this.roomReservationUserId = roomReservationUserId
        this.roomReservationGroutId = roomReservationGroutId
        // Fields are assigned before loading because the async callbacks read them.
        loadAvailableRooms()
    }

    private fun loadAvailableRooms() {
        // Rooms are requested only after the seminar lookup emits; if it fails, the error is
        // logged and no rooms load.
        disposables += getCurrentSeminarUseCase
            .react(GetCurrentSeminarUseCase.Params())
            .subscribe({
                loadRooms(it.timeZoneOffsetMinutes)
            }, { L.e(it) })
    }

    private fun loadRooms(seminarTimeZoneOffsetMinutes: Int?) {

        // Day bounds are taken in UTC, not the device zone. A stamp at 13:45 UTC asks for 00:00
        // through the end of that same UTC day.
        val reservationDateTime = DateTime(reservationDateTimeStamp, DateTimeZone.UTC)
        val requestFrom = DateParameter(reservationDateTime.withTimeAtStartOfDay().toDate()).toString()
        val requestTo = DateParameter(reservationDateTime.withTimeAtEndOfDay().toDate()).toString()
        val useCaseParams = GetAppointmentAvailableRoomsUseCase.Params(requestFrom, requestTo, roomReservationUserId,roomReservationGroutId)

        disposables += getAvailableRoomsUseCase
            .react(useCaseParams)
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
                when {
                    // An empty list shows the empty state and skips mapping and scrolling.
                    it.isEmpty() -> view?.showEmptyState()

                    else -> {
                        val appointmentRooms: List<AppointmentRoom> = createAppointmentRoomsList(it)
                        val suggestedInterval = getAppointmentSuggestedTime()
                        view?.updateRoomsList(appointmentRooms, locationForEdit, suggestedInterval)

                        //scroll list to selected room
                        val selectedPositionInList = getSelectedRoomPosition(appointmentRooms)
                        // Gets -1 when nothing is being edited or the edited room is not in the
                        // list.
                        view?.scrollListTo(selectedPositionInList)
                    }
                }
                // Progress is hidden on both success and error, matching showProgress on
                // subscribe.
                view?.hideProgress()
            }, {
                L.e(it)
                view?.hideProgress()
            })
    }

    /**
     * Returns the index of the first room whose roomId matches the edited location. For room ids
     * [4, 7, 9] and an edited roomId of 7, the result is 1.
     */
    private fun getSelectedRoomPosition(appointmentRoomsList: List<AppointmentRoom>): Int {
        locationForEdit ?: return -1

        appointmentRoomsList.forEachIndexed { index, appointmentRoom ->
            if (appointmentRoom.roomId == locationForEdit!!.roomId) {
                return index
            }
        }

        return -1
    }

    private fun createAppointmentRoomsList(roomWithReservationList: List<RoomWithReservation>): List<AppointmentRoom> =
        roomWithReservationList.map { roomWithReservation ->

            fun getPreselectedSlot(): AppointmentRoomSelectedInterval? {
                // Only the room being edited gets its existing reservation as a preselected UTC
                // interval. Every other room gets null.
                if (locationForEdit != null && locationForEdit!!.roomId == roomWithReservation.roomId) {
                    return AppointmentRoomSelectedInterval(
                        DateTime(locationForEdit!!.reservationFromTimestamp, DateTimeZone.UTC),
                        DateTime(locationForEdit!!.reservationToTimestamp, DateTimeZone.UTC))
                }
                return null
            }

            // A null roomId throws inside the success callback.
            val roomId = roomWithReservation.roomId!!
            // Missing fields fall back to an empty name, no AV and zero seats.
            val roomName = roomWithReservation.roomNameOnRental ?: ""
            // Every room is tagged with the same reservation instant in UTC, not with its own
            // interval times.
            val currentTime = DateTime(reservationDateTimeStamp, DateTimeZone.UTC)
            val avImageUrl = roomWithReservation.roomImageUrl
            val avAvailable = roomWithReservation.avAvailable ?: false
            val numberOfSeats = roomWithReservation.numberOfSeats ?: 0
            val availableIntervals = roomWithReservation.availables
            val reservedIntervals = roomWithReservation.reservations
            val preselectedSlot = getPreselectedSlot()

            AppointmentRoom(
                roomId = roomId,
                roomName = roomName,
                roomForDate = currentTime,
                roomImageUrl = avImageUrl,
                avAvailable = avAvailable,
                numberOfSeats = numberOfSeats,
                availables = availableIntervals,
                reservations = reservedIntervals,
                selectedInterval = preselectedSlot
            )
        }

    private fun getAppointmentSuggestedTime(): AppointmentRoomSelectedInterval {

        // The local copy keeps the null check and the following reads on the same Detail instance.
        val appointmentDetailsCopy = appointmentDetails
        return if (appointmentDetailsCopy != null && appointmentDetailsCopy.time != null) {

            val appointmentUtcStartDateTime = appointmentDetailsCopy.time!!.withZone(DateTimeZone.UTC)
            // End equals start plus the duration. A 10:00 start with a 45-minute duration gives
            // 10:45 UTC.
            val appointmentUtcEndDateTime = appointmentDetailsCopy.time!!.withZone(DateTimeZone.UTC).plusMillis(appointmentDetailsCopy.duration.durationInMilliseconds)

            AppointmentRoomSelectedInterval(appointmentUtcStartDateTime, appointmentUtcEndDateTime)
        } else {
            // With no appointment time, the default starts 15 minutes from now and ends 30 minutes
            // from now. The two separate now() calls can make the span slightly over 15 minutes.
            val defaultTimeStart = DateTime.now(DateTimeZone.UTC)
                .plusMinutes(15)
                .withCurrentTimezoneOffsetLikeUTC()

            val defaultTimeEnd = DateTime.now(DateTimeZone.UTC)
                .plusMinutes(30)
                .withCurrentTimezoneOffsetLikeUTC()

            AppointmentRoomSelectedInterval(defaultTimeStart, defaultTimeEnd)
        }
    }

}
