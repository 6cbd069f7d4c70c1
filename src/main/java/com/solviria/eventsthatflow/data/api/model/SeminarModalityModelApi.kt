/*
 * Describes one seminar material entry as Gson reads it: its key, ordinal and modality entity ID
 * are non-null numbers, while name, short modality info, pin, QR code and release time may be
 * null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.intermediate.ModalityShortInfoModelApi
import java.util.Date

data class SeminarModalityModelApi(
    @SerializedName("PKMaterialID")
    val pkMaterialId: Long,
    @SerializedName("Ordinal")
    val ordinal: Int,
    @SerializedName("ModalityEntityID")
    val modalityEntityId: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Modality")
    val modality: ModalityShortInfoModelApi?,
    @SerializedName("Pin")
    val pin: String?,
    @SerializedName("QRCode")
    val qrCode: String?,
    @SerializedName("ReleaseDateUTC")
    val releaseDateUTC: Date?
)
