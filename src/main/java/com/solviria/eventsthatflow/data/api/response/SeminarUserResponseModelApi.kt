/*
 * Response wrapping one seminar user with its creation timestamp and seminar ID, all nullable.
 */
package com.solviria.eventsthatflow.data.api.response

import com.google.gson.annotations.SerializedName

data class SeminarUserResponseModelApi(
    @SerializedName("User") val user: SeminarUserJson? = null,
    @SerializedName("CreatedByDateTime") val dateTime: String? = null,
    @SerializedName("SeminarID") val seminarID: Long? = null
)
