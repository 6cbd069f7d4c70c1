/*
 * Carries one answer selection keyed by answerId, with an optional paired answer, range value,
 * ordinal or free text.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class AnswerItemApi(
    @SerializedName("AnswerId")
    val answerId: Long?,
    @SerializedName("PairedAnswerId")
    val pairedAnswerId: Long? = null,
    @SerializedName("RangeValue")
    val rangeValue: Float? = null,
    @SerializedName("Ordinal")
    val ordinal: Int? = null,
    @SerializedName("AnswerTextValue")
    val answerTextValue: String? = null
)
