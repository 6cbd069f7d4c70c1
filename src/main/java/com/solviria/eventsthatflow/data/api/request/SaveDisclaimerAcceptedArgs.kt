/*
 * Single-field Gson body; Accepted is always written, since the Boolean is non-null.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class SaveDisclaimerAcceptedArgs(
    @SerializedName("Accepted")
    val accepted: Boolean,
)
