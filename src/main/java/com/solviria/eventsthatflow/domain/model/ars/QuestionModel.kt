/*
 * Per-question entry for an ArsModel; every field, including the lockResponses flag, may be null.
 */
package com.solviria.eventsthatflow.domain.model.ars

data class QuestionModel(
    var id: String?,
    var lockResponses: Boolean?,
    var questionId: Long?
)
