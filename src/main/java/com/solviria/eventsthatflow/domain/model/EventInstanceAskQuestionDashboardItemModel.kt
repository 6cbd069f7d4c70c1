/*
 * Carries one asked question for a dashboard list, with its vote count, creation time, order and
 * creator.
 */
package com.solviria.eventsthatflow.domain.model

import org.joda.time.DateTime

data class EventInstanceAskQuestionDashboardItemModel(
    val eventInstanceAskedQuestionID: Long,
    val questionBody: String,
    val votesCount: Int?,
    val createdDateTime: DateTime,
    val ordinal: Int?,
    val votedByCurrentUser: Boolean?,
    val creator: User?,
)
