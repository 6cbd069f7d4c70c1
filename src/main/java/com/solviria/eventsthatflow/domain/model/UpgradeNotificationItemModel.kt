/*
 * Immutable data for one upgrade notification item: text, message type, link and image URL, all
 * nullable.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.CompanyUpgradeMessageTypes

data class UpgradeNotificationItemModel(
        val upgradeText: String?,
        val type: CompanyUpgradeMessageTypes?,
        val upgradeLink: String?,
        val upgradeImageUrl: String?
)
