/*
 * Turns an EventEntity into the SQL pieces StorIO needs to write it to the events table. StorIO's
 * put uses mapToUpdateQuery to match an existing row by its unique id. mapToContentValues supplies
 * every column value. mapToInsertQuery names the table for the case where no row matches. All
 * column names come from EventEntityTable, so renaming a column there changes both this write path
 * and the schema that createTable builds.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

@SuppressWarnings("unused")
public class EventEntityStorIOSQLitePutResolver extends DefaultPutResolver<EventEntity> {

    /**
     * Names only the table; the columns to insert come from mapToContentValues, so an insert
     * writes all 37 values, including the unique id.
     */
    @Override
    public InsertQuery mapToInsertQuery(EventEntity object) {
        return InsertQuery.builder().table(EventEntityTable.NAME).build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(EventEntity object) {
        // Matches the row on event_unique_id, the table's INTEGER PRIMARY KEY, bound as a "?"
        // argument rather than joined into the SQL text. A put of an entity whose unique id
        // already exists therefore updates that row instead of adding a second one.
        return UpdateQuery.builder().table(EventEntityTable.NAME).where(EventEntityTable.UNIQUE_ID_COLUMN + " = ?").whereArgs(object.getUniqueId()).build();
    }

    @Override
    public ContentValues mapToContentValues(EventEntity object) {
        // The capacity of 37 equals the number of put calls below and the number of columns in the
        // events table; keep the three in step when adding a field.
        ContentValues args = new ContentValues(37);
        // Writing the unique id lets an insert keep the entity's own key; a null here in an
        // INTEGER PRIMARY KEY column would make SQLite pick the next rowid instead.
        args.put(EventEntityTable.UNIQUE_ID_COLUMN, object.getUniqueId());
        args.put(EventEntityTable.EVENT_ID_COLUMN, object.getEventId());
        args.put(EventEntityTable.SEMINAR_VERSION_ID_COLUMN, object.getSeminarVersionId());
        args.put(EventEntityTable.ENTITY_EVENT_TYPE_COLUMN, object.getEntityEventType());
        args.put(EventEntityTable.ORIGIN_NAME_COLUMN, object.getOriginName());
        args.put(EventEntityTable.NAME_COLUMN, object.getName());
        args.put(EventEntityTable.SUBTITLE_COLUMN, object.getSubtitle());
        args.put(EventEntityTable.POST_SUB_TITLE_COLUMN, object.getPostSubTitle());
        args.put(EventEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        args.put(EventEntityTable.SPLIT_COLUMN, object.getSplit());
        args.put(EventEntityTable.START_DATE_TIME_COLUMN, object.getStartDateTime());
        args.put(EventEntityTable.END_DATE_TIME_COLUMN, object.getEndDateTime());
        args.put(EventEntityTable.ALL_DAY_EVENT_COLUMN, object.getAllDayEvent());
        args.put(EventEntityTable.EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN, object.getEventIphoneMediumImageUrl());
        args.put(EventEntityTable.EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN, object.getEventIpadDetailImageUrl());
        args.put(EventEntityTable.LOCATION_ON_IPHONE_IMAGE_URL_COLUMN, object.getLocationOnIphoneImageUrl());
        args.put(EventEntityTable.SHOW_TIME_AS_AVAILABLE_COLUMN, object.getShowTimeAsAvailable());
        args.put(EventEntityTable.SPEAKERS_COLUMN, object.getSpeakers());
        args.put(EventEntityTable.EVALUATION_AVAILABLE_COLUMN, object.getEvaluationAvailable());
        args.put(EventEntityTable.EVALUATION_QUESTION_SET_ID_COLUMN, object.getEvaluationQuestionSetId());
        args.put(EventEntityTable.LOCATION_COLUMN, object.getLocation());
        args.put(EventEntityTable.SUPPORT_ASK_QUESTION_COLUMN, object.getSupportAskQuestion());
        args.put(EventEntityTable.BREAKOUT_COLUMN, object.getBreakout());
        args.put(EventEntityTable.VISIBLE_FOR_ALL_USERS_COLUMN, object.getVisibleForAllUsers());
        args.put(EventEntityTable.ACCEPT_STATUS_COLUMN, object.getAcceptStatus());
        args.put(EventEntityTable.ATTENDEE_STATUS_COLUMN, object.getAttendeeStatus());
        args.put(EventEntityTable.ACCEPT_STATUS_ID_COLUMN, object.getAcceptStatusId());
        args.put(EventEntityTable.ROOMID_COLUMN, object.get_room_id());
        args.put(EventEntityTable.MAPITEMID_COLUMN, object.get_map_item_id());
        args.put(EventEntityTable.LOCATION_DATA_ID_COLUMN, object.getLocationDataId());
        args.put(EventEntityTable.ALLOW_VOTES_FOR_QUESTIONS_COLUMN, object.getAllowVotesForQuestions());
        args.put(EventEntityTable.LAST_MODIFIED_USER_I_D_COLUMN, object.getLastModifiedUserID());
        args.put(EventEntityTable.DISABLE_CHAT_COLUMN, object.getDisableChat());
        args.put(EventEntityTable.IS_ELECTIVE_COLUMN, object.isElective());
        args.put(EventEntityTable.IS_USER_IN_SEATS_LIST_COLUMN, object.isUserInSeatsList());
        args.put(EventEntityTable.TELECONFERENCE_URL_COLUMN, object.getTeleconferenceUrl());
        args.put(EventEntityTable.TELECONFERENCE_DETAILS_COLUMN, object.getTeleconferenceDetails());
        return args;
    }
}
