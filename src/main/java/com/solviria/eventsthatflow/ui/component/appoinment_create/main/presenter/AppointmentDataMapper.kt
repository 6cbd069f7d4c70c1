package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import com.solviria.eventsthatflow.data.api.request.RoomReservationDraftEditModelArgs
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase
import com.solviria.eventsthatflow.domain.interactor.RegisterNewReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.UpdateReservationUseCase
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentData
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

// Virtual seminars send only UTC dates, all others send only local dates.
class AppointmentDataMapper {

    /**
     * Exactly one date pair is filled: local dates for non-virtual seminars, UTC dates for virtual
     * ones. The other pair is always null. hostUserId and detail must be set, or the !! throws.
     */
    fun appointmentDataToRegisterNewReservationParams(
        appointmentData: AppointmentData,
        isSeminarVirtual: Boolean
    ): RegisterNewReservationUseCase.Params =
        RegisterNewReservationUseCase.Params(
            roomId = appointmentData.location?.roomId,
            hostUserId = appointmentData.hostUserId!!,
            startDateLocal = if (!isSeminarVirtual) appointmentData.appointmentStartDate?.toDate() else null,
            endDateLocal = if (!isSeminarVirtual) appointmentData.appointmentEndDate?.toDate() else null,
            startDateUTC = if (isSeminarVirtual) appointmentData.appointmentStartDateUTC?.toDate() else null,
            endDateUTC = if (isSeminarVirtual) appointmentData.appointmentEndDateUTC?.toDate() else null,
            reservationType = appointmentData.users.size,
            reservationTitle = appointmentData.detail!!.name,
            reservationDescription = appointmentData.notes.orEmpty(),
            disableSendInvitation = appointmentData.disableSendInvitations,
            disableSendUpdates = appointmentData.disableSendUpdates,
            attendeeUserIDs = appointmentData.users.mapNotNull { it.userId },
            attendeeCustomerIDs = appointmentData.users.mapNotNull { it.customerId },
            seminarOpportunityIDs = appointmentData.detail!!.objectives.map { it.seminarOpportunityID },
            requiredAttendeeIDs = appointmentData.requiredAttendeeIds,
            customLocation = appointmentData.customLocation,
            reservationID = appointmentData.roomReservationId,
            seminarTopicIDs = appointmentData.detail!!.topics.map { it.reservationTopicID },
            realLocationPlaceId = appointmentData.realLocation?.placeId,
            onlineMeetingLink = appointmentData.onlineMeetingData?.link,
            onlineMeetingDescription = appointmentData.onlineMeetingData?.info,
            onlineMeetingType = appointmentData.onlineMeetingData?.type
        )

    /**
     * Unlike the create mapping, this needs an existing reservation ID. A missing online meeting
     * type is sent as DISABLED rather than null.
     */
    fun appointmentDataToUpdateReservationParams(
        appointmentData: AppointmentData,
        isSeminarVirtual: Boolean
    ): UpdateReservationUseCase.Params =
        UpdateReservationUseCase.Params(
            roomId = appointmentData.location?.roomId,
            hostUserId = appointmentData.hostUserId!!,
            reservationID = appointmentData.roomReservationId!!,
            startDateLocal = if (!isSeminarVirtual) {
                // The update params take dates as DateParameter strings, while the create params
                // take Date objects.
                appointmentData.appointmentStartDate?.toDate()?.dateParameter
            } else {
                null
            },
            endDateLocal = if (!isSeminarVirtual) {
                appointmentData.appointmentEndDate?.toDate()?.dateParameter
            } else {
                null
            },
            startDateUTC = if (isSeminarVirtual) {
                appointmentData.appointmentStartDateUTC?.toDate()?.dateParameter
            } else {
                null
            },
            endDateUTC = if (isSeminarVirtual) {
                appointmentData.appointmentEndDateUTC?.toDate()?.dateParameter
            } else {
                null
            },
            reservationType = appointmentData.users.size,
            reservationTitle = appointmentData.detail!!.name,
            reservationDescription = appointmentData.notes.orEmpty(),
            disableSendInvitation = appointmentData.disableSendInvitations,
            disableSendUpdates = appointmentData.disableSendUpdates,
            attendeeUserIDs = appointmentData.users.mapNotNull { it.userId },
            attendeeCustomerIDs = appointmentData.users.mapNotNull { it.customerId },
            seminarOpportunityIDs = appointmentData.detail!!.objectives.map { it.seminarOpportunityID },
            requiredAttendeeIDs = appointmentData.requiredAttendeeIds,
            customLocation = appointmentData.customLocation,
            seminarTopicIDs = appointmentData.detail!!.topics.map { it.reservationTopicID },
            realLocationPlaceId = appointmentData.realLocation?.placeId,
            onlineMeetingLink = appointmentData.onlineMeetingData?.link,
            onlineMeetingDescription = appointmentData.onlineMeetingData?.info,
            onlineMeetingType = appointmentData.onlineMeetingData?.type ?: TeleconferenceEntityTypes.DISABLED
        )

