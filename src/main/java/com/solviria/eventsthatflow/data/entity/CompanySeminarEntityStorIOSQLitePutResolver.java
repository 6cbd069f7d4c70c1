/*
 * Turns a CompanySeminarEntity into the queries and column values that StorIO needs to write one
 * row of company_seminar_table. StorIO's default put combines the three overrides. It looks for
 * rows that match mapToUpdateQuery's where clause, then updates the match with
 * mapToContentValues's values, or runs mapToInsertQuery with the same values when nothing matches.
 * The entity's name is the match key, which agrees with company_seminar_name being the table's
 * primary key in CompanySeminarEntityTable. Column names here are string literals and must stay
 * identical to those in CompanySeminarEntityTable and its CREATE TABLE text.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanySeminarEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanySeminarEntity> {

    /**
     * Only the table is set because the row's contents come from mapToContentValues, so an insert
     * also writes the name that serves as the primary key.
     */
    @Override
    public InsertQuery mapToInsertQuery(CompanySeminarEntity object) {
        return InsertQuery.builder()
                .table("company_seminar_table")
                .build();
    }

    /**
     * Rows are matched by name, so two entities with the same name map to one row and the later
     * put overwrites the earlier one. An entity whose name has changed finds no match and goes in
     * as a new row, leaving the row under the old name in place.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(CompanySeminarEntity object) {
        return UpdateQuery.builder()
                .table("company_seminar_table")
                .where("company_seminar_name = ?")
                .whereArgs(object.getName())
                .build();
    }

    /**
     * Produces a value for every column of the table, so each put rewrites the whole row, not only
     * the fields that changed.
     */
    @Override
    public ContentValues mapToContentValues(CompanySeminarEntity object) {
        // The capacity of 60 equals the number of put calls below. It is only a sizing hint, so a
        // mismatch after adding columns costs speed, not correctness.
        final ContentValues contentValues = new ContentValues(60);
        contentValues.put("company_seminar_version_id", object.getVersionId());
        contentValues.put("company_seminar_id", object.getId());
        // The table declares this column INTEGER, as it does for the show, support, allow and
        // lead-scanning flags further down.
        contentValues.put("company_seminar_is_primary", object.isPrimary());
        // The name is both a stored value and the update key, so an update writes it back
        // unchanged and an insert fills the primary key with it.
        contentValues.put("company_seminar_name", object.getName());
        contentValues.put("company_seminar_short_name", object.getShortName());
        contentValues.put("company_seminar_description", object.getDescription());
        contentValues.put("company_seminar_description_html", object.getDescriptionHTML());
        contentValues.put("company_seminar_seminar_country", object.getSeminarCountry());
        contentValues.put("company_seminar_seminar_city", object.getSeminarCity());
        contentValues.put("company_seminar_seminar_state", object.getSeminarState());
        contentValues.put("company_seminar_seminar_zip", object.getSeminarZip());
        contentValues.put("company_seminar_seminar_people_display_kind", object.getSeminarPeopleDisplayKind());
        contentValues.put("company_seminar_show_user_title", object.getShowUserTitle());
        contentValues.put("company_seminar_show_user_company", object.getShowUserCompany());
        contentValues.put("company_seminar_show_user_department", object.getShowUserDepartment());
        // Start and end times go into INTEGER columns, while the date string two lines down goes
        // into a TEXT column.
        contentValues.put("company_seminar_start_date_time", object.getStartDateTime());
        contentValues.put("company_seminar_end_date_time", object.getEndDateTime());
        contentValues.put("company_seminar_seminar_date_string", object.getSeminarDateString());
        contentValues.put("company_seminar_intro_video_path", object.getIntroVideoPath());
        contentValues.put("company_seminar_image_path", object.getImagePath());
        contentValues.put("company_seminar_ipad_background_image_path", object.getIpadBackgroundImagePath());
        contentValues.put("company_seminar_iphone_background_image_path", object.getIphoneBackgroundImagePath());
        contentValues.put("company_seminar_ipad_home_logo_image_path", object.getIpadHomeLogoImagePath());
        contentValues.put("company_seminar_iphone_home_logo_image_path", object.getIphoneHomeLogoImagePath());
        contentValues.put("company_seminar_client_logo_image", object.getClientLogoImage());
        contentValues.put("company_seminar_site_background_image_path", object.getSiteBackgroundImagePath());
        contentValues.put("company_seminar_site_image_in_list_path", object.getSiteImageInListPath());
        contentValues.put("company_seminar_iPhone_list_image_path", object.getIPhoneListImagePath());
        contentValues.put("company_seminar_website_list_image_path", object.getWebSiteListImagePath());
        contentValues.put("company_seminar_top_right_image_path", object.getTopRightImagePath());
        contentValues.put("company_seminar_details_small_image_path", object.getDetailsSmallImagePath());
        contentValues.put("company_seminar_agenda_url", object.getAgendaUrl());
        contentValues.put("company_seminar_support_meet_ups", object.getSupportMeetUps());
        contentValues.put("company_seminar_lead_scanning", object.getLeadScanning());
        contentValues.put("company_seminar_lead_scanning_attendee_to_session", object.getLeadScanningAttendeeToSession());
        contentValues.put("company_seminar_show_photos", object.getShowPhotos());
        contentValues.put("company_seminar_auto_connect_attendees", object.getAutoConnectAttendees());
        contentValues.put("company_seminar_support_messaging", object.getSupportMessaging());
        contentValues.put("company_seminar_support_multiple_reservation_types", object.getSupportMultipleReservationTypes());
        contentValues.put("company_seminar_support_elective", object.getSupportElective());
        contentValues.put("company_seminar_room_book_admin_user_id", object.getRoomBookAdminUserId());
        contentValues.put("company_seminar_support_qr_codes", object.getSupportQRCodes());
        contentValues.put("company_seminar_is_multi_language", object.isMultiLanguage());
        contentValues.put("company_seminar_unit", object.getUnit());
        contentValues.put("company_seminar_support_seminar_opportunity", object.getSupportSeminarOpportunity());
        contentValues.put("company_seminar_attendee_signatures_required", object.getAttendeeSignaturesRequired());
        contentValues.put("company_seminar_timezone_id", object.getTimeZoneId());
        contentValues.put("company_seminar_timezone_abbr", object.getTimeZoneAbbr());
        contentValues.put("company_seminar_timezone_offset_minutes", object.getTimeZoneOffsetMinutes());
        contentValues.put("company_seminar_allow_tracks", object.getAllowTracks());
        contentValues.put("company_seminar_allow_seeing_contact_details", object.getAllowSeeingContactDetails());
        contentValues.put("company_seminar_requests_timeout_override_to_seconds", object.getRequestsTimeoutOverrideToSeconds());
        contentValues.put("company_seminar_code_scanning_frontend_library", object.getCodeScanningFrontendLibrary());
        contentValues.put("company_seminar_background_image_motion_path", object.getBackgroundImageMotionPath());
        contentValues.put("company_seminar_reservations_calendar_url", object.getReservationsCalendarURL());
        contentValues.put("company_seminar_countdown_timer_date_utc", object.getCountdownTimerDateUtc());
        contentValues.put("company_seminar_disable_feed_audience_participation", object.getDisableFeedAudienceParticipation());
        contentValues.put("company_seminar_public_registration_url", object.getPublicRegistrationUrl());
        contentValues.put("company_seminar_search_user_criteria", object.getSearchUserCriteria());
        // ContentValues is keyed by column name, so the order of the puts has no effect on the
        // row; they follow the CREATE TABLE order only to make cross-checking easy.
        contentValues.put("company_seminar_event_list_view_type", object.getEventListViewType());
        return contentValues;
    }
}
