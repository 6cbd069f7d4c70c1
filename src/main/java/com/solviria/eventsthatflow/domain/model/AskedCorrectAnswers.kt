/*
 * Mutable data holder for one correct answer; every field is nullable.
 */
package com.solviria.eventsthatflow.domain.model

data class AskedCorrectAnswers(
        var answerId: Long?,
        var pairedAnswerId: Long?,
        var rangeValue: Float?,
        var ordinal: Int?,
        var answerTextValue: String?
)
