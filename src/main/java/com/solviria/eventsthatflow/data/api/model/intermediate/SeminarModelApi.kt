/*
 * Gson fills this holder from the JSON key Seminar; it is null when the key is missing.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.SeminarApi

data class SeminarModelApi(
    @SerializedName("Seminar")
    val seminar: SeminarApi?
)
