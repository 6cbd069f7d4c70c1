/*
 * Turns an AppLogSyncQueueItemEntity into the statements StorIO needs to store it in the
 * app_log_data_queue table. StorIO's DefaultPutResolver first uses mapToUpdateQuery's table and id
 * filter to look for an existing row. It runs an update when a row matches and an insert built
 * from mapToInsertQuery otherwise. Both paths take their column values from mapToContentValues,
 * whose 71 literal keys match the column constants and CREATE TABLE list in
 * AppLogSyncQueueItemEntityTable in both name and order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class AppLogSyncQueueItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<AppLogSyncQueueItemEntity> {

    /**
     * Names only the table and no columns, because the row content comes from mapToContentValues;
     * this query is used only when the id lookup finds no existing row.
     */
    @Override
    public InsertQuery mapToInsertQuery(AppLogSyncQueueItemEntity object) {
        return InsertQuery.builder()
                .table(AppLogSyncQueueItemEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(AppLogSyncQueueItemEntity object) {
        // Binds the entity's id as the single argument of id = ?, and id is the table's primary
        // key, so both the existence check and the update reach at most one row; for an entity
        // with id 42, only the row with id 42 is looked up and rewritten.
        return UpdateQuery.builder()
                .table(AppLogSyncQueueItemEntityTable.NAME)
                .where("id = ?")
                .whereArgs(object.getId())
                .build();
    }

    /**
     * Puts every column, including id, on both insert and update; if a getter returns null the key
     * still holds a null value, so SQLite stores NULL and an update clears that column instead of
     * keeping its old value.
     */
    @Override
    public ContentValues mapToContentValues(AppLogSyncQueueItemEntity object) {
        // The capacity of 71 equals the number of keys put below; it is only a sizing hint, so a
        // wrong count costs a resize, not data, but each new column still needs its own put,
        // constant and CREATE TABLE entry.
        ContentValues contentValues = new ContentValues(71);

        // id is declared INTEGER PRIMARY KEY, so if this value is null on insert, SQLite assigns
        // the next rowid itself; a non-null value is stored as given.
        contentValues.put("id", object.getId());
        contentValues.put("podcast_id", object.getPodcastId());
        contentValues.put("track_number", object.getTrackNumber());
        contentValues.put("after_track_number", object.getAfterTrackNumber());
        contentValues.put("studycard_id", object.getStudycardId());
        contentValues.put("activity_id", object.getActivityId());
        contentValues.put("action_type", object.getActionType());
        contentValues.put("action_user_id", object.getActionUserId());
        contentValues.put("session_id", object.getSessionId());
        contentValues.put("webcast_id", object.getWebcastId());
        contentValues.put("presentation_id", object.getPresentationId());
        contentValues.put("content_type", object.getContentType());
        contentValues.put("from_slide_number", object.getFromSlideNumber());
        contentValues.put("from_slide_time", object.getFromSlideTime());
        contentValues.put("slide_number", object.getSlideNumber());
        contentValues.put("slide_time", object.getSlideTime());
        contentValues.put("step_number", object.getStepNumber());
        contentValues.put("from_section_number", object.getFromSectionNumber());
        contentValues.put("to_section_number", object.getToSectionNumber());
        contentValues.put("question_id", object.getQuestionId());
        contentValues.put("study_group_id", object.getStudyGroupId());
        contentValues.put("e_book_id", object.getEBookId());
        contentValues.put("digital_print_id", object.getDigitalPrintId());
        contentValues.put("interactive_video_id", object.getInteractiveVideoId());
        contentValues.put("from_page_number", object.getFromPageNumber());
        contentValues.put("to_page_number", object.getToPageNumber());
        contentValues.put("page_number", object.getPageNumber());
        contentValues.put("time", object.getTime());
        contentValues.put("number_of_visits", object.getNumberOfVisits());
        contentValues.put("casual_game_id", object.getCasualGameId());
        // game_level and game_level_finish_time are declared TEXT while the ids and counters
        // around them are INTEGER; SQLite's column affinity, not the Java type put here, decides
        // how the value is stored.
        contentValues.put("game_level", object.getGameLevel());
        contentValues.put("game_level_finish_time", object.getGameLevelFinishTime());
        contentValues.put("scorm_id", object.getScormId());
        contentValues.put("course_name", object.getCourseName());
        contentValues.put("simulation_name", object.getSimulationName());
        contentValues.put("simulation_progress", object.getSimulationProgress());
        contentValues.put("share_to_user_id", object.getShareToUserId());
        contentValues.put("progress", object.getProgress());
        contentValues.put("seminar_id", object.getSeminarId());
        contentValues.put("event_id", object.getEventId());
        contentValues.put("modality_entity_id", object.getModalityEntityId());
        contentValues.put("archived_html_page_id", object.getArchivedHtmlPageId());
        contentValues.put("experient_business_lead_id", object.getExperientBusinessLeadId());
        contentValues.put("entity_id", object.getEntityId());
        contentValues.put("section", object.getSection());
        contentValues.put("action_name", object.getActionName());
        contentValues.put("name", object.getName());
        contentValues.put("data", object.getData());
        contentValues.put("terms", object.getTerms());
        contentValues.put("question_set_id", object.getQuestionSetId());
        contentValues.put("note_id", object.getNoteId());
        contentValues.put("location", object.getLocation());
        contentValues.put("search", object.getSearch());
        contentValues.put("result", object.getResult());
        contentValues.put("bookmark", object.getBookmark());
        contentValues.put("open_modality", object.getOpenModality());
        contentValues.put("email", object.getEmail());
        contentValues.put("registered_url_id", object.getRegisteredUrlId());
        contentValues.put("message_instance_id", object.getMessageInstanceId());
        contentValues.put("code", object.getCode());
        contentValues.put("slide_player_id", object.getSlidePlayerId());
        contentValues.put("video_call_id", object.getVideoCallId());
        contentValues.put("program_id", object.getProgramId());
        contentValues.put("program_custom_record_id", object.getProgramCustomRecordId());
        contentValues.put("viewed_user_id", object.getViewedUserId());
        contentValues.put("to_user_id", object.getToUserId());
        contentValues.put("application_link_id", object.getApplicationLinkId());
        // action_date_time has TEXT affinity, so a number put here is converted and stored as
        // text; for example, 12345 comes back as the string 12345.
        contentValues.put("action_date_time", object.getActionDateTime());
        contentValues.put("logger_url", object.getLoggerUrl());
        contentValues.put("mass_notification_id", object.getMassNotificationId());
        contentValues.put("open_type", object.getOpenType());

        return contentValues;
    }
}
