/*
 * Copies a new-session argument set field by field into the request model sent to the API. Each
 * date field is converted with toDate only when it is present, so an unset start, end or UTC time
 * stays null in the request. Ids, flags and id lists pass through unchanged, and an empty or null
 * list is kept as it is.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.request.EventInstanceApiModel
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventInstanceModelArgs

object EventInstanceApiModelMapper {

    fun map(args: EventInstanceModelArgs): EventInstanceApiModel {
        return EventInstanceApiModel(
            eventInstanceId = args.eventInstanceId,
            eventId = args.eventId,
            startDateTime = args.startDateTime?.toDate(),
            endDateTime = args.endDateTime?.toDate(),
            startDateTimeUTC = args.startDateTimeUTC?.toDate(),
            endDateTimeUTC = args.endDateTimeUTC?.toDate(),
            roomId = args.roomId,
            realLocationID = args.realLocationID,
            customRoomName = args.customRoomName,
            instanceCode = args.instanceCode,
            subTitle = args.subTitle,
            postSubTitle = args.postSubTitle,
            isSplit = args.isSplit,
            usersIds = args.usersIds,
            facilitatorIds = args.facilitatorIds,
            setTeamIds = args.setTeamIds,
            setUserIds = args.setUserIds
        )
    }
}
