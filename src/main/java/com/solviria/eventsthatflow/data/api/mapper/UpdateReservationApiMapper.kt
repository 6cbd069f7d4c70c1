/*
 * Converts a domain reservation update into the request model sent to the API, and wraps the API's
 * save reply as a domain SaveSuccess. mapToApiModel handles the outgoing direction and
 * mapApiResult the incoming one, and the two share no state.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ReminderSettingsModel
import com.solviria.eventsthatflow.data.api.model.SaveSuccessApi
import com.solviria.eventsthatflow.data.api.request.UpdateReservationWithUTCModel
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.model.UpdateReservationWithUTC

object UpdateReservationApiMapper {
    /**
     * Most fields copy across under the same name, but seminarTopicIDs is sent as topicIds and
     * teleconferenceType as its itemName, so a null type stays null. reminderSettings is always
     * built, using the enum name and the minutes converted with toInt when they are present and ""
     * and 0 otherwise. A null reminderSettings is therefore sent as type "" with 0 minutes.
     */
    fun mapToApiModel(model: UpdateReservationWithUTC) = UpdateReservationWithUTCModel(
        startDateUTC = model.startDateUTC,
        endDateUTC = model.endDateUTC,
        roomReservationUserId = model.roomReservationUserId,
        seminarId = model.seminarId,
        roomID = model.roomID,
        userId = model.userId,
        startDate = model.startDate,
        endDate = model.endDate,
        numberOfAttendees = model.numberOfAttendees,
        specialInstructions = model.specialInstructions,
        requireLunch = model.requireLunch,
        requireBreakfast = model.requireBreakfast,
        appointmentName = model.appointmentName,
        seminarOpportunityID = model.seminarOpportunityID,
        seminarOpportunityIDs = model.seminarOpportunityIDs,
        seminarOpportunityOther = model.seminarOpportunityOther,
        notes = model.notes,
        overrideShowTimeAsAvailable = model.overrideShowTimeAsAvailable,
        isSupportVideoCall = model.isSupportVideoCall,
        disableSendInvitations = model.disableSendInvitations,
        disableSendUpdates = model.disableSendUpdates,
        dietaryRestrictionIds = model.dietaryRestrictionIds,
        attendeeIds = model.attendeeIds,
        companyCustomersIds = model.companyCustomersIds,
        reminderSettings= ReminderSettingsModel(
            reminderType = model.reminderSettings?.reminderType?.name ?: "",
            reminderOverrideMinutesBefore = model.reminderSettings?.reminderOverrideMinutesBefore?.toInt() ?: 0
        ),
        productID = model.productID,
        customLocation = model.customLocation,
        topicIds = model.seminarTopicIDs,
        realLocationId = model.realLocationId,
        requiredAttendeeIds = model.requiredAttendeeIds,
        teleconferenceUrl = model.teleconferenceUrl,
        teleconferenceDetails = model.teleconferenceDetails,
        teleconferenceType = model.teleconferenceType?.itemName
    )

    /**
     * Keeps only the saved id from the API reply.
     */
    fun mapApiResult(api: SaveSuccessApi) = SaveSuccess(id = api.id)
}
