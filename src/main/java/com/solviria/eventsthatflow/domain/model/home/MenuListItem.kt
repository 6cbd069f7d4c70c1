/*
 * Immutable record of one menu entry: optional text, type, subtype, display order, data payload,
 * image path and content link.
 */
package com.solviria.eventsthatflow.domain.model.home

import com.solviria.eventsthatflow.domain.model.type.MosaicMenuTypes

data class MenuListItem(
        val menuItemID: Long,
        val name: String?,
        val description: String?,
        val type: MosaicMenuTypes?,
        val SubType: String?,
        val displayOrder: Int?,
        val menuData: String?,
        val imagePath: String?,
        val contentLink: ContentLink?
    )
