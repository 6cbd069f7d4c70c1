/*
 * Mutable state of the appointment form (host, attendees, detail, location, notes, online meeting
 * and reservation) with getters that derive what is sent onward. Start and end times come from
 * detail.time and its duration. The UTC variants shift by the default zone's offset. The draft
 * variants return null while the customer is asked to choose, and snap all-day items to midnight.
 * The attendee id lists merge user and customer ids and add the host.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main

import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location

import org.joda.time.DateTimeZone

class AppointmentData {

    var hostSeminarUser: SeminarUser? = null
    var locationsList: List<RoomReservationForRentModel> = listOf()
    var customLocation: String? = null
    var disableSendUpdates = false
    var disableSendInvitations = false
    var detail: Detail? = null
    var notes: String? = null
    var location: Location? = null
    var roomReservationId: Long? = null
    var users: MutableList<SeminarUser> = mutableListOf()
    var roomReservationType: RoomReservationType =
        RoomReservationType.DRAFT
    var onlineMeetingData: OnlineMeetingData? = null
    var realLocation: PlaceAutocompleteModel? = null
    var requiredAttendeeIds: List<Long> = listOf()

    /**
     * userId wins over customerId; the result is null when there is no host or neither id is set.
     */
    fun getHostUserId() = hostSeminarUser?.userId ?: hostSeminarUser?.customerId

    fun getAppointmentStartDate() = detail?.time


    /**
     * Subtracts the default zone's offset at that instant, in milliseconds, then expresses the
     * result in UTC; under a +02:00 default zone the instant moves two hours earlier.
     */
    fun getAppointmentStartDateUTC() = detail?.time?.minus(
        DateTimeZone.getDefault().getOffset(
        detail?.time
        ).toLong())?.withZone(
        DateTimeZone.UTC)

    /**
     * All-day (isNoTime) items end when they start; otherwise duration and durationInMinutes must
     * be non-null whenever time is set, or the !! throws.
     */
    fun getAppointmentEndDate() = when {
            detail?.isNoTime == true -> getAppointmentStartDate()
            else -> detail?.time?.plusMinutes(detail?.duration!!.durationInMinutes!!)
        }

    /**
     * The offset is read at the end instant, so across a daylight-saving change it can differ from
     * the offset used for the start.
     */
    fun getAppointmentEndDateUTC() =   when {
            detail?.isNoTime == true -> getAppointmentStartDateUTC()
            else -> detail?.time?.plusMinutes(detail?.duration!!.durationInMinutes!!)?.minus(
                DateTimeZone.getDefault().getOffset(
                detail?.time?.plusMinutes(detail?.duration!!.durationInMinutes!!)
                ).toLong())?.withZone(
        DateTimeZone.UTC)
        }


    /**
     * Null while the customer is asked to choose; otherwise detail must be non-null.
     */
    fun getAppointmentDraftStartDate(askCustomerChecked: Boolean) =
        when {
            !askCustomerChecked ->
                when {
                    detail!!.isNoTime -> getAppointmentStartDate()?.withTimeAtStartOfDay()
                    else -> getAppointmentStartDate()
                }
            else -> null
        }

    fun getAppointmentDraftStartDateUTC(askCustomerChecked: Boolean) =
        when {
            !askCustomerChecked ->
                when {
                    detail!!.isNoTime -> getAppointmentStartDateUTC()?.withTimeAtStartOfDay()
                    else -> getAppointmentStartDateUTC()
                }
            else -> null
        }

    fun getAppointmentDraftEndDate(askCustomerChecked: Boolean) =
        when {
            !askCustomerChecked ->
                when {
                    // All-day drafts end at the start day's midnight, so they equal the draft
                    // start.
                    detail!!.isNoTime -> getAppointmentStartDate()?.withTimeAtStartOfDay()
                    else -> getAppointmentEndDate()
                }
            else -> null
        }

    fun getAppointmentDraftEndDateUTC(askCustomerChecked: Boolean) =
        when {
            !askCustomerChecked ->
                when {
                    detail!!.isNoTime -> getAppointmentStartDateUTC()?.withTimeAtStartOfDay()
                    else -> getAppointmentEndDateUTC()
                }
            else -> null
        }
    /**
     * The host id must be non-null and is appended only if absent: users [5, 9] with host 7 give
     * [5, 9, 7], while host 5 leaves [5, 9].
     */
    fun getUsersAndHostIDsList() : List<Long>{
        var list =  getUsersIdsList()
        val hostUserId = getHostUserId()!!
        if(!list.contains(hostUserId)){
            list = list.plus(hostUserId)
        }
        return list
    }

    /**
     * All userIds come first, then all customerIds; a user with both adds two ids, one with
     * neither adds none, and duplicates are kept.
     */
    fun getUsersIdsList(): List<Long> {

       val  userUserIds =  users.mapNotNull { user ->
            user.userId
        }
         val usersCustometIds =    users.mapNotNull { user ->
            user.customerId
        }

        return userUserIds + usersCustometIds
    }

}
