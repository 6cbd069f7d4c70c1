/*
 * Holds one question set as Gson reads it from JSON: its lock and signature rules, screen and
 * review options, and its list of questions. Each property is bound to a PascalCase JSON key by
 * @SerializedName. Kotlin property names can change without effect, but each key string must match
 * the payload exactly, or that value stays null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is absent, so callers
 * must choose a default for each one. A null questionSetQuestions is not the same as an empty
 * list. Each element of that list is parsed into QuestionExApi under the same rules. As a data
 * class, it compares and copies by all of these values.
 */
data class QuestionSetExApi(
    @SerializedName("IsLocked")
    val isLocked: Boolean?,
    @SerializedName("AttemptsAllowed")
    val attemptsAllowed: Int?,
    @SerializedName("RestrictedMessage")
    val restrictedMessage: String?,
    @SerializedName("ReviewRecommendationsAvailable")
    val reviewRecommendationsAvailable: Boolean?,
    @SerializedName("NeedSignature")
    val needSignature: Boolean?,
    @SerializedName("SignatureReasons")
    val signatureReasons: List<String>?,
    @SerializedName("RestrictUsersFromProgressingToNextQuestion")
    val restrictUsersFromProgressingToNextQuestion: Boolean?,
    @SerializedName("ValidationMessageToCompleteLater")
    val validationMessageToCompleteLater: String?,
    @SerializedName("AllowReviewResponses")
    val allowReviewResponses: Boolean?,
    @SerializedName("HideCompleteLaterButton")
    val hideCompleteLaterButton: Boolean?,
    @SerializedName("ShowSummaryScreen")
    val showSummaryScreen: Boolean?,
    @SerializedName("DisableIntroductionScreen")
    val disableIntroductionScreen: Boolean?,
    @SerializedName("BeforeFirstQuestionText")
    val beforeFirstQuestionText: String?,
    @SerializedName("UserID")
    val userId: String?,
    @SerializedName("ShowParticipantsResponses")
    val showParticipantsResponses: Boolean?,
    @SerializedName("ShowCorrectAnswerAfterResponse")
    val showCorrectAnswerAfterResponse: Boolean?,
    @SerializedName("QuestionSetID")
    val questionSetId: Long?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("QuestionSetType")
    val questionSetType: String?,
    @SerializedName("QuestionSetQuestions")
    val questionSetQuestions: List<QuestionExApi>?,
    @SerializedName("HideNumberOfQuestions")
    val hideNumberOfQuestions: Boolean?,
    @SerializedName("IntroLogoImageUrl")
    val introLogoImageUrl: String?
)
