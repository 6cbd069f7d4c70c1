/*
 * Turns a domain Question into the Assessment model shown to the user, picking the kind of
 * assessment from the question type and its answers. Answers are delegated to
 * AnswerPresenterMapper and the kind to parseType.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.domain.model.Assessment
import com.solviria.eventsthatflow.domain.model.Question
import com.solviria.eventsthatflow.domain.model.type.AssessmentType
import com.solviria.eventsthatflow.domain.model.type.QuestionType

object AssessmentPresenterMapper {
    /**
     * A null question gives null. A missing maximum answer count becomes -1, and the two extra
     * collections start empty.
     */
    fun map(question: Question?): Assessment? {
        question ?: return null
        return Assessment(
            parseType(question),
            question.questionId,
            question.questionText,
            question.questionImageUrl,
            question.answers.map { AnswerPresenterMapper.map(it) },
            emptyList(),
            question.ordinal,
            arrayListOf(),
            question.answersCountUserRestrictionMax ?: -1,
            question.answerDisplayType

        )
    }

    fun parseType(question: Question): AssessmentType {
        val type = question.questionType
        // True when at least one answer has a non-null, non-empty image. For example, a
        // single-choice question where one of four answers has an image becomes
        // IMAGE_SINGLE_ANSWER, and with no images it becomes ONE_ANSWER; types not listed fall to
        // UNKNOWN.
        val hasImage = question.answers.any { !it.image.isNullOrEmpty() }
        return when (type) {
            QuestionType.SCALE -> AssessmentType.SCALE
            QuestionType.WORD_CLOUD -> AssessmentType.WORD_CLOUD
            QuestionType.FREE_TEXT -> AssessmentType.DESCRIPTION_ANSWER
            QuestionType.ORDERED_CHOICE -> AssessmentType.SORTING
            QuestionType.MULTIPLY_CHOICE -> if (hasImage) AssessmentType.IMAGE_MULTI_ANSWER else AssessmentType.MULTI_ANSWERS
            QuestionType.YES_NO -> AssessmentType.YES_NO
            QuestionType.SINGLE_CHOICE -> if (hasImage) AssessmentType.IMAGE_SINGLE_ANSWER else AssessmentType.ONE_ANSWER
            else -> AssessmentType.UNKNOWN
        }
    }
}
