/*
 * Scan request body for a seminar barcode. Only disableReservationCheck is nullable and mutable,
 * so a caller can adjust it after construction.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class ProcessScanArgsApi(
    @SerializedName("SeminarId")
    val seminarId: Long,
    @SerializedName("Barcode")
    val barcode: String,
    @SerializedName("DisableReservationCheck")
    var disableReservationCheck: Boolean?,
    @SerializedName("ForRoomReservation")
    val forRoomReservation: Boolean,

)
