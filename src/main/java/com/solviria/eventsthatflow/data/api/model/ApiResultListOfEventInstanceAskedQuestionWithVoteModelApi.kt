/*
 * Unwraps a result whose "Items" key holds a list of asked questions with votes.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class ApiResultListOfEventInstanceAskedQuestionWithVoteModelApi(
    @SerializedName("Items")
    val items: List<EventInstanceAskedQuestionWithVoteModelApi>
)
