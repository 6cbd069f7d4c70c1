package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One answer of a feed poll; answerId is null for an answer not yet saved.
 */
data class Answer(
    @SerializedName("AnswerID")
    val answerId: Long?,
    @SerializedName("AnswerText")
    val text: String
) : Serializable
