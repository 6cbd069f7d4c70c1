/*
 * Copies the event ID and event instance ID from the API edit result into the domain
 * EditEventResult.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.EditEventApiResult
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EditEventResult

object EditEventApiResultMapper {

    fun map(api: EditEventApiResult) = EditEventResult(
        eventID = api.eventID,
        eventInstanceID = api.eventInstanceID
    )
}
