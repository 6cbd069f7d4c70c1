/*
 * Describes one company announcement item; every field except its ID is nullable, so callers must
 * handle absent values.
 */
package com.solviria.eventsthatflow.domain.model.home

import com.solviria.eventsthatflow.domain.model.type.MosaicTileTypes

import java.util.Date

/**
 * As a data class, two items with equal fields compare equal.
 */
data class CompanyAnnouncementListItem(
    val companyAnnouncementID: Long,
    val name: String?,
    val description: String?,
    val type : MosaicTileTypes?,
    val displayOrder : Int?,
    val deepLink : String?,
    val data : String?,
    val imagePath: String?,
    val overlayColor: String?,
    val contentLink: ContentLink?,
    val startDateUTC: Date?
)
