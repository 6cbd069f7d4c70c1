/*
 * Wraps the InteractiveVideo object that the JSON nests under one key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class InteractiveVideoModelApi(
    @SerializedName("InteractiveVideo") val interactiveVideo: InteractiveVideoApi?
)
