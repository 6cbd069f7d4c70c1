/*
 * Gson request arguments keyed by question set, activity, event, user, seminar and client session
 * IDs, plus three flags, all nullable.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Four parameters default to null, but questionSetId, loadQuestionSetQuestions, userId, seminarId
 * and includeCorrectAnswer must still be passed explicitly, even as null.
 */
class GetOrCreateQuestionSetSessionArgs(

    @SerializedName("QuestionSetId")
    val questionSetId: Long?,

    @SerializedName("ActivityId")
    val activityId: Long? = null,

    @SerializedName("EventId")
    val eventId: Long? = null,

    @SerializedName("LoadQuestionSetQuestions")
    val loadQuestionSetQuestions: Boolean?,

    @SerializedName("UserID")
    val userId: Long?,

    @SerializedName("SeminarId")
    val seminarId: Long?,

    @SerializedName("ClientSessionId")
    val clientSessionId: Long? = null,

    @SerializedName("WithChecklistOptions")
    val withChecklistOptions: Boolean? = null,

    @SerializedName("IncludeCorrectAnswer")
    val includeCorrectAnswer: Boolean?
)
