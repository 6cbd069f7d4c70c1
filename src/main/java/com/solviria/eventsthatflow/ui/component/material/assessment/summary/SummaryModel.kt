/*
 * Mutable holders for an assessment result. A SummaryModel holds the score counts, a name and its
 * SummaryQuestion list, and each question holds its SummaryAnswer list.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.summary

import com.solviria.eventsthatflow.data.api.type.QuestionAnswerDisplayType
import com.solviria.eventsthatflow.domain.model.type.QuestionType

class SummaryModel {

    var correctAnswers: Int = 0
    var totalCorrectAnswers: Int = 0
    var name: String = ""
    var questions: ArrayList<SummaryQuestion> = arrayListOf()

    class SummaryQuestion {
        var question: String = ""
        var answers: ArrayList<SummaryAnswer> = arrayListOf()
        var isCorrect = false
        var type: QuestionType = QuestionType.UNKNOWN
        var withCorrectAnswers = false
        var withImage = false

        // Limited by the QuestionAnswerDisplayType annotation and null until a value is set.
        @QuestionAnswerDisplayType
        var displayType: String? = null
    }

    class SummaryAnswer {
        var image: String? = null
        var text: String = ""
        var isCorrect: Boolean = false
        /**
         * Stays -1, like id below, until a value is assigned.
         */
        var ordinal: Int = -1
        var label: String = ""
        var question: String = ""
        var id: Long = -1
        var isUserAnswer: Boolean = false
    }

}
