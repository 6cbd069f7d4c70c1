/*
 * Holds one question asked at an event together with its vote state, as a data class with
 * generated equality and copy.
 */
package com.solviria.eventsthatflow.domain.model.schedule.askquestion

import com.solviria.eventsthatflow.domain.model.User

import java.util.Date

/**
 * Only the two vote fields are var, so they can be updated in place, which also changes equals and
 * hashCode.
 */
data class EventAskedQuestionWithVote(
    val eventInstanceAskedQuestionID: Long,
    val eventID: Long,
    val questionBody: String?,
    val user: User?,
    val createdDateTime: Date?,
    var votedByCurrentUser: Boolean?,
    var numberOfVotes: Int?,
    val anonymousModeForQuestions: Boolean?
)
