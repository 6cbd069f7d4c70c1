/*
 * Holds one asked question: its id, text, position, vote count, author, creation time and whether
 * the current user voted.
 */
package com.solviria.eventsthatflow.domain.model.presentation

import org.joda.time.DateTime

data class PresentationAskedQuestion(
    val questionId: Long,
    val questionText: String,
    val ordinal: Int,
    val votesCount: Int,
    val createdDateTime: DateTime,
    val votedByCurrentUser: Boolean,
    val authorName: String
)
