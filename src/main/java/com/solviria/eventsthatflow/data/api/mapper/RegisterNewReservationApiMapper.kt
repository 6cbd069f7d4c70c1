/*
 * Converts a domain reservation request into the request body sent to the API, and turns the API's
 * save response into a domain SaveSuccess. Dates are written as strings through DateParameter,
 * enum-like fields are sent by name, and most other fields are copied unchanged.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ReminderSettingsModel
import com.solviria.eventsthatflow.data.api.model.SaveSuccessApi
import com.solviria.eventsthatflow.data.api.request.RegisterNewReservationWithUTCModel
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.model.RegisterNewReservationWithUTC
import com.solviria.eventsthatflow.domain.model.SaveSuccess

object RegisterNewReservationApiMapper {

    fun mapToApiModel(model: RegisterNewReservationWithUTC): RegisterNewReservationWithUTCModel {
        return with(model) {
            // Null dates stay null and are not turned into strings. Reminder settings are always
            // sent as an object, even when the model has none: the type falls back to an empty
            // string and the minutes fall back to 0, and the minutes value is converted with
            // toInt(). customLocation is sent as customRoomName, seminarTopicIDs is sent as
            // topicIds, and teleconferenceType is sent by its itemName.
            RegisterNewReservationWithUTCModel(
                startDateUTC = startDateUTC?.let { DateParameter(it).toString() },
                endDateUTC = endDateUTC?.let { DateParameter(it).toString() },
                seminarId = seminarId,
                roomID = roomID,
                userId = userId,
                startDate = startDate?.let { DateParameter(it).toString() },
                endDate = endDate?.let { DateParameter(it).toString() },
                numberOfAttendees = numberOfAttendees,
                specialInstructions = specialInstructions,
                requireLunch = requireLunch,
                requireBreakfast = requireBreakfast,
                appointmentName = appointmentName,
                dietaryRestrictionIds = dietaryRestrictionIds,
                seminarOpportunityID = seminarOpportunityID,
                seminarOpportunityIDs = seminarOpportunityIDs,
                seminarOpportunityOther = seminarOpportunityOther,
                notes = notes,
                overrideShowTimeAsAvailable = overrideShowTimeAsAvailable,
                reminderSettings = ReminderSettingsModel(
                    reminderType = reminderSettings?.reminderType?.name ?: "",
                    reminderOverrideMinutesBefore = reminderSettings?.reminderOverrideMinutesBefore?.toInt() ?: 0
                ),
                disableSendInvitations = disableSendInvitations,
                disableSendUpdates = disableSendUpdates,
                isSupportVideoCall = isSupportVideoCall,
                attendeeIds = attendeeIds,
                companyCustomersIds = companyCustomersIds,
                productID  = productID,
                customRoomName = customLocation,
                realLocationId = realLocationId,
                roomReservationDraftID = roomReservationDraftID,
                topicIds = seminarTopicIDs,
                requiredAttendeeIds = requiredAttendeeIds,
                teleconferenceUrl = teleconferenceUrl,
                teleconferenceDetails = teleconferenceDetails,
                teleconferenceType = teleconferenceType?.itemName
            )
        }
    }

    /**
     * Only the id of the save response is carried over.
     */
    fun mapApiResult(api: SaveSuccessApi): SaveSuccess {
        return with(api) {
            SaveSuccess(id = id)
        }
    }

}
