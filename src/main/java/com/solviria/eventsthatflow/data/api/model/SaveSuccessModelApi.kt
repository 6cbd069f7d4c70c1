/*
 * Wraps the SaveSuccess JSON object, which reads as null when that key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SaveSuccessModelApi(
        @SerializedName("SaveSuccess")
        val saveSuccess: SaveSuccessApi?
)
