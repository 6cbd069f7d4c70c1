/*
 * Copies seminar records between the SeminarEntity and CompanySeminarEntity storage kinds in both
 * directions. Every scalar field is passed positionally, so each argument list must follow its
 * constructor's declared parameter order exactly. Adding, removing or reordering a constructor
 * parameter of a matching type would silently shift values into the wrong fields rather than fail
 * to compile. The company entity receives its nested collections and objects through property
 * assignment after construction, while SeminarEntity takes them inline among the scalars.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.CompanySeminarEntity
import com.solviria.eventsthatflow.data.entity.SeminarEntity

/**
 * Stateless object; the overload used is chosen by the static type of the argument.
 */
object CompanySeminarMapper {
    /**
     * This call passes nothing for the value SeminarEntity takes at its third constructor
     * position. A round trip through map(CompanySeminarEntity) therefore comes back with that
     * value false, whatever the source held.
     */
    fun map(entity: SeminarEntity) = CompanySeminarEntity(
        entity.versionId,
        entity.id,
        entity.isPrimary,
        entity.name,
        entity.shortName,
        entity.description,
        entity.descriptionHTML,
        entity.seminarCountry,
        entity.seminarCity,
        entity.seminarState,
        entity.seminarZip,
        entity.seminarPeopleDisplayKind,
        entity.showUserTitle,
        entity.showUserCompany,
        entity.showUserDepartment,
        entity.startDateTime,
        entity.endDateTime,
        entity.seminarDateString,
        entity.introVideoPath,
        entity.imagePath,
        entity.ipadBackgroundImagePath,
        entity.iphoneBackgroundImagePath,
        entity.ipadHomeLogoImagePath,
        entity.iphoneHomeLogoImagePath,
        entity.clientLogoImage,
        entity.siteBackgroundImagePath,
        entity.siteImageInListPath,
        entity.iPhoneListImagePath,
        entity.webSiteListImagePath,
        entity.topRightImagePath,
        entity.detailsSmallImagePath,
        entity.agendaUrl,
        entity.supportMeetUps,
        entity.leadScanning,
        entity.leadScanningAttendeeToSession,
        entity.showPhotos,
        entity.autoConnectAttendees,
        entity.supportMessaging,
        entity.supportMultipleReservationTypes,
        entity.supportElective,
        entity.roomaBookAdminUserId,
        entity.supportQRCodes,
        entity.isMultiLanguage,
        entity.unit,
        entity.supportSeminarOpportunity,
        entity.attendeeSignaturesRequired,
        entity.timeZoneId,
        entity.timeZoneAbbr,
        entity.timeZoneOffsetMinutes,
        entity.allowTracks,
        entity.allowSeeingContactDetails,
        entity.requestsTimeoutOverrideToSeconds,
        entity.codeScanningFrontendLibrary,
        entity.backgroundImageMotionPath,
        entity.reservationsCalendarURL,
        entity.countdownTimerDateUtc,
        entity.disableFeedAudienceParticipation,
        entity.publicRegistrationUrl,
        entity.searchUserCriteria,
        entity.eventListViewType
    ).apply {
        // Wheels, competes, welcome letter, location, language, users, company settings and
        // check-in configuration are set here rather than in the constructor call. Omitting any of
        // these lines leaves that property at the company entity's own initial value instead of
        // the source's.
        seminarWheels = entity.seminarWheels
        companyWheels = entity.companyWheels
        seminarCompetes = entity.seminarCompetes
        welcomeLetter = entity.welcomeLetter
        location = entity.location
        language = entity.language
        seminarUsers = entity.seminarUsers
        companySettings = entity.companySettings
        checkInConfigModelEntity = entity.checkInConfigModelEntity
    }

    /**
     * The literal false fills SeminarEntity's third constructor parameter, between id and
     * isPrimary, so every seminar built here has it false regardless of the source. The nested
     * values assigned via apply in the other direction appear here as positional arguments at
     * their own places in the list. For example, seminarWheels comes right after
     * detailsSmallImagePath, and location and language come after isMultiLanguage.
     */
    fun map(entity: CompanySeminarEntity) = SeminarEntity(
        entity.versionId,
        entity.id,
        false,
        entity.isPrimary,
        entity.name,
        entity.shortName,
        entity.description,
        entity.descriptionHTML,
        entity.seminarCountry,
        entity.seminarCity,
        entity.seminarState,
        entity.seminarZip,
        entity.seminarPeopleDisplayKind,
        entity.showUserTitle,
        entity.showUserCompany,
        entity.showUserDepartment,
        entity.startDateTime,
        entity.endDateTime,
        entity.seminarDateString,
        entity.introVideoPath,
        entity.imagePath,
        entity.ipadBackgroundImagePath,
        entity.iphoneBackgroundImagePath,
        entity.ipadHomeLogoImagePath,
        entity.iphoneHomeLogoImagePath,
        entity.clientLogoImage,
        entity.siteBackgroundImagePath,
        entity.siteImageInListPath,
        entity.iPhoneListImagePath,
        entity.webSiteListImagePath,
        entity.topRightImagePath,
        entity.detailsSmallImagePath,
        entity.seminarWheels,
        entity.companyWheels,
        entity.seminarCompetes,
        entity.welcomeLetter,
        entity.agendaUrl,
        entity.supportMeetUps,
        entity.leadScanning,
        entity.leadScanningAttendeeToSession,
        entity.showPhotos,
        entity.autoConnectAttendees,
        entity.supportMessaging,
        entity.supportMultipleReservationTypes,
        entity.supportElective,
        entity.roomBookAdminUserId,
        entity.supportQRCodes,
        entity.isMultiLanguage,
        entity.location,
        entity.language,
        entity.unit,
        entity.supportSeminarOpportunity,
        entity.attendeeSignaturesRequired,
        entity.timeZoneId,
        entity.timeZoneAbbr,
        entity.timeZoneOffsetMinutes,
        entity.allowTracks,
        entity.allowSeeingContactDetails,
        entity.requestsTimeoutOverrideToSeconds,
        entity.codeScanningFrontendLibrary,
        entity.backgroundImageMotionPath,
        entity.seminarUsers,
        entity.companySettings,
        entity.reservationsCalendarURL,
        entity.countdownTimerDateUtc,
        entity.checkInConfigModelEntity,
        entity.disableFeedAudienceParticipation,
        entity.publicRegistrationUrl,
        entity.searchUserCriteria,
        entity.eventListViewType
    )
}
