/*
 * Turns one cursor row into an AppLogSyncQueueItemEntity, looking each column up by its literal
 * name, reading numeric cells only after an isNull check and text cells directly. All 71 values
 * are then handed positionally to the entity's constructor. It is the read side of the three
 * resolvers that AppLogSyncQueueItemEntitySQLiteTypeMapping registers, so a column added to the
 * table needs a matching read here and a constructor argument in the same position.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * Reads queue items back from app_log_data_queue by the same literal column names the put resolver
 * writes; NULL cells stay null.
 */
public class AppLogSyncQueueItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<AppLogSyncQueueItemEntity> {

    /**
     * StorIO calls this once per result row with the cursor already on that row, and nothing here
     * moves it. Every name below must be in the query's projection: for an absent column
     * getColumnIndex returns -1, and reading or null-checking index -1 fails instead of yielding
     * null.
     */
    @Override
    public AppLogSyncQueueItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Numeric cells go through isNull first because getLong or getInt on a NULL cell yields 0,
        // so an unset id would otherwise read back as id 0; with the check a NULL id stays null.
        Long id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getLong(cursor.getColumnIndex("id"));
        Long podcastId = cursor.isNull(cursor.getColumnIndex("podcast_id")) ? null : cursor.getLong(cursor.getColumnIndex("podcast_id"));
        // Counters and positions such as track numbers use getInt into Integer while ids use
        // getLong into Long; each local's type must match its constructor parameter, since Java
        // will not pass an Integer where a Long is expected.
        Integer trackNumber = cursor.isNull(cursor.getColumnIndex("track_number")) ? null : cursor.getInt(cursor.getColumnIndex("track_number"));
        Integer afterTrackNumber = cursor.isNull(cursor.getColumnIndex("after_track_number")) ? null : cursor.getInt(cursor.getColumnIndex("after_track_number"));
        Long studycardId = cursor.isNull(cursor.getColumnIndex("studycard_id")) ? null : cursor.getLong(cursor.getColumnIndex("studycard_id"));
        Long activityId = cursor.isNull(cursor.getColumnIndex("activity_id")) ? null : cursor.getLong(cursor.getColumnIndex("activity_id"));
        // Text columns need no isNull check: getString returns null for a NULL cell, so a missing
        // action_type simply comes through as null.
        String actionType = cursor.getString(cursor.getColumnIndex("action_type"));
        Long actionUserId = cursor.isNull(cursor.getColumnIndex("action_user_id")) ? null : cursor.getLong(cursor.getColumnIndex("action_user_id"));
        Long sessionId = cursor.isNull(cursor.getColumnIndex("session_id")) ? null : cursor.getLong(cursor.getColumnIndex("session_id"));
        Long webcastId = cursor.isNull(cursor.getColumnIndex("webcast_id")) ? null : cursor.getLong(cursor.getColumnIndex("webcast_id"));
        Long presentationId = cursor.isNull(cursor.getColumnIndex("presentation_id")) ? null : cursor.getLong(cursor.getColumnIndex("presentation_id"));
        // content_type is stored and read as an integer, not as text.
        Integer contentType = cursor.isNull(cursor.getColumnIndex("content_type")) ? null : cursor.getInt(cursor.getColumnIndex("content_type"));
        // The four slide cells are independent and nullable: a row that sets only slide_number to
        // 3 reads back as fromSlideNumber null, fromSlideTime null, slideNumber 3 and slideTime
        // null.
        Integer fromSlideNumber = cursor.isNull(cursor.getColumnIndex("from_slide_number")) ? null : cursor.getInt(cursor.getColumnIndex("from_slide_number"));
        Integer fromSlideTime = cursor.isNull(cursor.getColumnIndex("from_slide_time")) ? null : cursor.getInt(cursor.getColumnIndex("from_slide_time"));
        Integer slideNumber = cursor.isNull(cursor.getColumnIndex("slide_number")) ? null : cursor.getInt(cursor.getColumnIndex("slide_number"));
        Integer slideTime = cursor.isNull(cursor.getColumnIndex("slide_time")) ? null : cursor.getInt(cursor.getColumnIndex("slide_time"));
        Integer stepNumber = cursor.isNull(cursor.getColumnIndex("step_number")) ? null : cursor.getInt(cursor.getColumnIndex("step_number"));
        Integer fromSectionNumber = cursor.isNull(cursor.getColumnIndex("from_section_number")) ? null : cursor.getInt(cursor.getColumnIndex("from_section_number"));
        Integer toSectionNumber = cursor.isNull(cursor.getColumnIndex("to_section_number")) ? null : cursor.getInt(cursor.getColumnIndex("to_section_number"));
        // question_id here and question_set_id further down are separate Long columns; a row can
        // carry one, both or neither.
        Long questionId = cursor.isNull(cursor.getColumnIndex("question_id")) ? null : cursor.getLong(cursor.getColumnIndex("question_id"));
        Long studyGroupId = cursor.isNull(cursor.getColumnIndex("study_group_id")) ? null : cursor.getLong(cursor.getColumnIndex("study_group_id"));
        Long eBookId = cursor.isNull(cursor.getColumnIndex("e_book_id")) ? null : cursor.getLong(cursor.getColumnIndex("e_book_id"));
        Long digitalPrintId = cursor.isNull(cursor.getColumnIndex("digital_print_id")) ? null : cursor.getLong(cursor.getColumnIndex("digital_print_id"));
        Long interactiveVideoId = cursor.isNull(cursor.getColumnIndex("interactive_video_id")) ? null : cursor.getLong(cursor.getColumnIndex("interactive_video_id"));
        Integer fromPageNumber = cursor.isNull(cursor.getColumnIndex("from_page_number")) ? null : cursor.getInt(cursor.getColumnIndex("from_page_number"));
        Integer toPageNumber = cursor.isNull(cursor.getColumnIndex("to_page_number")) ? null : cursor.getInt(cursor.getColumnIndex("to_page_number"));
        Integer pageNumber = cursor.isNull(cursor.getColumnIndex("page_number")) ? null : cursor.getInt(cursor.getColumnIndex("page_number"));
        // time goes through getInt, so a stored value comes back unchanged only if it fits in 32
        // bits.
        Integer time = cursor.isNull(cursor.getColumnIndex("time")) ? null : cursor.getInt(cursor.getColumnIndex("time"));
        Integer numberOfVisits = cursor.isNull(cursor.getColumnIndex("number_of_visits")) ? null : cursor.getInt(cursor.getColumnIndex("number_of_visits"));
        Long casualGameId = cursor.isNull(cursor.getColumnIndex("casual_game_id")) ? null : cursor.getLong(cursor.getColumnIndex("casual_game_id"));
        // Game level and its finish time are read as strings, so whatever text was stored returns
        // as is, with no conversion to numbers or times.
        String gameLevel = cursor.getString(cursor.getColumnIndex("game_level"));
        String gameLevelFinishTime = cursor.getString(cursor.getColumnIndex("game_level_finish_time"));
        Long scormId = cursor.isNull(cursor.getColumnIndex("scorm_id")) ? null : cursor.getLong(cursor.getColumnIndex("scorm_id"));
        String courseName = cursor.getString(cursor.getColumnIndex("course_name"));
        String simulationName = cursor.getString(cursor.getColumnIndex("simulation_name"));
        String simulationProgress = cursor.getString(cursor.getColumnIndex("simulation_progress"));
        // share_to_user_id, viewed_user_id and to_user_id are separate nullable Longs; a row may
        // set any one of them without the others.
        Long shareToUserId = cursor.isNull(cursor.getColumnIndex("share_to_user_id")) ? null : cursor.getLong(cursor.getColumnIndex("share_to_user_id"));
        // progress is read as a Long, wider than the Integer counters around it.
        Long progress = cursor.isNull(cursor.getColumnIndex("progress")) ? null : cursor.getLong(cursor.getColumnIndex("progress"));
        Long seminarId = cursor.isNull(cursor.getColumnIndex("seminar_id")) ? null : cursor.getLong(cursor.getColumnIndex("seminar_id"));
        Long eventId = cursor.isNull(cursor.getColumnIndex("event_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_id"));
        // modality_entity_id and entity_id are read independently; nothing here relates or
        // validates them.
        Long modalityEntityId = cursor.isNull(cursor.getColumnIndex("modality_entity_id")) ? null : cursor.getLong(cursor.getColumnIndex("modality_entity_id"));
        Long archivedHtmlPageId = cursor.isNull(cursor.getColumnIndex("archived_html_page_id")) ? null : cursor.getLong(cursor.getColumnIndex("archived_html_page_id"));
        Long experientBusinessLeadId = cursor.isNull(cursor.getColumnIndex("experient_business_lead_id")) ? null : cursor.getLong(cursor.getColumnIndex("experient_business_lead_id"));
        Long entityId = cursor.isNull(cursor.getColumnIndex("entity_id")) ? null : cursor.getLong(cursor.getColumnIndex("entity_id"));
        String section = cursor.getString(cursor.getColumnIndex("section"));
        String actionName = cursor.getString(cursor.getColumnIndex("action_name"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        // data and terms come back as raw strings; nothing here parses or checks their content.
        String data = cursor.getString(cursor.getColumnIndex("data"));
        String terms = cursor.getString(cursor.getColumnIndex("terms"));
        Long questionSetId = cursor.isNull(cursor.getColumnIndex("question_set_id")) ? null : cursor.getLong(cursor.getColumnIndex("question_set_id"));
        // note_id is the only id column read with getInt into an Integer; every other id column
        // goes through getLong.
        Integer noteId = cursor.isNull(cursor.getColumnIndex("note_id")) ? null : cursor.getInt(cursor.getColumnIndex("note_id"));
        String location = cursor.getString(cursor.getColumnIndex("location"));
        String search = cursor.getString(cursor.getColumnIndex("search"));
        String result = cursor.getString(cursor.getColumnIndex("result"));
        String bookmark = cursor.getString(cursor.getColumnIndex("bookmark"));
        String openModality = cursor.getString(cursor.getColumnIndex("open_modality"));
        String email = cursor.getString(cursor.getColumnIndex("email"));
        Long registeredUrlId = cursor.isNull(cursor.getColumnIndex("registered_url_id")) ? null : cursor.getLong(cursor.getColumnIndex("registered_url_id"));
        Long messageInstanceId = cursor.isNull(cursor.getColumnIndex("message_instance_id")) ? null : cursor.getLong(cursor.getColumnIndex("message_instance_id"));
        String code = cursor.getString(cursor.getColumnIndex("code"));
        Long slidePlayerId = cursor.isNull(cursor.getColumnIndex("slide_player_id")) ? null : cursor.getLong(cursor.getColumnIndex("slide_player_id"));
        Long videoCallId = cursor.isNull(cursor.getColumnIndex("video_call_id")) ? null : cursor.getLong(cursor.getColumnIndex("video_call_id"));
        Long programId = cursor.isNull(cursor.getColumnIndex("program_id")) ? null : cursor.getLong(cursor.getColumnIndex("program_id"));
        Long programCustomRecordId = cursor.isNull(cursor.getColumnIndex("program_custom_record_id")) ? null : cursor.getLong(cursor.getColumnIndex("program_custom_record_id"));
        Long viewedUserId = cursor.isNull(cursor.getColumnIndex("viewed_user_id")) ? null : cursor.getLong(cursor.getColumnIndex("viewed_user_id"));
        Long toUserId = cursor.isNull(cursor.getColumnIndex("to_user_id")) ? null : cursor.getLong(cursor.getColumnIndex("to_user_id"));
        Long applicationLinkId = cursor.isNull(cursor.getColumnIndex("application_link_id")) ? null : cursor.getLong(cursor.getColumnIndex("application_link_id"));
        // action_date_time stays the stored string; no date parsing happens here, so its format is
        // whatever the writer stored.
        String actionDateTime = cursor.getString(cursor.getColumnIndex("action_date_time"));
        String loggerUrl = cursor.getString(cursor.getColumnIndex("logger_url"));
        Long massNotificationId = cursor.isNull(cursor.getColumnIndex("mass_notification_id")) ? null : cursor.getLong(cursor.getColumnIndex("mass_notification_id"));
        String openType = cursor.getString(cursor.getColumnIndex("open_type"));
        // Arguments are positional and long runs share a type, such as the Long ids or the Integer
        // slide and page counters, so swapping two neighbours still compiles and silently moves a
        // value into the wrong field. The order must follow the AppLogSyncQueueItemEntity
        // constructor exactly; the locals above are declared in the same order, which keeps the
        // two lists easy to compare.
        return new AppLogSyncQueueItemEntity(
                id, podcastId, trackNumber, afterTrackNumber, studycardId, activityId,
                actionType, actionUserId, sessionId, webcastId, presentationId, contentType,
                fromSlideNumber, fromSlideTime, slideNumber, slideTime, stepNumber,
                fromSectionNumber, toSectionNumber, questionId, studyGroupId, eBookId,
                digitalPrintId, interactiveVideoId, fromPageNumber, toPageNumber,
                pageNumber, time, numberOfVisits, casualGameId, gameLevel,
                gameLevelFinishTime, scormId, courseName, simulationName,
                simulationProgress, shareToUserId, progress, seminarId, eventId,
                modalityEntityId, archivedHtmlPageId, experientBusinessLeadId, entityId,
                section, actionName, name, data, terms, questionSetId, noteId, location,
                search, result, bookmark, openModality, email, registeredUrlId,
                messageInstanceId, code, slidePlayerId, videoCallId, programId,
                programCustomRecordId, viewedUserId, toUserId, applicationLinkId,
                actionDateTime, loggerUrl, massNotificationId, openType);
    }
}
