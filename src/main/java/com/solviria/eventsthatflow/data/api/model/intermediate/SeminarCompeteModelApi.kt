/*
 * Gson fills this from the key SeminarCompete; its var property may be reassigned after parsing.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.SeminarCompeteApi

data class SeminarCompeteModelApi(
    @SerializedName("SeminarCompete")
    var seminarCompete: SeminarCompeteApi?
)
