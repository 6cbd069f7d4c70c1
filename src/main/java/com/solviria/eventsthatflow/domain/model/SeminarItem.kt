package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.domain.model.type.SeminarStatus
import java.util.Date

/**
 * An event in the list of events the user can switch to.
 */
data class SeminarItem(
    val seminarVersionId: Float?,
    val seminarId: Long,
    val primary: Boolean?,
    val name: String?,
    val seminarCountry: String?,
    val seminarCity: String?,
    val seminarState: String?,
    val seminarZip: String?,
    val description: String?,
    val descriptionHtml: String?,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val startDateTimeUTC: Date?,
    val endDateTimeUTC: Date?,
    val seminarDateString: String?,
    val introVideoPath: String?,
    val imagePath: String?,
    val ipadBackgroundImagePath: String?,
    val topRightImagePath: String?,
    val detailsSmallImagePath: String?,
    val imageInListPath: String?,
    val global: Boolean?,
    val siteBackgroundImagePath: String?,
    val siteImageInListPath: String?,
    val location: Location?,
    val multiLanguage: Boolean?,
    val attendeesCount: Int?,
    val seminarStatus: SeminarStatus,
    val timeZoneId: String?,
    val timeZoneAbbr: String?,
    val timeZoneOffsetMinutes: Int?,
    val companyName: String?
)
