/*
 * Gson model of which check-in modes are on; each of the four flags is nullable, so a flag is null
 * when its key is absent or null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class CheckInConfigModelApi(
        @SerializedName("Standard") val isStandard: Boolean?,
        @SerializedName("BadgeScan") val isBadgeScan: Boolean?,
        @SerializedName("LegalDisclaimer") val isLegalDisclaimer: Boolean?,
        @SerializedName("SignatureCapture") val isSignatureCapture: Boolean?
)
