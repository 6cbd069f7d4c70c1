/*
 * Envelope holding one nullable question activity item under the key QuestionActivityItem.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class QuestionActivityItemModelApi(
    @SerializedName("QuestionActivityItem")
    val questionActivityItem: QuestionActivityItemApi?
)
