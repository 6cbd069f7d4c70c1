/*
 * Mutable data holder for a question put to a user, with its answers, type and display settings.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.data.api.type.QuestionAnswerDisplayType
import com.solviria.eventsthatflow.domain.model.type.QuestionType

data class AskedQuestion(
        var contentLinkPresent: Boolean?,
        var answerCorrectRationale: String?,
        var answerIncorrectRationale: String?,
        var answersCountUserRestrictionMin: Int?,
        var answersCountUserRestrictionMax: Int?,
        var introText:String?,
        var finishText: String?,
        var groupTitle: String?,
        var questionImageUrl: String?,
        var questionId: Long?,
        var questionLabel :String?,
        var questionText: String?,
        var questionType: QuestionType,
        var answers: List<AskedAnswer>,
        var ordinal: Int?,
        @QuestionAnswerDisplayType var answerDisplayType: String?
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; starts null.
     */
    var statistic: AskedQuestionStatistics? = null
    /**
     * Also outside data-class equality; an Int-to-Boolean map that stays null until assigned.
     */
    var statusForOrderType : Map<Int, Boolean>? = null
}
