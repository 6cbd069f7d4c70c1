/*
 * Builds a domain Seminar from a SeminarEntity, copying most fields directly, converting date
 * columns with fromSQLiteToDate and delegating location, company settings, check-in config and the
 * wheel lists to their mappers. Before building, it splits the stored code scanning setting on a
 * separator to choose the scanning library enum and the scanningLibraryKey. Unlike the other
 * mappers here, it takes a non-null entity and always returns a Seminar.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.CodeScanningFrontendLibrary
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.domain.model.Seminar

/**
 * Singleton with a single constant, so map has no shared mutable state.
 */
object SeminarDataMapper {

    /**
     * The entity must have a non-null id, or the !! in the constructor call throws a
     * NullPointerException. A null scanning setting becomes an empty list and falls back to the
     * defaults below.
     */
    fun map(entity: SeminarEntity): Seminar {
        // Three parts: the first names the library, the third is its full name
        val codeScanningFrontendLibrary = entity.codeScanningFrontendLibrary?.split(separator) ?: listOf()
        // Stays REGULAR unless the setting splits into exactly three parts and the first part
        // matches "pdf417" exactly, with case counted.
        var codeScanningFrontendLibrary_ = CodeScanningFrontendLibrary.REGULAR
        // Stays null unless the setting has exactly three parts; it then holds the third part
        // whatever the library is.
        var fullName: String? = null
        // Example: "pdf417|||a|||Key" gives PDF417 and key "Key", and "other|||a|||Key" gives
        // REGULAR and key "Key". Two or four parts, such as "pdf417|||Key", leave REGULAR with a
        // null key.
        if (codeScanningFrontendLibrary.isNotEmpty() && codeScanningFrontendLibrary.size == 0x3) {
            // Only the first part chooses the enum; the second part is never read.
            if (codeScanningFrontendLibrary[0x0] == "pdf417") {
                // PDF417 is the only value other than the REGULAR default that this mapper can
                // produce.
                codeScanningFrontendLibrary_ = CodeScanningFrontendLibrary.PDF417
            }
            // Index 2 is in range because the size check above allows exactly three parts.
            fullName = codeScanningFrontendLibrary[0x2]
        }

        // The language code is lowercased, and both language fields are null when the entity has
        // no language. The wheel lists use map, not mapNotNull, so every stored wheel yields one
        // element.
        return Seminar(
            versionId = entity.versionId,
            id = entity.id!!,
            loadedByDefault = entity.loadedByDefault,
            isPrimary = entity.isPrimary,
            name = entity.name,
            shortName = entity.shortName,
            description = entity.description,
            descriptionHTML = entity.descriptionHTML,
            seminarCountry = entity.seminarCountry,
            seminarCity = entity.seminarCity,
            seminarState = entity.seminarState,
            seminarZip = entity.seminarZip,
            seminarPeopleDisplayKind = entity.seminarPeopleDisplayKind,
            showUserTitle = entity.showUserTitle,
            showUserCompany = entity.showUserCompany,
            showUserDepartment = entity.showUserDepartment,
            startDateTime = fromSQLiteToDate(entity.startDateTime),
            endDateTime = fromSQLiteToDate(entity.endDateTime),
            seminarDateString = entity.seminarDateString,
            introVideoPath = entity.introVideoPath,
            imagePath = entity.imagePath,
            iPadBackgroundImagePath = entity.ipadBackgroundImagePath,
            iPhoneBackgroundImagePath = entity.iphoneBackgroundImagePath,
            iPadHomeLogoImagePath = entity.ipadHomeLogoImagePath,
            iPhoneHomeLogoImagePath = entity.iphoneHomeLogoImagePath,
            clientLogoImage = entity.clientLogoImage,
            siteBackgroundImagePath = entity.siteBackgroundImagePath,
            siteImageInListPath = entity.siteImageInListPath,
            iPhoneListImagePath = entity.iPhoneListImagePath,
            webSiteListImagePath = entity.webSiteListImagePath,
            topRightImagePath = entity.topRightImagePath,
            detailsSmallImagePath = entity.detailsSmallImagePath,
            agendaUrl = entity.agendaUrl,
            supportMeetUps = entity.supportMeetUps,
            leadScanning = entity.leadScanning,
            leadScanningAttendeeToSession = entity.leadScanningAttendeeToSession,
            showPhotos = entity.showPhotos,
            autoConnectAttendees = entity.autoConnectAttendees,
            supportMessaging = entity.supportMessaging,
            supportMultipleReservationTypes = entity.supportMultipleReservationTypes,
            supportElective = entity.supportElective,
            roomaBookAdminUserId = entity.roomaBookAdminUserId,
            supportQRCodes = entity.supportQRCodes,
            isMultiLanguage = entity.isMultiLanguage,
            location = LocationDataMapper.map(entity.location),
            language = Language(entity.language?.code?.toLowerCase(), entity.language?.name),
            unit = entity.unit,
            supportSeminarOpportunity = entity.supportSeminarOpportunity,
            attendeeSignaturesRequired = entity.attendeeSignaturesRequired,
            timeZoneId = entity.timeZoneId,
            timeZoneAbbr = entity.timeZoneAbbr,
            timeZoneOffsetMinutes = entity.timeZoneOffsetMinutes,
            allowTracks = entity.allowTracks,
            requestsTimeoutOverrideToSeconds = entity.requestsTimeoutOverrideToSeconds,
            codeScanningFrontendLibrary = codeScanningFrontendLibrary_,
            scanningLibraryKey = fullName,
            allowSeeingContactDetails = entity.allowSeeingContactDetails,
            backgroundImageMotionPath = entity.backgroundImageMotionPath,
            companySettings = CompanySettingsDataMapper.map(entity.companySettings),
            reservationsCalendarURL = entity.reservationsCalendarURL,
            countdownTimerDateUtc = fromSQLiteToDate(entity.countdownTimerDateUtc),
            checkInConfig = CheckInConfigDataMapper.map(entity.checkInConfigModelEntity),
            seminarWheels = entity.seminarWheels.map(WheelDataMapper::mapSeminar),
            companyWheels = entity.companyWheels.map(WheelDataMapper::mapCompany),
            disableFeedAudienceParticipation = entity.disableFeedAudienceParticipation,
            publicRegistrationUrl = entity.publicRegistrationUrl,
            searchUserCriteria = entity.searchUserCriteria,
            eventListViewType = entity.eventListViewType.parseToEventListViewType(),
            isVirtual = entity.isVirtual,
            roomForReservationExists = entity.roomForReservationExists,
            defaultProfileTeleconferenceType = entity.defaultProfileTeleconferenceType,
            defaultProfileTeleconferenceTypeCompany = entity.defaultProfileTeleconferenceTypeCompany
        )
    }

    /**
     * Kotlin's split with a String delimiter matches it as literal text, not as a regular
     * expression, so the pipes need no escaping.
     */
    private const val separator = "|||"

}
