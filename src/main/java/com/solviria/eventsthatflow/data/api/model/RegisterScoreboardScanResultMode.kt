/*
 * Describes the dialog shown after a scoreboard scan: its name, description, call-to-action label,
 * separate phone and tablet image URLs and navigation data. All values are nullable strings.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RegisterScoreboardScanResultMode(
    @SerializedName("CallToActionName")
    val callToActionName: String?,
    @SerializedName("DialogDescription")
    val dialogDescription: String?,
    @SerializedName("DialogImageMobileUrl")
    val dialogImageMobileUrl: String?,
    @SerializedName("DialogImageTabletUrl")
    val dialogImageTabletUrl: String?,
    @SerializedName("DialogName")
    val dialogName: String?,
    @SerializedName("NavigationData")
    val navigationData: String?,
)
