/*
 * Gson model of one question from the API: its texts, label, group title, image, type, answers,
 * ordinal, display type and the rationales for correct and incorrect answers.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.type.QuestionAnswerDisplayType
import com.solviria.eventsthatflow.data.api.type.QuestionTypesApi

/**
 * Every property except answerDisplayType is nullable, the two AnswersCountUserRestriction fields
 * carry the minimum and maximum answer-count limits, and questionType and answerDisplayType are
 * plain strings marked with the QuestionTypesApi and QuestionAnswerDisplayType annotations.
 */
class QuestionExApi(
    @SerializedName("ContentLinkPresent")
    val isContentLinkPresent: Boolean?,
    @SerializedName("AnswerCorrectRationale")
    val answerCorrectRationale: String?,
    @SerializedName("AnswerIncorrectRationale")
    val answerIncorrectRationale: String?,
    @SerializedName("AnswersCountUserRestrictionMin")
    val answersCountUserRestrictionMin: Int?,
    @SerializedName("AnswersCountUserRestrictionMax")
    val answersCountUserRestrictionMax: Int?,
    @SerializedName("IntroText")
    val introText: String?,
    @SerializedName("FinishText")
    val finishText: String?,
    @SerializedName("GroupTitle")
    val groupTitle: String?,
    @SerializedName("QuestionImageUrl")
    val questionImageUrl: String?,
    @SerializedName("QuestionId")
    val questionId: Long?,
    @SerializedName("QuestionLabel")
    val questionLabel: String?,
    @SerializedName("QuestionText")
    val questionText: String?,
    @QuestionTypesApi
    @SerializedName("QuestionType")
    val questionType: String?,
    @SerializedName("Answers")
    val answers: List<AnswerModelApi>?,
    @SerializedName("Ordinal")
    val ordinal: Int?,
    @QuestionAnswerDisplayType
    @SerializedName("AnswerDisplayType")
    val answerDisplayType: String
)
