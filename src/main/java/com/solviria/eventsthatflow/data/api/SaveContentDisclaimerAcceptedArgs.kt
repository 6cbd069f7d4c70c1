/*
 * Gson-mapped request body recording whether the user accepted the content disclaimer for one
 * modality entity.
 */
package com.solviria.eventsthatflow.data.api

import com.google.gson.annotations.SerializedName

data class SaveContentDisclaimerAcceptedArgs(
    @SerializedName("ModalityEntityID")
    val modalityEntityID: Long,
    @SerializedName("OpenModality")
    val openModality: String,
    @SerializedName("Accepted")
    val accepted: Boolean,
)
