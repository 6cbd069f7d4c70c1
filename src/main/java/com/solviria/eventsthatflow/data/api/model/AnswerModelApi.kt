/*
 * Wraps a single nullable answer under the JSON key "Answer".
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class AnswerModelApi(
    @SerializedName("Answer")
    val answer: AnswerExApi?
)
