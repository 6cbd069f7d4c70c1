/*
 * Converts one asked question from the dashboard API into its domain model, wrapping the creation
 * millis as a UTC DateTime.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.EventInstanceAskQuestionDashboardItemModelApi
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.domain.model.EventInstanceAskQuestionDashboardItemModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object EventInstanceAskQuestionDashboardItemModelApiMapper {

    /**
     * A missing ordinal becomes 0, and a missing creator stays null instead of being mapped to a
     * user.
     */
    fun mapToDomain(api: EventInstanceAskQuestionDashboardItemModelApi): EventInstanceAskQuestionDashboardItemModel =
        EventInstanceAskQuestionDashboardItemModel(
            api.eventInstanceAskedQuestionID,
            api.questionBody,
            api.votesCount,
            DateTime(api.createdDateTime.time, DateTimeZone.UTC),
            api.ordinal ?: 0,
            api.votedByCurrentUser,
            api.creator?.let { it.toDomain() }
        )

}
