/*
 * Wraps the notice under the JSON key UpgradeNotification; the whole item is null when that key is
 * absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class UpgradeNotificationModelApi(
	@SerializedName("UpgradeNotification") val upgradeNotification : UpgradeNotificationItemModelApi?
)
