package com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentLocationGroupsView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import org.koin.core.inject

/**
 * Lists the seminar's room groups after the built-in ones (the negative ids of
 * RoomReservationGroup) and opens the picker that a tapped group stands for. An ask-customer
 * appointment has no time yet, so it is offered only the plain room list and a custom location.
 */
class NewAppointmentLocationGroupsPresenter(view: NewAppointmentLocationGroupsView) :
    BasePresenter<NewAppointmentLocationGroupsView>(view) {

    private val resProvider: ResProviderImpl by inject()

    private var detail: Detail? = null
    private var location: Location? = null
    private var selectedRoomIds: List<Long> = emptyList()
    private var customLocation: String? = null
    private var realLocation: PlaceAutocompleteModel? = null
    private var roomReservationUserId: Long? = null
    private var reservationPeopleCount: Int = 0

    fun init(
        locationGroups: List<RoomReservationGroup>,
        detail: Detail?,
        location: Location?,
        selectedRoomIds: List<Long>,
        customLocation: String?,
        realLocation: PlaceAutocompleteModel?,
        isAskCustomers: Boolean,
        roomReservationUserId: Long?,
        reservationPeopleCount: Int
    ) {
        this.detail = detail
        this.location = location
        this.selectedRoomIds = selectedRoomIds
        this.customLocation = customLocation
        this.realLocation = realLocation
        this.roomReservationUserId = roomReservationUserId
        this.reservationPeopleCount = reservationPeopleCount

        val customGroup = builtInGroup(RoomReservationGroup.CUSTOM_LOCATION_ID,
            R.string.appointment_location_custom_location_title)
        val groups = if (isAskCustomers) {
            listOf(builtInGroup(RoomReservationGroup.ROOMS_ID, R.string.appointment_location_group_rooms), customGroup)
        } else {
            listOf(builtInGroup(RoomReservationGroup.VIEW_ALL_ID, R.string.view_all)) +
                locationGroups.sortedBy { it.ordinal } + customGroup
        }
        view?.displayGroupItems(groups)
    }

    fun onGroupItemClicked(item: RoomReservationGroup) {
        when (item.roomReservationGroupID) {
            RoomReservationGroup.ROOMS_ID -> view?.openOnSiteLocation(selectedRoomIds)
            // The custom location screen starts from the place chosen before, or from the typed
            // name of a custom one.
            RoomReservationGroup.CUSTOM_LOCATION_ID -> view?.openCustomLocation(
                realLocation ?: PlaceAutocompleteModel(null, "", customLocation.orEmpty(), null, true)
            )
            RoomReservationGroup.VIEW_ALL_ID -> view?.openAppointmentLocations(detail, location,
                reservationPeopleCount, roomReservationUserId, null)
            else -> view?.openAppointmentLocations(detail, location,
                reservationPeopleCount, roomReservationUserId, item.roomReservationGroupID)
        }
    }

    /**
     * A room and time picked in a group's picker is the result of this screen too.
     */
    fun onLocationActivityResult(location: Location) {
        view?.finishActivityWithResult(location)
    }

    private fun builtInGroup(id: Long, nameRes: Int) =
        RoomReservationGroup(id, 0, resProvider.res.getString(nameRes), "", "", 0)
}
