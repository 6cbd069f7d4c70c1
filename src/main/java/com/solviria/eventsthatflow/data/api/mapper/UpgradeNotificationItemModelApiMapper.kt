/*
 * Converts an upgrade notification from the API into the domain model, copying the text, link and
 * image URL and parsing the type string.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.UpgradeNotificationItemModelApi
import com.solviria.eventsthatflow.data.entity.mapper.parseToCompanyUpgradeMessageTypes
import com.solviria.eventsthatflow.domain.model.UpgradeNotificationItemModel

object UpgradeNotificationItemModelApiMapper {
    /**
     * A null type stays null without calling parseToCompanyUpgradeMessageTypes.
     */
    fun mapToDomain(api: UpgradeNotificationItemModelApi) = UpgradeNotificationItemModel(
        upgradeText = api.upgradeText,
        type = api.type?.parseToCompanyUpgradeMessageTypes(),
        upgradeLink = api.upgradeLink,
        upgradeImageUrl = api.upgradeImageUrl
    )
}
