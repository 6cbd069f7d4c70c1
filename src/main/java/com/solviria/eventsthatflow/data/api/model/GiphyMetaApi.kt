package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy meta response model */
data class GiphyMetaApi(
    @SerializedName("msg") val msg: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("response_id") val responseId: String?,
)
