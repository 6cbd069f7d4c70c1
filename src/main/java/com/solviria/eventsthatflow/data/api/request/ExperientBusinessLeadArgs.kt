/*
 * Gson request body holding a barcode, a seminar ID and a guest flag under PascalCase JSON keys.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class ExperientBusinessLeadArgs(

    @SerializedName("Barcode")
    val barcode: String,

    @SerializedName("SeminarId")
    val seminarId: Long,

    @SerializedName("IsGuest")
    val isGuest: Boolean

)
