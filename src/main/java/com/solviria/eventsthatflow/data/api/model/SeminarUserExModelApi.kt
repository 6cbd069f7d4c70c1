/*
 * Gson wrapper for one SeminarUserExApi under "User"; the user may be null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarUserExModelApi(
    @SerializedName("User")
    val user: SeminarUserExApi?
)
