/*
 * Turns a stored question into the domain Question, mapping its nested answers through
 * AnswerExDataMapper and its type string through parseType. Scalar fields are passed by position,
 * so their order must match the Question constructor.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.QuestionEntity
import com.solviria.eventsthatflow.domain.model.Question
import com.solviria.eventsthatflow.domain.model.type.QuestionType

object QuestionDataMapper {
    /**
     * A null answers list becomes an empty list and null elements are dropped. The mapped answers
     * are then sorted by ordinal, lowest first, so ordinals 2, 0, 1 come out as 0, 1, 2.
     */
    fun map(entity: QuestionEntity): Question =
        with(entity) {
            Question(
                contentLinkPresent,
                answerCorrectRationale,
                answerIncorrectRationale,
                answersCountUserRestrictionMin,
                answersCountUserRestrictionMax,
                introText,
                finishText,
                groupTitle,
                questionImageUrl,
                questionId,
                questionLabel,
                questionText,
                questionType = parseType(questionType),
                (answers ?: emptyList())
                    .filterNotNull()
                    .map { AnswerExDataMapper.map(it) }
                    .sortedBy { it.ordinal },
                ordinal,
                answerDisplayType,
            )
        }

    /**
     * The stored string must match exactly, including case. Null or any other value, such as
     * "range" in lower case, gives QuestionType.UNKNOWN instead of failing.
     */
    fun parseType(entityType: String?): QuestionType =
        when (entityType) {
            "SetOfAnswersWithSingleChoise" -> QuestionType.SINGLE_CHOICE
            "SetOfAnswersWithMultiplyChoise" -> QuestionType.MULTIPLY_CHOICE
            "Range" -> QuestionType.RANGE
            "Scale" -> QuestionType.SCALE
            "YesNo" -> QuestionType.YES_NO
            "FreeText" -> QuestionType.FREE_TEXT
            "WordCloud" -> QuestionType.WORD_CLOUD
            "FindPairs" -> QuestionType.FIND_PAIRS
            "SetOfAnswersWithOrderedChoise" -> QuestionType.ORDERED_CHOICE
            else -> QuestionType.UNKNOWN
        }
}
