/*
 * Holds one upgrade notice's text, type, link and image URL, all as nullable strings. Type is kept
 * as free text, not an enum, so any value the JSON sends passes through unchecked.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class UpgradeNotificationItemModelApi(
	@SerializedName("UpgradeText") val upgradeText : String?,
	@SerializedName("Type") val type : String?,
	@SerializedName("UpgradeLink") val upgradeLink : String?,
	@SerializedName("UpgradeImageUrl") val upgradeImageUrl : String?
)
