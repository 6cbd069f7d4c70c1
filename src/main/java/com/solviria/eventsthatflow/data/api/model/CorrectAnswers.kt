/*
 * Describes one answer entry mapped from JSON by Gson, with every property optional.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can use the implicit no-arg constructor here, so any key absent from the JSON leaves its
 * property null.
 */
class CorrectAnswers {
    @SerializedName("AnswerId")
    var answerId: Long? = null

    @SerializedName("AnswerTextValue")
    var answerTextValue: String? = null

    @SerializedName("Ordinal")
    var ordinal: Int? = null

    @SerializedName("PairedAnswerId")
    var pairedAnswerId: Long? = null

    @SerializedName("RangeValue")
    var rangeValue: Float? = null
}
