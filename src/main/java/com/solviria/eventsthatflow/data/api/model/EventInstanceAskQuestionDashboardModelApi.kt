/*
 * A question dashboard decoded by Gson: its identifiers, voting and anonymity settings, images,
 * sync path and its questions, each an EventInstanceAskQuestionDashboardItemModelApi.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except Questions is nullable; Questions is declared as a non-null list of dashboard
 * items.
 */
data class EventInstanceAskQuestionDashboardModelApi (

    @SerializedName("EventInstanceID")
    val eventInstanceID: Long?,

    @SerializedName("SeminarPresentationID")
    val seminarPresentationID: Long?,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("AllowVotesForQuestions")
    val allowVotesForQuestions: Boolean?,

    @SerializedName("AnonymousModeForQuestions")
    val anonymousModeForQuestions: Boolean?,

    @SerializedName("LogoImageUrl")
    val logoImageUrl: String?,

    @SerializedName("BackgroundImageUrl")
    val backgroundImageUrl: String?,

    @SerializedName("SyncAskedQuestionsPath")
    val syncAskedQuestionsPath: String?,

    @SerializedName("Questions")
    val questions: List<EventInstanceAskQuestionDashboardItemModelApi>)
