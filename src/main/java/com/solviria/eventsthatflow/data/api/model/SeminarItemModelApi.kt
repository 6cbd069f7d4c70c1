/*
 * Wraps the SeminarItem JSON object, which reads as null when that key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarItemModelApi(
        @SerializedName("SeminarItem")
        val seminarItem: SeminarItemApi?
)
