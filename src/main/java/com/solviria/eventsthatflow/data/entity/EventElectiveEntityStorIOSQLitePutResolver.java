/*
 * Tells StorIO how to save an EventElectiveEntity into events_elective. DefaultPutResolver takes
 * the update query's where clause and looks for a row whose unique id matches. It updates that row
 * when one is found and otherwise runs the insert query; in both cases the columns and values come
 * from mapToContentValues. The 39 column names here must match those the get resolver reads, and
 * the unique id must match the key the delete resolver uses, so that rows saved here can be found
 * and removed again.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Only the three mapping methods are defined here; the choice between update and insert, and the
 * running of both, belong to DefaultPutResolver.
 */
public class EventElectiveEntityStorIOSQLitePutResolver extends DefaultPutResolver<EventElectiveEntity> {

    /**
     * The insert names only the table. Every column, including event_elective_unique_id, is
     * supplied by mapToContentValues, so the stored row keeps the entity's own id.
     */
    @Override
    public InsertQuery mapToInsertQuery(EventElectiveEntity eventElectiveEntity) {
        return InsertQuery.builder()
            .table("events_elective")
            .build();
    }

    /**
     * Rows are matched on event_elective_unique_id alone, so two entities with the same unique id
     * map to one row, and the later save overwrites the columns written by the earlier one.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(EventElectiveEntity eventElectiveEntity) {
        return UpdateQuery.builder()
            .table("events_elective")
            .where("event_elective_unique_id = ?")
            .whereArgs(eventElectiveEntity.getUniqueId())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(EventElectiveEntity eventElectiveEntity) {
        // The capacity of 39 equals the number of put calls below. Null wrapper values become NULL
        // cells, which the get resolver turns back into null. SQLite binds Boolean values as 1 or
        // 0, which satisfies the get resolver's == 1 test.
        ContentValues contentValues = new ContentValues(39);

        // Wrapper-typed counts such as this one may be null and are then stored as NULL, matching
        // the isNull check the get resolver applies to the same column.
        contentValues.put("event_elective_seats_left_count",                    /* Integer seatsLeftCount                      */ eventElectiveEntity.getSeatsLeftCount());
        contentValues.put("event_elective_waiting_count",                       /* Integer waitingCount                        */ eventElectiveEntity.getWaitingCount());
        contentValues.put("event_elective_support_waiting_queue",               /* Boolean supportWaitingQueue                 */ eventElectiveEntity.getSupportWaitingQueue());
        contentValues.put("event_elective_is_user_in_seats_list",               /* Boolean isUserInSeatsList                   */ eventElectiveEntity.isUserInSeatsList());
        contentValues.put("event_elective_is_user_in_waiting_list",             /* Boolean isUserInWaitingList                 */ eventElectiveEntity.isUserInWaitingList());
        // This value is written as a column and is also the update query's where argument, so each
        // save keeps the row findable by the same id the delete resolver uses.
        contentValues.put("event_elective_unique_id",                           /* Long uniqueId                               */ eventElectiveEntity.getUniqueId());
        contentValues.put("event_elective_event_id",                            /* Long eventId                                */ eventElectiveEntity.getEventId());
        contentValues.put("event_elective_seminar_version_id",                  /* Long seminarVersionId                       */ eventElectiveEntity.getSeminarVersionId());
        // String values, including null, are stored as given; the get resolver reads them back
        // with getString, which returns null for NULL cells.
        contentValues.put("event_elective_entity_event_type",                   /* String entityEventType                      */ eventElectiveEntity.getEntityEventType());
        contentValues.put("event_elective_origin_name",                         /* String originName                           */ eventElectiveEntity.getOriginName());
        contentValues.put("event_elective_name",                                /* String name                                 */ eventElectiveEntity.getName());
        contentValues.put("event_elective_subtitle",                            /* String subtitle                             */ eventElectiveEntity.getSubtitle());
        contentValues.put("event_elective_post_sub_title",                      /* String postSubTitle                         */ eventElectiveEntity.getPostSubTitle());
        contentValues.put("event_elective_description",                         /* String description                          */ eventElectiveEntity.getDescription());
        // The field is split, but its column is event_elective_is_split; the get resolver reads
        // that same column name back into split.
        contentValues.put("event_elective_is_split",                            /* Boolean split                               */ eventElectiveEntity.isSplit());
        contentValues.put("event_elective_start_date_time",                     /* Long startDateTime                          */ eventElectiveEntity.getStartDateTime());
        contentValues.put("event_elective_end_date_time",                       /* Long endDateTime                            */ eventElectiveEntity.getEndDateTime());
        contentValues.put("event_elective_all_day_event",                       /* Boolean allDayEvent                         */ eventElectiveEntity.getAllDayEvent());
        contentValues.put("event_elective_event_iphone_medium_image_url",       /* String eventIphoneMediumImageUrl            */ eventElectiveEntity.getEventIphoneMediumImageUrl());
        contentValues.put("event_elective_event_ipad_detail_image_url",         /* String eventIpadDetailImageUrl              */ eventElectiveEntity.getEventIpadDetailImageUrl());
        contentValues.put("event_elective_location_on_iphone_image_url",        /* String locationOnIphoneImageUrl             */ eventElectiveEntity.getLocationOnIphoneImageUrl());
        contentValues.put("event_elective_show_time_as_available",              /* Boolean showTimeAsAvailable                 */ eventElectiveEntity.getShowTimeAsAvailable());
        contentValues.put("event_elective_speakers",                            /* String speakers                             */ eventElectiveEntity.getSpeakers());
        contentValues.put("event_elective_location",                            /* String location                             */ eventElectiveEntity.getLocation());
        contentValues.put("event_elective_support_ask_question",                /* Boolean supportAskQuestion                  */ eventElectiveEntity.getSupportAskQuestion());
        contentValues.put("event_elective_is_breakout",                         /* Boolean isBreakout                          */ eventElectiveEntity.isBreakout());
        contentValues.put("event_elective_visible_for_all_users",               /* Boolean visibleForAllUsers                  */ eventElectiveEntity.getVisibleForAllUsers());
        contentValues.put("event_elective_time_zone_id",                        /* String timeZoneId                           */ eventElectiveEntity.getTimeZoneId());
        contentValues.put("event_elective_time_zone_abbr",                      /* String timeZoneAbbr                         */ eventElectiveEntity.getTimeZoneAbbr());
        contentValues.put("event_elective_time_zone_offset_minutes",            /* Long timeZoneOffsetMinutes                  */ eventElectiveEntity.getTimeZoneOffsetMinutes());
        contentValues.put("event_elective_attendee_status",                     /* String attendeeStatus                       */ eventElectiveEntity.getAttendeeStatus());
        contentValues.put("event_elective_accept_status",                       /* String acceptStatus                         */ eventElectiveEntity.getAcceptStatus());
        contentValues.put("event_elective_accept_status_id",                    /* Long acceptStatusId                         */ eventElectiveEntity.getAcceptStatusId());
        contentValues.put("event_elective_allow_votes_for_questions",           /* Boolean allowVotesForQuestions              */ eventElectiveEntity.getAllowVotesForQuestions());
        contentValues.put("event_elective_room_id",                             /* Long _room_id                               */ eventElectiveEntity.get_room_id());
        contentValues.put("event_elective_map_item_id",                         /* Long _map_item_id                           */ eventElectiveEntity.get_map_item_id());
        // _location_id is written to event_elective_location_data, and the get resolver reads it
        // back from that same column, so renaming either side means changing both files.
        contentValues.put("event_elective_location_data",                       /* Long _location_id                           */ eventElectiveEntity.get_location_id());
        contentValues.put("event_elective_last_modified_user_id",               /* Long lastModifiedUserID                     */ eventElectiveEntity.getLastModifiedUserID());
        // The get resolver reads this column with no null check and treats only a stored 1 as
        // true.
        contentValues.put("event_elective_disable_chat",                        /* boolean disableChat                         */ eventElectiveEntity.getDisableChat());

        return contentValues;
    }
}
