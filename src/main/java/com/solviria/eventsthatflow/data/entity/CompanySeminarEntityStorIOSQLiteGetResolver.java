/*
 * Turns one seminar row into a CompanySeminarEntity by reading each column the entity takes, using
 * literal column names that must match the table's schema exactly. Numeric columns go through an
 * isNull check, so SQL NULL stays a null Long, Integer or Boolean. Text columns come straight from
 * getString, and integer flags become Boolean by comparison with 1. All the values then go to the
 * entity's constructor in one long positional list, whose order must follow the constructor's
 * parameters.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanySeminarEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanySeminarEntity> {

    /**
     * StorIO's default get calls this once per row. The cursor must already be on that row, and
     * its projection must include every column named here, because getColumnIndex returns -1 for
     * any name it lacks. This method neither moves nor closes the cursor; the caller keeps that.
     */
    @Override
    public CompanySeminarEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long versionId;
        // versionId and seminarId are both kept as Long, so a NULL key reads as null instead of 0.
        // Each name is looked up twice, once for the check and once for the read, and both lookups
        // give the same index.
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_version_id"))){
            versionId = cursor.getLong(cursor.getColumnIndex("company_seminar_version_id"));
        } else {
            versionId = null;
        }
        Long seminarId;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_id"))){
            seminarId = cursor.getLong(cursor.getColumnIndex("company_seminar_id"));
        } else {
            seminarId = null;
        }
        Boolean isPrimary;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_is_primary"))){
            // Flags convert with == 1: a stored 1 gives true, 0 or any other integer such as 2
            // gives false, and NULL gives null, so three states reach the entity.
            isPrimary = cursor.getInt(cursor.getColumnIndex("company_seminar_is_primary")) == 1;
        } else {
            isPrimary = null;
        }
        String name;
        // The delete resolver removes seminars by this same company_seminar_name column, so
        // renaming it means changing both literals.
        name = cursor.getString(cursor.getColumnIndex("company_seminar_name"));
        String shortName;
        shortName = cursor.getString(cursor.getColumnIndex("company_seminar_short_name"));
        String description;
        description = cursor.getString(cursor.getColumnIndex("company_seminar_description"));
        String descriptionHtml;
        descriptionHtml = cursor.getString(cursor.getColumnIndex("company_seminar_description_html"));
        String seminarCountry;
        // Location fields are read as stored: empty text stays empty, NULL becomes null, and
        // nothing is trimmed or defaulted.
        seminarCountry = cursor.getString(cursor.getColumnIndex("company_seminar_seminar_country"));
        String seminarCity;
        seminarCity = cursor.getString(cursor.getColumnIndex("company_seminar_seminar_city"));
        String seminarState;
        seminarState = cursor.getString(cursor.getColumnIndex("company_seminar_seminar_state"));
        String seminarZip;
        seminarZip = cursor.getString(cursor.getColumnIndex("company_seminar_seminar_zip"));
        String seminarPeopleDisplayKind;
        // The display kind is kept as the raw string; nothing here checks it against a fixed set
        // of values.
        seminarPeopleDisplayKind = cursor.getString(cursor.getColumnIndex("company_seminar_seminar_people_display_kind"));
        Boolean showUserTitle;
        // The three show-user flags follow the same three-state rule, so a NULL flag reaches the
        // entity as null, not false.
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_show_user_title"))){
            showUserTitle = cursor.getInt(cursor.getColumnIndex("company_seminar_show_user_title")) == 1;
        } else {
            showUserTitle = null;
        }
        Boolean showUserCompany;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_show_user_company"))){
            showUserCompany = cursor.getInt(cursor.getColumnIndex("company_seminar_show_user_company")) == 1;
        } else {
            showUserCompany = null;
        }
        Boolean showUserDepartment;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_show_user_department"))){
            showUserDepartment = cursor.getInt(cursor.getColumnIndex("company_seminar_show_user_department")) == 1;
        } else {
            showUserDepartment = null;
        }
        Long startDateTime;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_start_date_time"))){
            // Start and end are read as raw Long values with no conversion or timezone shift.
            // Whatever the writer stored reaches the entity unchanged, and NULL stays null.
            startDateTime = cursor.getLong(cursor.getColumnIndex("company_seminar_start_date_time"));
        } else {
            startDateTime = null;
        }
        Long endDateTime;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_end_date_time"))){
            endDateTime = cursor.getLong(cursor.getColumnIndex("company_seminar_end_date_time"));
        } else {
            endDateTime = null;
        }
        String seminarDateString;
        // The date string is read separately from the two timestamps and is never compared with
        // them.
        seminarDateString = cursor.getString(cursor.getColumnIndex("company_seminar_seminar_date_string"));
        String introVideoPath;
        introVideoPath = cursor.getString(cursor.getColumnIndex("company_seminar_intro_video_path"));
        String imagePath;
        // The image path columns that follow are all plain text passed straight through: NULL
        // stays null and empty text stays empty.
        imagePath = cursor.getString(cursor.getColumnIndex("company_seminar_image_path"));
        String ipadBackgroundImagePath;
        ipadBackgroundImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_ipad_background_image_path"));
        String iphoneBackgroundImagePath;
        iphoneBackgroundImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_iphone_background_image_path"));
        String ipadHomeLogoImagePath;
        ipadHomeLogoImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_ipad_home_logo_image_path"));
        String iphoneHomeLogoImagePath;
        iphoneHomeLogoImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_iphone_home_logo_image_path"));
        String clientLogoImage;
        clientLogoImage = cursor.getString(cursor.getColumnIndex("company_seminar_client_logo_image"));
        String siteBackgroundImagePath;
        siteBackgroundImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_site_background_image_path"));
        String siteImageInListPath;
        siteImageInListPath = cursor.getString(cursor.getColumnIndex("company_seminar_site_image_in_list_path"));
        String iPhoneListImagePath;
        // Unlike the iphone columns above, this literal has a capital P. Keep it spelled exactly
        // as where the column is created and written.
        iPhoneListImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_iPhone_list_image_path"));
        String websiteListImagePath;
        websiteListImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_website_list_image_path"));
        String topRightImagePath;
        topRightImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_top_right_image_path"));
        String detailsSmallImagePath;
        detailsSmallImagePath = cursor.getString(cursor.getColumnIndex("company_seminar_details_small_image_path"));
        String agendaUrl;
        agendaUrl = cursor.getString(cursor.getColumnIndex("company_seminar_agenda_url"));
        Boolean supportMeetUps;
        // The feature switches from here on share the flag rule, and none has a default: a NULL
        // switch reaches the entity as null, and callers decide how to treat it.
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_support_meet_ups"))){
            supportMeetUps = cursor.getInt(cursor.getColumnIndex("company_seminar_support_meet_ups")) == 1;
        } else {
            supportMeetUps = null;
        }
        Boolean leadScanning;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_lead_scanning"))){
            leadScanning = cursor.getInt(cursor.getColumnIndex("company_seminar_lead_scanning")) == 1;
        } else {
            leadScanning = null;
        }
        Boolean leadScanningAttendeeToSession;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_lead_scanning_attendee_to_session"))){
            leadScanningAttendeeToSession = cursor.getInt(cursor.getColumnIndex("company_seminar_lead_scanning_attendee_to_session")) == 1;
        } else {
            leadScanningAttendeeToSession = null;
        }
        Boolean showPhotos;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_show_photos"))){
            showPhotos = cursor.getInt(cursor.getColumnIndex("company_seminar_show_photos")) == 1;
        } else {
            showPhotos = null;
        }
        Boolean autoConnectAttendees;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_auto_connect_attendees"))){
            autoConnectAttendees = cursor.getInt(cursor.getColumnIndex("company_seminar_auto_connect_attendees")) == 1;
        } else {
            autoConnectAttendees = null;
        }
        Boolean supportMessaging;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_support_messaging"))){
            supportMessaging = cursor.getInt(cursor.getColumnIndex("company_seminar_support_messaging")) == 1;
        } else {
            supportMessaging = null;
        }
        Boolean supportMultipleReservationTypes;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_support_multiple_reservation_types"))){
            supportMultipleReservationTypes = cursor.getInt(cursor.getColumnIndex("company_seminar_support_multiple_reservation_types")) == 1;
        } else {
            supportMultipleReservationTypes = null;
        }
        Boolean supportElective;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_support_elective"))){
            supportElective = cursor.getInt(cursor.getColumnIndex("company_seminar_support_elective")) == 1;
        } else {
            supportElective = null;
        }
        Long roomBookAdminUserId;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_room_book_admin_user_id"))){
            // The admin user id is read with getLong, so ids beyond the int range keep their
            // value, and NULL gives a null id.
            roomBookAdminUserId = cursor.getLong(cursor.getColumnIndex("company_seminar_room_book_admin_user_id"));
        } else {
            roomBookAdminUserId = null;
        }
        Boolean supportQrCodes;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_support_qr_codes"))){
            supportQrCodes = cursor.getInt(cursor.getColumnIndex("company_seminar_support_qr_codes")) == 1;
        } else {
            supportQrCodes = null;
        }
        Boolean isMultiLanguage;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_is_multi_language"))){
            isMultiLanguage = cursor.getInt(cursor.getColumnIndex("company_seminar_is_multi_language")) == 1;
        } else {
            isMultiLanguage = null;
        }
        String unit;
        unit = cursor.getString(cursor.getColumnIndex("company_seminar_unit"));
        Boolean supportSeminarOpportunity;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_support_seminar_opportunity"))){
            supportSeminarOpportunity = cursor.getInt(cursor.getColumnIndex("company_seminar_support_seminar_opportunity")) == 1;
        } else {
            supportSeminarOpportunity = null;
        }
        Boolean attendeeSignaturesRequired;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_attendee_signatures_required"))){
            attendeeSignaturesRequired = cursor.getInt(cursor.getColumnIndex("company_seminar_attendee_signatures_required")) == 1;
        } else {
            attendeeSignaturesRequired = null;
        }
        String timezoneId;
        // The timezone id and abbreviation are read separately from the offset, with no
        // cross-check between them.
        timezoneId = cursor.getString(cursor.getColumnIndex("company_seminar_timezone_id"));
        String timezoneAbbr;
        timezoneAbbr = cursor.getString(cursor.getColumnIndex("company_seminar_timezone_abbr"));
        Integer timezoneOffsetMinutes;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_timezone_offset_minutes"))){
            // The offset goes through getInt into an Integer: a stored -300 becomes -300, and NULL
            // stays null instead of 0, so callers can tell a missing offset from a zero one.
            timezoneOffsetMinutes = cursor.getInt(cursor.getColumnIndex("company_seminar_timezone_offset_minutes"));
        } else {
            timezoneOffsetMinutes = null;
        }
        Boolean allowTracks;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_allow_tracks"))){
            allowTracks = cursor.getInt(cursor.getColumnIndex("company_seminar_allow_tracks")) == 1;
        } else {
            allowTracks = null;
        }
        Boolean allowSeeingContactDetails;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_allow_seeing_contact_details"))){
            allowSeeingContactDetails = cursor.getInt(cursor.getColumnIndex("company_seminar_allow_seeing_contact_details")) == 1;
        } else {
            allowSeeingContactDetails = null;
        }
        Long requestsTimeoutOverrideToSeconds;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_requests_timeout_override_to_seconds"))){
            // Read as a nullable Long, so a missing override is null and stays distinct from a
            // stored 0.
            requestsTimeoutOverrideToSeconds = cursor.getLong(cursor.getColumnIndex("company_seminar_requests_timeout_override_to_seconds"));
        } else {
            requestsTimeoutOverrideToSeconds = null;
        }
        String codeScanningFrontendLibrary;
        codeScanningFrontendLibrary = cursor.getString(cursor.getColumnIndex("company_seminar_code_scanning_frontend_library"));
        String backgroundImageMotionPath;
        backgroundImageMotionPath = cursor.getString(cursor.getColumnIndex("company_seminar_background_image_motion_path"));
        String reservationsCalendarUrl;
        reservationsCalendarUrl = cursor.getString(cursor.getColumnIndex("company_seminar_reservations_calendar_url"));
        Long countdownTimerDateUtc;
        if(!cursor.isNull(cursor.getColumnIndex("company_seminar_countdown_timer_date_utc"))){
            // The countdown value is passed through as the raw stored Long, with no unit or zone
            // conversion here.
            countdownTimerDateUtc = cursor.getLong(cursor.getColumnIndex("company_seminar_countdown_timer_date_utc"));
        } else {
            countdownTimerDateUtc = null;
        }
        boolean disableFeedAudienceParticipation;
        // This is a primitive boolean with no isNull check, so it is never null: a stored 1 gives
        // true and any other integer gives false.
        disableFeedAudienceParticipation = cursor.getInt(cursor.getColumnIndex("company_seminar_disable_feed_audience_participation")) == 1;
        String publicRegistrationUrl;
        publicRegistrationUrl = cursor.getString(cursor.getColumnIndex("company_seminar_public_registration_url"));
        String searchUserCriteria;
        searchUserCriteria = cursor.getString(cursor.getColumnIndex("company_seminar_search_user_criteria"));
        String eventListViewType;
        eventListViewType = cursor.getString(cursor.getColumnIndex("company_seminar_event_list_view_type"));
        // The arguments are positional. Swapping two neighbours of the same type, such as
        // startDateTime and endDateTime or two image paths, still compiles but fills the wrong
        // fields, so keep this order in step with the constructor.
        return new CompanySeminarEntity(versionId, seminarId, isPrimary, name,
                shortName, description, descriptionHtml, seminarCountry,
                seminarCity, seminarState, seminarZip, seminarPeopleDisplayKind,
                showUserTitle, showUserCompany, showUserDepartment, startDateTime,
                endDateTime, seminarDateString, introVideoPath, imagePath,
                ipadBackgroundImagePath, iphoneBackgroundImagePath, ipadHomeLogoImagePath,
                iphoneHomeLogoImagePath, clientLogoImage, siteBackgroundImagePath,
                siteImageInListPath, iPhoneListImagePath, websiteListImagePath,
                topRightImagePath, detailsSmallImagePath, agendaUrl, supportMeetUps,
                leadScanning, leadScanningAttendeeToSession, showPhotos,
                autoConnectAttendees, supportMessaging, supportMultipleReservationTypes,
                supportElective, roomBookAdminUserId, supportQrCodes,
                isMultiLanguage, unit, supportSeminarOpportunity,
                attendeeSignaturesRequired, timezoneId, timezoneAbbr,
                timezoneOffsetMinutes, allowTracks, allowSeeingContactDetails,
                requestsTimeoutOverrideToSeconds, codeScanningFrontendLibrary,
                backgroundImageMotionPath, reservationsCalendarUrl,
                countdownTimerDateUtc, disableFeedAudienceParticipation,
                publicRegistrationUrl, searchUserCriteria, eventListViewType);
    }

}
