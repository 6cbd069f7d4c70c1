/*
 * One file attached to a room reservation: a non-null Long id, plus a nullable file name and URL.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class RoomReservationAttachmentModelApi(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("FileName")
    val fileName: String?,
    @SerializedName("Url")
    val url: String?
)
