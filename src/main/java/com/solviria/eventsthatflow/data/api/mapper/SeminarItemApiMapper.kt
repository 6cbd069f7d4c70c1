/*
 * Turns a seminar received from the API into its database entity. Fields are copied one to one,
 * the four date-times are converted to the SQLite storage form through fromDateToSQLite, and
 * descriptionHTML is left as null. Location and user language are not constructor arguments, so
 * they are set on the built entity afterwards through their own mappers.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarItemApi
import com.solviria.eventsthatflow.data.entity.SeminarItemEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite

object SeminarItemApiMapper {

    /**
     * Null input gives null; for any other input an entity is returned.
     */
    fun map(api: SeminarItemApi?): SeminarItemEntity? {
        return api?.let {
            SeminarItemEntity(
                    seminarVersionId = api.seminarVersionId,
                    seminarId = api.seminarId,
                    primary = api.isPrimary,
                    name = api.name,
                    seminarCountry = api.seminarCountry,
                    seminarCity = api.seminarCity,
                    seminarState = api.seminarState,
                    seminarZip = api.seminarZip,
                    description = api.description,
                    descriptionHTML = null,
                    startDateTime = fromDateToSQLite(api.startDateTime),
                    endDateTime = fromDateToSQLite(api.endDateTime),
                    startDateTimeUTC = fromDateToSQLite(api.startDateTimeUTC),
                    endDateTimeUTC = fromDateToSQLite(api.endDateTimeUTC),
                    seminarDateString = api.seminarDateString,
                    introVideoPath = api.introVideoPath,
                    imagePath = api.imagePath,
                    ipadBackgroundImagePath = api.ipadBackgroundImagePath,
                    topRightImagePath = api.topRightImagePath,
                    detailsSmallImagePath = api.detailsSmallImagePath,
                    imageInListPath = api.imageInListPath,
                    global = api.isGlobal,
                    siteBackgroundImagePath = api.siteBackgroundImagePath,
                    siteImageInListPath = api.siteImageInListPath,
                    multiLanguage = api.isMultiLanguage,
                    attendeesCount = api.attendeesCount,
                    seminarStatus = api.seminarStatus,
                    timeZoneId = api.timeZoneId,
                    timeZoneAbbr = api.timeZoneAbbr,
                    timeZoneOffsetMinutes = api.timeZoneOffsetMinutes,
                    companyName = api.companyName
            ).also {
                // These two values are properties of the entity rather than constructor
                // parameters, so they can only be filled once the object exists.
                it.location = LocationApiMapper.map(api.location)
                // The language mapper runs only when userLanguage is present; otherwise the
                // entity's userLanguage is set to null.
                it.userLanguage = api.userLanguage?.let { LanguageModelApiMapper.map(it) }
            }
        }
    }
}
