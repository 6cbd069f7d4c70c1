/*
 * Gson request body holding the asked-question IDs under the JSON key
 * "EventInstanceAskedQuestionIDs".
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class EventInstanceVoteArgs(

    @SerializedName("EventInstanceAskedQuestionIDs")
    val eventInstanceAskedQuestionIDs: List<Long>
)