    /**
     * Dates come from the draft getters, which depend on askCustomerChecked. The same local-or-UTC
     * split applies as for create and update.
     */
    fun appointmentDataToRoomReservationDraftEditModelArgs(
        appointmentData: AppointmentData,
        seminarId: Long,
        sendInvitations: Boolean,
        askCustomerChecked: Boolean,
        isSeminarVirtual: Boolean
    ): RoomReservationDraftEditModelArgs =
        RoomReservationDraftEditModelArgs(
            reservationID = appointmentData.roomReservationId,
            seminarID = seminarId,
            reservationTitle = appointmentData.detail!!.name,
            hostUserID = appointmentData.hostUserId,
            startDateLocal = if (!isSeminarVirtual) {
                // A null draft date leaves the field null rather than failing.
                appointmentData.getAppointmentDraftStartDate(askCustomerChecked)?.toDate()?.dateParameter
            } else {
                null
            },
            endDateLocal = if (!isSeminarVirtual) {
                appointmentData.getAppointmentDraftEndDate(askCustomerChecked)?.toDate()?.dateParameter
            } else {
                null
            },
            startDateUTC = if (isSeminarVirtual) {
                appointmentData.getAppointmentDraftStartDateUTC(askCustomerChecked)
                    ?.toDate()?.dateParameter
            } else {
                null
            },
            endDateUTC = if (isSeminarVirtual) {
                appointmentData.getAppointmentDraftEndDateUTC(askCustomerChecked)
                    ?.toDate()?.dateParameter
            } else {
                null
            },
            reservationDescription = appointmentData.notes,
            roomIDs = if (appointmentData.location != null)
                listOf(appointmentData.location!!.roomId)
            else
                appointmentData.locationsList.map { it.roomId },
            seminarOpportunityIDs = appointmentData.detail!!.objectives.map { it.seminarOpportunityID },
            timeZoneID = null,
            durationInMinutes = appointmentData.detail?.duration?.durationInMinutes,
            sendInvitationNow = sendInvitations,
            disableSendUpdates = appointmentData.disableSendUpdates,
            attendeeUserIDs = appointmentData.users.mapNotNull { it.userId },
            attendeeCustomerIDs = appointmentData.users.mapNotNull { it.customerId },
            customLocation = appointmentData.customLocation,
            seminarTopicIDs = appointmentData.detail!!.topics.map { it.reservationTopicID },
            realLocationPlaceId = appointmentData.realLocation?.placeId,
            requiredAttendeeIDs = appointmentData.requiredAttendeeIds,
            onlineMeetingLink = appointmentData.onlineMeetingData?.link,
            onlineMeetingDescription = appointmentData.onlineMeetingData?.info,
            onlineMeetingType = appointmentData.onlineMeetingData?.type?.itemName
                ?: TeleconferenceEntityTypes.DISABLED.itemName
        )

    /**
     * Day bounds come from the selected room's reservation timestamp only when neither a custom
     * nor a real location is set. In that case a room location must exist, or the !! throws.
     */
    fun appointmentDataToCalendarAvailabilityParams(
        appointmentData: AppointmentData
    ): GetUserCalendarAvailabilityUseCase.Params =
        if (appointmentData.customLocation == null && appointmentData.realLocation == null) {
            // The timestamp is read in UTC, so start and end of day are UTC midnight boundaries,
            // whatever the device zone is.
            GetUserCalendarAvailabilityUseCase.Params(
                dateStart = DateTime(appointmentData.location!!.reservationDateTimestamp, DateTimeZone.UTC)
                    .withTimeAtStartOfDay().toDate().dateParameter,
                dateEnd = DateTime(appointmentData.location!!.reservationDateTimestamp, DateTimeZone.UTC)
                    .withTimeAtEndOfDay().toDate().dateParameter,
                usersAndHostIDsList = appointmentData.usersAndHostIDsList,
                t = appointmentData.detail!!.time?.toDate()?.dateParameter
                    ?: java.util.Date().dateParameter,
                duration = appointmentData.detail!!.duration.durationInMinutes,
                roomId = appointmentData.location?.roomId,
                reservationId = appointmentData.roomReservationId
            )
        } else {
            // With a custom or real location, the day comes from the detail time, or from the
            // current moment if there is none, in that DateTime's own zone rather than UTC.
            GetUserCalendarAvailabilityUseCase.Params(
                dateStart = (appointmentData.detail!!.time ?: DateTime.now())
                    .withTimeAtStartOfDay().toDate().dateParameter,
                dateEnd = (appointmentData.detail!!.time ?: DateTime.now())
                    .withTimeAtEndOfDay().toDate().dateParameter,
                usersAndHostIDsList = appointmentData.usersAndHostIDsList,
                t = appointmentData.detail!!.time?.toDate()
                    ?.dateParameter ?: java.util.Date().dateParameter,
                duration = appointmentData.detail!!.duration.durationInMinutes,
                roomId = appointmentData.location?.roomId,
                reservationId = appointmentData.roomReservationId
            )
        }

    /**
     * Arguments are positional, so their order must match the createFull parameter list exactly.
     * Inserting or removing one shifts every later value into the wrong field.
     */
    fun userProfileToSeminarUser(
        userProfile: UserProfile,
        seminarId: Long
    ): SeminarUser =
        SeminarUser.createFull(
            userProfile.userId,
            userProfile.firstName,
            userProfile.lastName,
            userProfile.email,
            userProfile.iconPath,
            userProfile.position,
            userProfile.fullName,
            userProfile.login,
            null,
            null,
            userProfile.biography,
            userProfile.company,
            null,
            null,
            null,
            null,
            null,
            userProfile.city,
            userProfile.state,
            userProfile.phone,
            null,
            null,
            null,
            null,
            seminarId,
            null,
            emptyList(),
            "",
            "",
            "",
            null,
            emptyList()
        )
}

/**
 * Every date string sent in these params goes through DateParameter, so its format is defined in
 * one place.
 */
private val Date.dateParameter: String
    get() = DateParameter(this).toString()
