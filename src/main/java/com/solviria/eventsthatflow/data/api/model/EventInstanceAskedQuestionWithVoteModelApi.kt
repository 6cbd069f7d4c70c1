/*
 * One asked question with the current user's vote state and the vote count, decoded by Gson from
 * JSON keys named in annotations.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The Creator key fills the property named user; only the question ID and EventID are non-null.
 */
data class EventInstanceAskedQuestionWithVoteModelApi(
    @SerializedName("EventInstanceAskedQuestionID") val eventInstanceAskedQuestionID: Long,
    @SerializedName("EventID") val eventID: Long,
    @SerializedName("QuestionBody") val questionBody: String?,
    @SerializedName(value = "Creator") val user: UserApi?,
    @SerializedName("CreatedDateTime") val createdDateTime: Date?,
    @SerializedName("VotedByCurrentUser") val votedByCurrentUser: Boolean?,
    @SerializedName("NumberOfVotes") val numberOfVotes: Int?,
    @SerializedName("AnonymousModeForQuestions") val anonymousModeForQuestions: Boolean?
)
