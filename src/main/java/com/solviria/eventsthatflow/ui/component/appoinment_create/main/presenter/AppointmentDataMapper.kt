/*
 * Converts the screen's AppointmentData into request parameters for creating a reservation,
 * updating one, saving a room reservation draft and checking calendar availability, and turns a
 * UserProfile into a SeminarUser. The mapper keeps no state, so each call reads only its
 * arguments. In the reservation and draft mappers, isSeminarVirtual fills either the local or the
 * UTC date pair and leaves the other pair null. Several fields are read with !!, so callers must
 * fill detail and the host user id first, or the call throws a NullPointerException. Create passes
 * java.util.Date values, while the other mappers format dates as strings through the private
 * dateParameter extension at the bottom.
 */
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
     * Dates stay as Date objects here, unlike in the update mapper. numberOfAttendees counts every
     * user, but attendeeIds keeps only non-null userIds and companyCustomersIds only non-null
     * customerIds. For example, three users where two have a userId and one has only a customerId
     * give 3 attendees, 2 attendeeIds and 1 companyCustomersId. teleconferenceType stays null when
     * there is no online meeting data.
     */
    fun appointmentDataToRegisterNewReservationParams(
        appointmentData: AppointmentData,
        isSeminarVirtual: Boolean
    ): RegisterNewReservationUseCase.Params =
        RegisterNewReservationUseCase.Params(
            roomID = appointmentData.location?.roomId,
            userId = appointmentData.getHostUserId()!!,
            startDate = if (!isSeminarVirtual) appointmentData.getAppointmentStartDate()?.toDate() else null,
            endDate = if (!isSeminarVirtual) appointmentData.getAppointmentEndDate()?.toDate() else null,
            startDateUTC = if (isSeminarVirtual) appointmentData.getAppointmentStartDateUTC()?.toDate() else null,
            endDateUTC = if (isSeminarVirtual) appointmentData.getAppointmentEndDateUTC()?.toDate() else null,
            numberOfAttendees = appointmentData.users.size,
            appointmentName = appointmentData.detail!!.name,
            notes = appointmentData.notes.orEmpty(),
            disableSendInvitations = appointmentData.disableSendInvitations,
            disableSendUpdates = appointmentData.disableSendUpdates,
            attendeeIds = appointmentData.users.mapNotNull { it.userId },
            companyCustomersIds = appointmentData.users.mapNotNull { it.customerId },
            seminarOpportunityIDs = appointmentData.detail!!.objectives.map { it.seminarOpportunityID },
            requiredAttendeeIds = appointmentData.requiredAttendeeIds,
            customLocation = appointmentData.customLocation,
            roomReservationDraftID = appointmentData.roomReservationId,
            seminarTopicIDs = appointmentData.detail!!.topics.map { it.reservationTopicID },
            realLocationId = appointmentData.realLocation?.placeId,
            teleconferenceUrl = appointmentData.onlineMeetingData?.link,
            teleconferenceDetails = appointmentData.onlineMeetingData?.info,
            teleconferenceType = appointmentData.onlineMeetingData?.type
        )

    /**
     * Unlike create, this also needs roomReservationId to be non-null. It sends dates as formatted
     * strings and copies requiredAttendeeIds into a new mutable list. When online meeting data is
     * missing, teleconferenceType falls back to DISABLED instead of null.
     */
    fun appointmentDataToUpdateReservationParams(
        appointmentData: AppointmentData,
        isSeminarVirtual: Boolean
    ): UpdateReservationUseCase.Params =
        UpdateReservationUseCase.Params(
            roomID = appointmentData.location?.roomId,
            userId = appointmentData.getHostUserId()!!,
            roomReservationUserId = appointmentData.roomReservationId!!,
            startDate = if (!isSeminarVirtual) {
                // A null start date from AppointmentData stays null through the safe calls instead
                // of becoming a formatted string.
                appointmentData.getAppointmentStartDate()?.toDate()?.dateParameter
            } else {
                null
            },
            endDate = if (!isSeminarVirtual) {
                appointmentData.getAppointmentEndDate()?.toDate()?.dateParameter
            } else {
                null
            },
            startDateUTC = if (isSeminarVirtual) {
                // For virtual seminars the UTC getter is used, so the local startDate above stays
                // null.
                appointmentData.getAppointmentStartDateUTC()?.toDate()?.dateParameter
            } else {
                null
            },
            endDateUTC = if (isSeminarVirtual) {
                appointmentData.getAppointmentEndDateUTC()?.toDate()?.dateParameter
            } else {
                null
            },
            numberOfAttendees = appointmentData.users.size,
            appointmentName = appointmentData.detail!!.name,
            notes = appointmentData.notes.orEmpty(),
            disableSendInvitations = appointmentData.disableSendInvitations,
            disableSendUpdates = appointmentData.disableSendUpdates,
            attendeeIds = appointmentData.users.mapNotNull { it.userId },
            companyCustomersIds = appointmentData.users.mapNotNull { it.customerId },
            seminarOpportunityIDs = appointmentData.detail!!.objectives.map { it.seminarOpportunityID },
            requiredAttendeeIds = appointmentData.requiredAttendeeIds.toMutableList(),
            customLocation = appointmentData.customLocation,
            seminarTopicIDs = appointmentData.detail!!.topics.map { it.reservationTopicID },
            realLocationId = appointmentData.realLocation?.placeId,
            teleconferenceUrl = appointmentData.onlineMeetingData?.link,
            teleconferenceDetails = appointmentData.onlineMeetingData?.info,
            teleconferenceType = appointmentData.onlineMeetingData?.type ?: TeleconferenceEntityTypes.DISABLED
        )

    /**
     * userId is not force-unwrapped here, so a draft can be built without a host. roomIDs holds
     * just the chosen room when location is set, and otherwise every candidate in locationsList.
     * teleconferenceType is sent as its itemName string, falling back to the DISABLED item name.
     */
    fun appointmentDataToRoomReservationDraftEditModelArgs(
        appointmentData: AppointmentData,
        seminarId: Long,
        sendInvitations: Boolean,
        askCustomerChecked: Boolean,
        isSeminarVirtual: Boolean
    ): RoomReservationDraftEditModelArgs =
        RoomReservationDraftEditModelArgs(
            roomReservationDraftId = appointmentData.roomReservationId,
            seminarId = seminarId,
            appointmentName = appointmentData.detail!!.name,
            userId = appointmentData.getHostUserId(),
            startDate = if (!isSeminarVirtual) {
                // The draft getters receive askCustomerChecked, so the returned date depends on
                // that flag as well as on the appointment data.
                appointmentData.getAppointmentDraftStartDate(askCustomerChecked)?.toDate()?.dateParameter
            } else {
                null
            },
            endDate = if (!isSeminarVirtual) {
                appointmentData.getAppointmentDraftEndDate(askCustomerChecked)?.toDate()?.dateParameter
            } else {
                null
            },
            startDateUTC = if (isSeminarVirtual) {
                // Same as the local branch, but through the UTC draft getter, which also takes
                // askCustomerChecked.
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
            specialInstructions = appointmentData.notes,
            roomIDs = if (appointmentData.location != null)
                listOf(appointmentData.location!!.roomId)
            else
                appointmentData.locationsList.map { it.roomId },
            seminarOpportunityIDs = appointmentData.detail!!.objectives.map { it.seminarOpportunityID },
            seminarOpportunityOther = null,
            durationInMinutes = appointmentData.detail?.duration?.durationInMinutes,
            sendInvitations = sendInvitations,
            disableSendUpdates = appointmentData.disableSendUpdates,
            attendeeIds = appointmentData.users.mapNotNull { it.userId },
            companyCustomersIds = appointmentData.users.mapNotNull { it.customerId },
            customRoomName = appointmentData.customLocation,
            topicIds = appointmentData.detail!!.topics.map { it.reservationTopicID },
            realLocationId = appointmentData.realLocation?.placeId,
            requiredAttendeeIds = appointmentData.requiredAttendeeIds,
            teleconferenceUrl = appointmentData.onlineMeetingData?.link,
            teleconferenceDetails = appointmentData.onlineMeetingData?.info,
            teleconferenceType = appointmentData.onlineMeetingData?.type?.itemName
                ?: TeleconferenceEntityTypes.DISABLED.itemName
        )

    /**
     * Always asks about a single day: fromDate is the start of the day and toDate comes from the
     * withTimeAtEndOfDay extension on the same day. checkFromDate is detail.time when set,
     * otherwise the current moment. detail.duration is read without a safe call, so it must be
     * non-null.
     */
    fun appointmentDataToCalendarAvailabilityParams(
        appointmentData: AppointmentData
    ): GetUserCalendarAvailabilityUseCase.Params =
        if (appointmentData.customLocation == null && appointmentData.realLocation == null) {
            // With neither a custom nor a real location, a room location must be set (location!!).
            // Its reservationDateTimestamp is read in UTC, so a timestamp at 23:30 UTC picks that
            // UTC day, whatever the device zone.
            GetUserCalendarAvailabilityUseCase.Params(
                fromDate = DateTime(appointmentData.location!!.reservationDateTimestamp, DateTimeZone.UTC)
                    .withTimeAtStartOfDay().toDate().dateParameter,
                toDate = DateTime(appointmentData.location!!.reservationDateTimestamp, DateTimeZone.UTC)
                    .withTimeAtEndOfDay().toDate().dateParameter,
                usersIds = appointmentData.getUsersAndHostIDsList(),
                checkFromDate = appointmentData.detail!!.time?.toDate()?.dateParameter
                    ?: java.util.Date().dateParameter,
                durationInMinutes = appointmentData.detail!!.duration.durationInMinutes,
                roomId = appointmentData.location?.roomId,
                roomReservationUserId = appointmentData.roomReservationId
            )
        } else {
            // With a custom or real location, the day comes from detail.time, or from now when no
            // time is chosen, and keeps that DateTime's own zone instead of UTC.
            GetUserCalendarAvailabilityUseCase.Params(
                fromDate = (appointmentData.detail!!.time ?: DateTime.now())
                    .withTimeAtStartOfDay().toDate().dateParameter,
                toDate = (appointmentData.detail!!.time ?: DateTime.now())
                    .withTimeAtEndOfDay().toDate().dateParameter,
                usersIds = appointmentData.getUsersAndHostIDsList(),
                checkFromDate = appointmentData.detail!!.time?.toDate()
                    ?.dateParameter ?: java.util.Date().dateParameter,
                durationInMinutes = appointmentData.detail!!.duration.durationInMinutes,
                roomId = appointmentData.location?.roomId,
                roomReservationUserId = appointmentData.roomReservationId
            )
        }

    /**
     * The arguments are positional, so their order must match SeminarUser.createFull exactly. A
     * swap between two arguments of the same type would still compile and silently mix up fields.
     * Profile fields are copied and seminarId is attached, while the remaining slots get null,
     * empty lists or empty strings.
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
 * Formats a Date through DateParameter.toString(). It is private, so only the update, draft and
 * availability mappers in this file use it.
 */
private val Date.dateParameter: String
    get() = DateParameter(this).toString()
