/*
 * Gson model wrapping a single nullable mp4 string from the JSON key mp4.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class LoopingGiphyApi(
    @SerializedName("mp4")
    val mp4: String?
)
