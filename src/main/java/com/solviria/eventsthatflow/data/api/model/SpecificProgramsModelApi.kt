/*
 * Gson wrapper for the list of ProgramApi entries under "Programs".
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SpecificProgramsModelApi(
    @SerializedName("Programs")
    val programs: List<ProgramApi>
)
