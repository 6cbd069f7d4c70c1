/*
 * Builds the request model EventApiModel from EventModelArgs by copying fields one to one. The
 * four optional times are converted with toDate(), and the online meeting link and info are
 * renamed to the teleconference fields.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.request.EventApiModel
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventModelArgs

object EventApiModelMapper {

    fun map(args: EventModelArgs): EventApiModel {
        return with(args) {
            EventApiModel(
                eventId = eventId,
                eventInstanceId = eventInstanceId,
                seminarId = seminarId,
                name = name,
                description = description,
                isForAll = isForAll,
                supportAskQuestion = supportAskQuestion,
                hardConflict = hardConflict,
                eventInstanceStartDateTime = eventInstanceStartDateTime?.toDate(),
                eventInstanceEndDateTime = eventInstanceEndDateTime?.toDate(),
                eventInstanceStartDateTimeUTC = eventInstanceStartDateTimeUTC?.toDate(),
                eventInstanceEndDateTimeUTC = eventInstanceEndDateTimeUTC?.toDate(),
                seminarTrackId = seminarTrackId,
                teleconferenceUrl = onlineMeetingLink,
                teleconferenceDetails = onlineMeetingInfo
            )
        }
    }
}
