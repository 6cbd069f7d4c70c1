package com.solviria.eventsthatflow.data.firebase.mapper

import com.solviria.eventsthatflow.data.firebase.model.QuestionSetModelFirebase
import com.solviria.eventsthatflow.domain.model.QuestionSet
import com.solviria.eventsthatflow.domain.model.type.QuestionSetType

object QuestionSetModelFirebaseMapper {
    /**
     * needSignature maps to needUserContactInformation. A null hideNumberOfQuestions defaults to
     * false, and every other field is copied as it is.
     */
    fun map(model: QuestionSetModelFirebase?): QuestionSet? {
        return if (model == null) null
        else {
            return with(model) {
                QuestionSet(
                        isLocked = isLocked,
                        attemptsAllowed = attemptsAllowed,
                        reviewRecommendationsAvailable = reviewRecommendationsAvailable,
                        needUserContactInformation = needSignature,
                        restrictUsersFromProgressingToNextQuestion = restrictUsersFromProgressingToNextQuestion,
                        hideCompleteLaterButton = hideCompleteLaterButton,
                        showSummaryScreen = showSummaryScreen,
                        disableIntroductionScreen = disableIntroductionScreen,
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
