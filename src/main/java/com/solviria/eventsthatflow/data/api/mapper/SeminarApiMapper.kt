/*
 * Turns a SeminarApi response into a SeminarEntity. Most fields are copied directly, while nested
 * objects such as wheels, competes, the welcome letter, location, language, company settings and
 * check-in config go to their own mappers. Start and end times are first resolved by private
 * helpers, which choose the local or the UTC field depending on whether the seminar is virtual.
 * The result is then converted with fromDateToSQLite. A null isVirtual counts as not virtual, and
 * resProvider is only handed on to WheelApiMapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarApi
import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object SeminarApiMapper {
    /**
     * Each list field tolerates a null list, null items, items without their inner object and
     * items whose nested mapper returns null, and drops these rather than failing. seminarUsers is
     * always stored empty by this mapper.
     */
    fun map(api: SeminarApi, resProvider: ResProviderImpl): SeminarEntity =
        SeminarEntity(
            versionId = api.seminarVersionId,
            id = api.seminarId,
            loadedByDefault = api.loadedByDefault,
            isPrimary = api.isPrimary,
            name = api.name,
            shortName = api.shortName,
            description = api.description,
            descriptionHTML = api.descriptionHTML,
            seminarCountry = api.seminarCountry,
            seminarCity = api.seminarCity,
            seminarState = api.seminarState,
            seminarZip = api.seminarZip,
            seminarPeopleDisplayKind = api.seminarPeopleDisplayKind,
            showUserTitle = api.showUserTitle,
            showUserCompany = api.showUserCompany,
            showUserDepartment = api.showUserDepartment,
            startDateTime = fromDateToSQLite(getFixedStartDateTime(api, api.isVirtual ?: false).toDate()),
            endDateTime = fromDateToSQLite(getFixedEndDateTime(api, api.isVirtual ?: false).toDate()),
            seminarDateString = api.seminarDateString,
            introVideoPath = api.introVideoPath,
            imagePath = api.imagePath,
            ipadBackgroundImagePath = api.ipadBackgroundImagePath,
            iphoneBackgroundImagePath = api.iphoneBackgroundImagePath,
            ipadHomeLogoImagePath = api.ipadHomeLogoImagePath,
            iphoneHomeLogoImagePath = api.iphoneHomeLogoImagePath,
            clientLogoImage = api.clientLogoImage,
            siteBackgroundImagePath = api.siteBackgroundImagePath,
            siteImageInListPath = api.siteImageInListPath,
            iPhoneListImagePath = api.iPhoneListImagePath,
            webSiteListImagePath = api.webSiteListImagePath,
            topRightImagePath = api.topRightImagePath,
            detailsSmallImagePath = api.detailsSmallImagePath,
            seminarWheels = api.seminarWheels.orEmpty().filterNotNull().mapNotNull { it.seminarWheel }.mapNotNull { WheelApiMapper.map(it, resProvider) },
            companyWheels = api.companyWheels.orEmpty().filterNotNull().mapNotNull { it.seminarWheel }.mapNotNull { WheelApiMapper.mapCompany(it, resProvider) },
            seminarCompetes = api.seminarCompetes.orEmpty().filterNotNull().mapNotNull { it.seminarCompete }.mapNotNull { SeminarCompeteApiMapper.map(it) },
            welcomeLetter = WelcomeLetterApiMapper.map(api.welcomeLetter),
            agendaUrl = api.agendaUrl,
            supportMeetUps = api.supportMeetUps,
            leadScanning = api.leadScanning,
            leadScanningAttendeeToSession = api.leadScanningAttendeeToSession,
            showPhotos = api.showPhotos,
            autoConnectAttendees = api.autoConnectAttendees,
            supportMessaging = api.supportMessaging,
            supportMultipleReservationTypes = api.supportMultipleReservationTypes,
            supportElective = api.supportElective,
            roomaBookAdminUserId = api.roomaBookAdminUserId,
            supportQRCodes = api.supportQRCodes,
            isMultiLanguage = api.isMultiLanguage,
            location = LocationApiMapper.map(api.location),
            language = api.userLanguage?.let { LanguageModelApiMapper.map(it) },
            unit = api.unit,
            supportSeminarOpportunity = api.supportSeminarOpportunity,
            attendeeSignaturesRequired = api.attendeeSignaturesRequired,
            timeZoneId = api.timeZoneId,
            timeZoneAbbr = api.timeZoneAbbr,
            timeZoneOffsetMinutes = api.timeZoneOffsetMinutes,
            allowTracks = api.allowTracks,
            allowSeeingContactDetails = api.allowSeeingContactDetails,
            requestsTimeoutOverrideToSeconds = api.requestsTimeoutOverrideToSeconds,
            codeScanningFrontendLibrary = api.codeScanningFrontendLibrary,
            backgroundImageMotionPath = api.backgroundImageMotionPath,
            seminarUsers = emptyList(),
            companySettings = CompanySettingsApiMapper.map(api.companySettingsModelApi),
            reservationsCalendarURL = api.reservationsCalendarURL,
            countdownTimerDateUtc = fromDateToSQLite(api.countdownTimerDateUtc),
            checkInConfigModelEntity = AppointmentCheckInConfigurationApiMapper.map(api.checkInConfig),
            disableFeedAudienceParticipation = api.disableFeedAudienceParticipation,
            publicRegistrationUrl = api.publicRegistrationUrl,
            searchUserCriteria = api.searchUserCriteria,
            eventListViewType = api.eventListViewType,
            isVirtual = api.isVirtual,
            roomForReservationExists = api.roomForReservationExists,
            defaultProfileTeleconferenceType = api.defaultProfileTeleconferenceType,
            defaultProfileTeleconferenceTypeCompany = api.defaultProfileTeleconferenceTypeCompany
        )

    /**
     * Chooses the seminar start. Both map and getFixedEndDateTime call this, and every branch
     * returns a DateTime in UTC.
     */
    private fun getFixedStartDateTime(api: SeminarApi, isSeminarVirtual: Boolean): DateTime {
        val date = api.startDateTime
        val dateUTC = api.startDateTimeUTC

        return if (isSeminarVirtual && dateUTC != null) {
            // Virtual seminars: shift the UTC instant by the device zone offset
            val timeZoneOffset: Int = DateTimeZone.getDefault().getOffset(dateUTC.time)
            // Example: 08:00Z on a device in UTC+2 gives 10:00 in the UTC fields. The offset is
            // taken at that instant, so daylight saving in force on that date is counted.
            val timeInMillis = dateUTC.time + timeZoneOffset;
            DateTime(timeInMillis, DateTimeZone.UTC)
        } else {
            // This branch handles non-virtual seminars and virtual ones without startDateTimeUTC
            // by using startDateTime's millis. A null startDateTime throws NullPointerException
            // here.
            DateTime(date!!.time, DateTimeZone.UTC)
        }
    }

    /**
     * Follows getFixedStartDateTime for the end time, with an extra fallback for virtual seminars
     * that have a UTC start but no UTC end.
     */
    private fun getFixedEndDateTime(api: SeminarApi, isSeminarVirtual: Boolean): DateTime {
        val date = api.endDateTime
        val dateUTC = api.endDateTimeUTC

        // Cases are checked in order. Anything unmatched, including a virtual seminar with neither
        // UTC value, falls to endDateTime, which must then be non-null or a NullPointerException
        // is thrown.
        return when {
            isSeminarVirtual && dateUTC != null -> {
                // Uses the same device-offset shift as the start, so the start and end of a
                // virtual seminar are adjusted alike.
                val timeZoneOffset: Int = DateTimeZone.getDefault().getOffset(dateUTC.time)
                val timeInMillis = dateUTC.time + timeZoneOffset;
                DateTime(timeInMillis, DateTimeZone.UTC)
            }
            // Here the end is derived by passing the shifted start to withTimeAtEndOfDay, and
            // endDateTime is ignored.
            isSeminarVirtual && dateUTC == null && api.startDateTimeUTC != null -> {
                getFixedStartDateTime(api, isSeminarVirtual).withTimeAtEndOfDay()
            }
            else -> DateTime(date!!.time, DateTimeZone.UTC)
        }
    }
}
