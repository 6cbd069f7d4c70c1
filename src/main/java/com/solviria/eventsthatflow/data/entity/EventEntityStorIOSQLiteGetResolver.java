/*
 * Rebuilds an EventEntity from the current cursor row of the events table, reading every column by
 * a literal name. Each nullable number or flag is read only after checking the column for SQL
 * NULL, so the entity receives null rather than 0 or false. Text columns need no such check
 * because getString already returns null. disableChat is the only value read straight into a
 * primitive without that check. All values are then handed to the EventEntity constructor in one
 * positional call.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class EventEntityStorIOSQLiteGetResolver extends DefaultGetResolver<EventEntity> {
    @Override
    public EventEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Starts as null and is set only when the column holds a value. Without the check, getLong
        // would turn NULL into 0, and that could not be told apart from a stored id of 0.
        Long uniqueId = null;
        // getColumnIndex runs twice per column, once for the null test and once for the read. It
        // returns -1 when the query did not select the column, and isNull(-1) then fails, so the
        // query must include every column named in this method.
        if (!cursor.isNull(cursor.getColumnIndex("event_unique_id"))) {
            uniqueId = cursor.getLong(cursor.getColumnIndex("event_unique_id"));
        }
        Long eventId = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_event_id"))) {
            eventId = cursor.getLong(cursor.getColumnIndex("event_event_id"));
        }
        Long seminarVersionId = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_seminar_version_id"))) {
            seminarVersionId = cursor.getLong(cursor.getColumnIndex("event_seminar_version_id"));
        }
        // getString returns null for SQL NULL, so text fields pass straight through without a
        // guard.
        String entityEventType = cursor.getString(cursor.getColumnIndex("event_entity_event_type"));
        String originName = cursor.getString(cursor.getColumnIndex("event_origin_name"));
        String name = cursor.getString(cursor.getColumnIndex("event_name"));
        String subtitle = cursor.getString(cursor.getColumnIndex("event_subtitle"));
        String postSubTitle = cursor.getString(cursor.getColumnIndex("event_post_sub_title"));
        String description = cursor.getString(cursor.getColumnIndex("event_description"));
        Boolean isSplit = null;
        // Example: a stored 1 gives true, 0 gives false and NULL leaves null. Any other integer,
        // such as 2, also gives false, because only exactly 1 counts as true.
        if (!cursor.isNull(cursor.getColumnIndex("event_is_split"))) {
            isSplit = cursor.getInt(cursor.getColumnIndex("event_is_split")) == 1;
        }
        Long startDateTime = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_start_date_time"))) {
            startDateTime = cursor.getLong(cursor.getColumnIndex("event_start_date_time"));
        }
        Long endDateTime = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_end_date_time"))) {
            endDateTime = cursor.getLong(cursor.getColumnIndex("event_end_date_time"));
        }
        Boolean allDayEvent = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_all_day_event"))) {
            allDayEvent = cursor.getInt(cursor.getColumnIndex("event_all_day_event")) == 1;
        }
        String eventIphoneMediumImageUrl = cursor.getString(cursor.getColumnIndex("event_event_iphone_medium_image_url"));
        String eventIpadDetailImageUrl = cursor.getString(cursor.getColumnIndex("event_event_ipad_detail_image_url"));
        String locationOnIphoneImageUrl = cursor.getString(cursor.getColumnIndex("event_location_on_iphone_image_url"));
        Boolean showTimeAsAvailable = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_show_time_as_available"))) {
            showTimeAsAvailable = cursor.getInt(cursor.getColumnIndex("event_show_time_as_available")) == 1;
        }
        String speakers = cursor.getString(cursor.getColumnIndex("event_speakers"));
        Boolean evaluationAvailable = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_evaluation_available"))) {
            evaluationAvailable = cursor.getInt(cursor.getColumnIndex("event_evaluation_available")) == 1;
        }
        Long evaluationQuestionSetId = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_evaluation_question_set_id"))) {
            evaluationQuestionSetId = cursor.getLong(cursor.getColumnIndex("event_evaluation_question_set_id"));
        }
        String location = cursor.getString(cursor.getColumnIndex("event_location"));
        Boolean supportAskQuestion = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_support_ask_question"))) {
            supportAskQuestion = cursor.getInt(cursor.getColumnIndex("event_support_ask_question")) == 1;
        }
        Boolean isBreakout = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_is_breakout"))) {
            isBreakout = cursor.getInt(cursor.getColumnIndex("event_is_breakout")) == 1;
        }
        Boolean visibleForAllUsers = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_visible_for_all_users"))) {
            visibleForAllUsers = cursor.getInt(cursor.getColumnIndex("event_visible_for_all_users")) == 1;
        }
        // acceptStatus is read before attendeeStatus and passed to the constructor in that same
        // order. Both are Strings, so swapping them in the call would still compile.
        String acceptStatus = cursor.getString(cursor.getColumnIndex("event_accept_status"));
        String attendeeStatus = cursor.getString(cursor.getColumnIndex("event_attendee_status"));
        Long acceptStatusId = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_accept_status_id"))) {
            acceptStatusId = cursor.getLong(cursor.getColumnIndex("event_accept_status_id"));
        }
        Long roomId = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_room_id"))) {
            roomId = cursor.getLong(cursor.getColumnIndex("event_room_id"));
        }
        Long mapItemId = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_map_item_id"))) {
            mapItemId = cursor.getLong(cursor.getColumnIndex("event_map_item_id"));
        }
        Long locationDataId = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_location_data_id"))) {
            locationDataId = cursor.getLong(cursor.getColumnIndex("event_location_data_id"));
        }
        Boolean allowVotesForQuestions = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_allow_votes_for_questions"))) {
            allowVotesForQuestions = cursor.getInt(cursor.getColumnIndex("event_allow_votes_for_questions")) == 1;
        }
        Long lastModifiedUserId = null;
        if (!cursor.isNull(cursor.getColumnIndex("event_last_modified_user_id"))) {
            lastModifiedUserId = cursor.getLong(cursor.getColumnIndex("event_last_modified_user_id"));
        }
        // Read without a null check into a primitive, so a NULL here becomes false: getInt gives
        // 0, and 0 is not 1. Unlike the Boolean flags, this field can never reach the entity as
        // null.
        boolean disableChat = cursor.getInt(cursor.getColumnIndex("event_disable_chat")) == 1;
        // isElective and isUserInSeatList follow the same pattern as the earlier flags: null when
        // the column is NULL, otherwise true only for a stored 1.
        Boolean isElective =null;
        if (!cursor.isNull(cursor.getColumnIndex("event_is_elective")))
        {
            isElective=cursor.getInt(cursor.getColumnIndex("event_is_elective"))==1;
        }
        Boolean isUserInSeatList =null;
        if (!cursor.isNull(cursor.getColumnIndex("event_is_user_in_seat_list")))
        {
            isUserInSeatList=cursor.getInt(cursor.getColumnIndex("event_is_user_in_seat_list"))==1;
        }
        // Both teleconference fields are plain strings, and a NULL column reaches the entity as
        // null.
        String teleconferenceUrl  =cursor.getString(cursor.getColumnIndex("event_teleconference_url"));
        String teleconferenceDetails = cursor.getString(cursor.getColumnIndex("event_teleconference_details"));

        // The 37 arguments are positional, and many neighbours share a type; roomId, mapItemId and
        // locationDataId, for example, are all Long. A reordering in this call or in the
        // constructor compiles and silently assigns values to the wrong fields.
        return new EventEntity(uniqueId, eventId, seminarVersionId, entityEventType, originName, name,
                subtitle, postSubTitle, description, isSplit, startDateTime, endDateTime, allDayEvent,
                eventIphoneMediumImageUrl, eventIpadDetailImageUrl, locationOnIphoneImageUrl,
                showTimeAsAvailable,speakers, evaluationAvailable, evaluationQuestionSetId, location,
                supportAskQuestion,isBreakout,visibleForAllUsers,acceptStatus,attendeeStatus,
                acceptStatusId,roomId,mapItemId,locationDataId,allowVotesForQuestions,lastModifiedUserId, disableChat,
                isElective,isUserInSeatList,teleconferenceUrl,teleconferenceDetails);
    }
}
