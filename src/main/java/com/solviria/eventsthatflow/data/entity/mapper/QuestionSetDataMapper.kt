/*
 * Converts a stored question set, with its questions, into the domain QuestionSet. map copies the
 * set's flags and texts by position, maps each nested question through QuestionDataMapper.map, and
 * turns the set type string into a QuestionSetType through parseType.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.QuestionSetEntity
import com.solviria.eventsthatflow.domain.model.QuestionSet
import com.solviria.eventsthatflow.domain.model.type.QuestionSetType

object QuestionSetDataMapper {

    /**
     * A null entity gives null. Questions keep their stored order, since they are not sorted here
     * the way answers are, and null entries are dropped. A null hideNumberOfQuestions becomes
     * false.
     */
    fun map(entity: QuestionSetEntity?): QuestionSet? = entity?.run {
        QuestionSet(
            locked,
            attemptsAllowed,
            restrictedMessage,
            reviewRecommendationsAvailable,
            needSignature,
            signatureReasons,
            restrictUsersFromProgressingToNextQuestion,
            validationMessageToCompleteLater,
            allowReviewResponses,
            hideCompleteLaterButton,
            showSummaryScreen,
            disableIntroductionScreen,
            beforeFirstQuestionText,
            userId,
            showParticipantsResponses,
            showCorrectAnswerAfterResponse,
            questionSetId,
            name,
            description,
            parseType(questionSetType),
            (questionSetQuestions ?: emptyList())
                .filterNotNull()
                .map { QuestionDataMapper.map(it) },
            hideNumberOfQuestions ?: false,
            introLogoImageUrl,
        )
    }

    /**
     * The match is exact and case-sensitive; null or any other string maps to
     * QuestionSetType.UNKNOWN.
     */
    fun parseType(apiType: String?): QuestionSetType = when (apiType) {
        "Checklist" -> QuestionSetType.CHECKLIST
        "Evaluation" -> QuestionSetType.EVALUATION
        "LearningAssessment" -> QuestionSetType.LEARNING_ASSESSMENT
        "SelfAssessment" -> QuestionSetType.SELF_ASSESSMENT
        "Certification" -> QuestionSetType.CERTIFICATION
        else -> QuestionSetType.UNKNOWN
    }
}
