/*
 * Builds the domain QuestionSet from its Firebase form and returns null for a null input. The type
 * string is resolved through QuestionSetType.getFromTypeName. Each question is mapped in order by
 * QuestionSetQuestionModelFirebaseMapper, which in turn maps its answers.
 */
package com.solviria.eventsthatflow.data.firebase.mapper

import com.solviria.eventsthatflow.data.firebase.model.QuestionSetModelFirebase
import com.solviria.eventsthatflow.domain.model.QuestionSet
import com.solviria.eventsthatflow.domain.model.type.QuestionSetType

/**
 * Holds no state, so each call depends only on its argument.
 */
object QuestionSetModelFirebaseMapper {
    /**
     * A null hideNumberOfQuestions defaults to false; fields the firebase set does not carry are
     * null, and every other field is copied as it is.
     */
    fun map(model: QuestionSetModelFirebase?): QuestionSet? {
        // The inner return leaves map directly, so both branches give the value map returns.
        return if (model == null) null
        else {
            return with(model) {
                // locked is read from isLocked. questionSetQuestions is mapped element by element
                // in stored order, so an empty Firebase list gives a set with no questions.
                // hideNumberOfQuestions is the only field with a fallback: null gives false, while
                // true or false pass through unchanged.
                QuestionSet(
                        locked = isLocked,
                        attemptsAllowed = attemptsAllowed,
                        restrictedMessage = null,
                        reviewRecommendationsAvailable = reviewRecommendationsAvailable,
                        needSignature = needSignature,
                        signatureReasons = null,
                        restrictUsersFromProgressingToNextQuestion = restrictUsersFromProgressingToNextQuestion,
                        validationMessageToCompleteLater = null,
                        allowReviewResponses = null,
                        hideCompleteLaterButton = hideCompleteLaterButton,
                        showSummaryScreen = showSummaryScreen,
                        disableIntroductionScreen = disableIntroductionScreen,
                        beforeFirstQuestionText = null,
                        userId = null,
                        showParticipantsResponses = showParticipantsResponses,
                        showCorrectAnswerAfterResponse = showCorrectAnswerAfterResponse,
                        questionSetId = questionSetId,
                        name = name,
                        description = description,
                        questionSetType = QuestionSetType.getFromTypeName(questionSetType),
                        questionSetQuestions = questionSetQuestions.map { QuestionSetQuestionModelFirebaseMapper.map(it) },
                        hideNumberOfQuestions = hideNumberOfQuestions ?: false,
                        introLogoImageUrl = introLogoImageUrl
                )
            }
        }
    }
}
