/*
 * Carries one question as immutable data; only questionType and answers are non-null, so callers
 * must handle every other field being absent.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.QuestionType

/**
 * Nothing here checks that the answer-count minimum does not exceed the maximum.
 */
data class Question (
    val contentLinkPresent: Boolean?,
    val answerCorrectRationale: String?,
    val answerIncorrectRationale: String?,
    val answersCountUserRestrictionMin: Int?,
    val answersCountUserRestrictionMax: Int?,
    val introText: String?,
    val finishText: String?,
    val groupTitle: String?,
    val questionImageUrl: String?,
    val questionId: Long?,
    val questionLabel: String?,
    val questionText: String?,
    val questionType: QuestionType,
    val answers: List<Answer>,
    val ordinal: Int?,
    val answerDisplayType: String?
)
