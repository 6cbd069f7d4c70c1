/*
 * Maps one row of the company seminar SQLite table to a Kotlin object through StorIO3, whose
 * annotation processing builds the read, write and delete mappings from the annotations here. Each
 * row is read by calling the annotated constructor with one value per column, so the column list
 * and the constructor parameters must stay in step. The properties declared in the class body hold
 * related objects; they have no column annotation, so the StorIO mapping never fills or saves them
 * and other code has to attach and store them itself.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The key column is the seminar name rather than the version or id columns, so StorIO matches an
 * existing row by name: saving a second entity with the same name updates that row instead of
 * adding one. Every column is nullable except disableFeedAudienceParticipation, which the
 * constructor requires to be a real Boolean. Renaming a column string here changes the table
 * layout that the mapping expects.
 */
@StorIOSQLiteType(table = "company_seminar_table")
data class CompanySeminarEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "company_seminar_version_id")
        var versionId: Long?,
        @StorIOSQLiteColumn(name = "company_seminar_id")
        var id: Long?,
        @StorIOSQLiteColumn(name = "company_seminar_is_primary")
        var isPrimary: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_name", key = true)
        var name: String?,
        @StorIOSQLiteColumn(name = "company_seminar_short_name")
        var shortName: String?,
        @StorIOSQLiteColumn(name = "company_seminar_description")
        var description: String?,
        @StorIOSQLiteColumn(name = "company_seminar_description_html")
        var descriptionHTML: String?,
        @StorIOSQLiteColumn(name = "company_seminar_seminar_country")
        var seminarCountry: String?,
        @StorIOSQLiteColumn(name = "company_seminar_seminar_city")
        var seminarCity: String?,
        @StorIOSQLiteColumn(name = "company_seminar_seminar_state")
        var seminarState: String?,
        @StorIOSQLiteColumn(name = "company_seminar_seminar_zip")
        var seminarZip: String?,
        @StorIOSQLiteColumn(name = "company_seminar_seminar_people_display_kind")
        var seminarPeopleDisplayKind: String?,
        @StorIOSQLiteColumn(name = "company_seminar_show_user_title")
        var showUserTitle: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_show_user_company")
        var showUserCompany: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_show_user_department")
        var showUserDepartment: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_start_date_time")
        var startDateTime: Long?,
        @StorIOSQLiteColumn(name = "company_seminar_end_date_time")
        var endDateTime: Long?,
        @StorIOSQLiteColumn(name = "company_seminar_seminar_date_string")
        var seminarDateString: String?,
        @StorIOSQLiteColumn(name = "company_seminar_intro_video_path")
        var introVideoPath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_image_path")
        var imagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_ipad_background_image_path")
        var ipadBackgroundImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_iphone_background_image_path")
        var iphoneBackgroundImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_ipad_home_logo_image_path")
        var ipadHomeLogoImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_iphone_home_logo_image_path")
        var iphoneHomeLogoImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_client_logo_image")
        var clientLogoImage: String?,
        @StorIOSQLiteColumn(name = "company_seminar_site_background_image_path")
        var siteBackgroundImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_site_image_in_list_path")
        var siteImageInListPath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_iPhone_list_image_path")
        var iPhoneListImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_website_list_image_path")
        var webSiteListImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_top_right_image_path")
        var topRightImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_details_small_image_path")
        var detailsSmallImagePath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_agenda_url")
        var agendaUrl: String?,
        @StorIOSQLiteColumn(name = "company_seminar_support_meet_ups")
        var supportMeetUps: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_lead_scanning")
        var leadScanning: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_lead_scanning_attendee_to_session")
        var leadScanningAttendeeToSession: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_show_photos")
        var showPhotos: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_auto_connect_attendees")
        var autoConnectAttendees: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_support_messaging")
        var supportMessaging: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_support_multiple_reservation_types")
        var supportMultipleReservationTypes: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_support_elective")
        var supportElective: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_room_book_admin_user_id")
        var roomBookAdminUserId: Long?,
        @StorIOSQLiteColumn(name = "company_seminar_support_qr_codes")
        var supportQRCodes: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_is_multi_language")
        var isMultiLanguage: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_unit")
        var unit: String?,
        @StorIOSQLiteColumn(name = "company_seminar_support_seminar_opportunity")
        var supportSeminarOpportunity: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_attendee_signatures_required")
        var attendeeSignaturesRequired: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_timezone_id")
        var timeZoneId: String?,
        @StorIOSQLiteColumn(name = "company_seminar_timezone_abbr")
        var timeZoneAbbr: String?,
        @StorIOSQLiteColumn(name = "company_seminar_timezone_offset_minutes")
        var timeZoneOffsetMinutes: Int?,
        @StorIOSQLiteColumn(name = "company_seminar_allow_tracks")
        var allowTracks: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_allow_seeing_contact_details")
        var allowSeeingContactDetails: Boolean?,
        @StorIOSQLiteColumn(name = "company_seminar_requests_timeout_override_to_seconds")
        var requestsTimeoutOverrideToSeconds: Long?,
        @StorIOSQLiteColumn(name = "company_seminar_code_scanning_frontend_library")
        var codeScanningFrontendLibrary: String?,
        @StorIOSQLiteColumn(name = "company_seminar_background_image_motion_path")
        var backgroundImageMotionPath: String?,
        @StorIOSQLiteColumn(name = "company_seminar_reservations_calendar_url")
        var reservationsCalendarURL: String?,
        @StorIOSQLiteColumn(name = "company_seminar_countdown_timer_date_utc")
        var countdownTimerDateUtc: Long?,
        @StorIOSQLiteColumn(name = "company_seminar_disable_feed_audience_participation")
        var disableFeedAudienceParticipation: Boolean,
        @StorIOSQLiteColumn(name = "company_seminar_public_registration_url")
        var publicRegistrationUrl: String?,
        @StorIOSQLiteColumn(name = "company_seminar_search_user_criteria")
        var searchUserCriteria: String?,
        @StorIOSQLiteColumn(name = "company_seminar_event_list_view_type")
        var eventListViewType: String?) {

    // Declared in the class body, not the constructor, so this property and the ones below are
    // outside the data class equals, hashCode, toString and copy. Two entities with the same
    // columns compare equal even if their attached objects differ, and copy() returns an object
    // with this left at null. A row read from the table also starts with null here until other
    // code sets it.
    var welcomeLetter: WelcomeLetterEntity? = null
    // Has no column annotation, so StorIO neither saves nor loads it with the row; a row read from
    // the table leaves it null until other code assigns it.
    var location: LocationEntity? = null
    // Starts as null and is never filled by the row mapping, so code that reads it must handle
    // null even on an entity loaded from the table.
    var language: LanguageModelEntity? = null
    // Holds the company settings for this seminar only in memory; writing the entity through
    // StorIO does not save this object.
    var companySettings: CompanySettingsEntity? = null
    // Like the other body properties, it stays null after a read and is dropped by copy(), so it
    // has to be assigned again wherever an entity is rebuilt.
    var checkInConfigModelEntity: CheckInConfigModelEntity? = null
    // Starts as an empty list rather than null, so callers can iterate it without a null check; an
    // entity loaded from the table holds an empty list here until other code fills it.
    var seminarWheels: List<SeminarWheelEntity> = listOf()
    // Empty by default and not part of the row mapping, so an empty list can mean either that none
    // exist or that none were attached.
    var companyWheels: List<CompanyWheelEntity> = listOf()
    // Also starts empty and is not compared by equals, so two entities can be equal while holding
    // different lists here.
    var seminarCompetes: List<SeminarCompeteEntity> = listOf()
    // Starts empty and is neither saved nor loaded with the seminar row; copy() gives the new
    // object a fresh empty list, not this one.
    var seminarUsers: List<SeminarUserEntity> = listOf()

}
