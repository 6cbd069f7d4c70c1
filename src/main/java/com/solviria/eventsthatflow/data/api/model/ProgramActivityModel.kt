/*
 * Gson reads a program's JSON into its id and the list of its activities, each nested as an object
 * that holds only an ActivityID.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The activities of one catalog program, by id.
 */
data class ProgramActivityModel(
  @SerializedName("ProgramID") val programID: Int,
  @SerializedName("Activities") val activities: List<ProgramActivityItemModel>
) {
  data class ProgramActivityItemModel(
    @SerializedName("ActivityID") val activityID: Long
  )
}
