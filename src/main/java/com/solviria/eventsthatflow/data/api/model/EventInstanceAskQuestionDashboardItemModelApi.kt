/*
 * One asked question on a dashboard, decoded by Gson, with each field read from the JSON key named
 * in its annotation.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Votes, ordinal, the current user's vote flag and the creator are nullable, so any of them may be
 * missing.
 */
data class EventInstanceAskQuestionDashboardItemModelApi(
    @SerializedName("EventInstanceAskedQuestionID") val eventInstanceAskedQuestionID: Long,
    @SerializedName("QuestionBody") val questionBody: String,
    @SerializedName("VotesCount") val votesCount: Int?,
    @SerializedName("CreatedDateTime") val createdDateTime: Date,
    @SerializedName("Ordinal") val ordinal: Int?,
    @SerializedName("VotedByCurrentUser") val votedByCurrentUser: Boolean?,
    @SerializedName("Creator") val creator: UserApi?
)
