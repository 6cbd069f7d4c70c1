/*
 * Rebuilds an EventElectiveEntity from the current row of a StorIO cursor over events_elective.
 * StorIO calls mapFromCursor once per row, and the method passes 39 values to the entity
 * constructor by position. Adding, removing or reordering a field therefore means editing the
 * constructor, this list and the put resolver's content values together. A value placed in the
 * wrong position but of the same type still compiles and lands in the wrong field.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * Extends StorIO's DefaultGetResolver, which runs the query and walks the cursor. Only the
 * row-to-object mapping is defined here, and it reads no state besides the cursor it is given.
 */
public class EventElectiveEntityStorIOSQLiteGetResolver extends DefaultGetResolver<EventElectiveEntity> {

    /**
     * Nullable wrapper fields are checked with isNull before they are read, so a NULL cell gives
     * null rather than a number; as a result, each such column is looked up by name twice. Strings
     * are read directly because getString returns null for a NULL cell. Booleans come back as
     * value == 1, so a stored 1 gives true, 0 gives false, and a stored 2 would also give false.
     */
    @Override
    public EventElectiveEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Some parameters and columns have different names. _location_id is read from
        // event_elective_location_data and split from event_elective_is_split, and the put
        // resolver writes the same pairs, so both files must change together. uniqueId is the key
        // the put and delete resolvers match on. The last argument, disableChat, is a primitive
        // boolean, so it has no isNull check and is true only when the cell holds 1. Every listed
        // column must be in the projection, because getColumnIndex returns -1 for an absent name
        // and reading index -1 throws.
        return new EventElectiveEntity(
            /* Integer seatsLeftCount                  */ (cursor.isNull(cursor.getColumnIndex("event_elective_seats_left_count")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_seats_left_count"))),
            /* Integer waitingCount                    */ (cursor.isNull(cursor.getColumnIndex("event_elective_waiting_count")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_waiting_count"))),
            /* Boolean supportWaitingQueue             */ (cursor.isNull(cursor.getColumnIndex("event_elective_support_waiting_queue")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_support_waiting_queue")) == 1),
            /* Boolean isUserInSeatsList               */ (cursor.isNull(cursor.getColumnIndex("event_elective_is_user_in_seats_list")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_is_user_in_seats_list")) == 1),
            /* Boolean isUserInWaitingList             */ (cursor.isNull(cursor.getColumnIndex("event_elective_is_user_in_waiting_list")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_is_user_in_waiting_list")) == 1),
            /* Long uniqueId                           */ (cursor.isNull(cursor.getColumnIndex("event_elective_unique_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_unique_id"))),
            /* Long eventId                            */ (cursor.isNull(cursor.getColumnIndex("event_elective_event_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_event_id"))),
            /* Long seminarVersionId                   */ (cursor.isNull(cursor.getColumnIndex("event_elective_seminar_version_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_seminar_version_id"))),
            /* String entityEventType                  */ cursor.getString(cursor.getColumnIndex("event_elective_entity_event_type")),
            /* String originName                       */ cursor.getString(cursor.getColumnIndex("event_elective_origin_name")),
            /* String name                             */ cursor.getString(cursor.getColumnIndex("event_elective_name")),
            /* String subtitle                         */ cursor.getString(cursor.getColumnIndex("event_elective_subtitle")),
            /* String postSubTitle                     */ cursor.getString(cursor.getColumnIndex("event_elective_post_sub_title")),
            /* String description                      */ cursor.getString(cursor.getColumnIndex("event_elective_description")),
            /* Boolean split                           */ (cursor.isNull(cursor.getColumnIndex("event_elective_is_split")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_is_split")) == 1),
            /* Long startDateTime                      */ (cursor.isNull(cursor.getColumnIndex("event_elective_start_date_time")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_start_date_time"))),
            /* Long endDateTime                        */ (cursor.isNull(cursor.getColumnIndex("event_elective_end_date_time")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_end_date_time"))),
            /* Boolean allDayEvent                     */ (cursor.isNull(cursor.getColumnIndex("event_elective_all_day_event")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_all_day_event")) == 1),
            /* String eventIphoneMediumImageUrl        */ cursor.getString(cursor.getColumnIndex("event_elective_event_iphone_medium_image_url")),
            /* String eventIpadDetailImageUrl          */ cursor.getString(cursor.getColumnIndex("event_elective_event_ipad_detail_image_url")),
            /* String locationOnIphoneImageUrl         */ cursor.getString(cursor.getColumnIndex("event_elective_location_on_iphone_image_url")),
            /* Boolean showTimeAsAvailable             */ (cursor.isNull(cursor.getColumnIndex("event_elective_show_time_as_available")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_show_time_as_available")) == 1),
            /* String speakers                         */ cursor.getString(cursor.getColumnIndex("event_elective_speakers")),
            /* String location                         */ cursor.getString(cursor.getColumnIndex("event_elective_location")),
            /* Boolean supportAskQuestion              */ (cursor.isNull(cursor.getColumnIndex("event_elective_support_ask_question")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_support_ask_question")) == 1),
            /* Boolean isBreakout                      */ (cursor.isNull(cursor.getColumnIndex("event_elective_is_breakout")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_is_breakout")) == 1),
            /* Boolean visibleForAllUsers              */ (cursor.isNull(cursor.getColumnIndex("event_elective_visible_for_all_users")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_visible_for_all_users")) == 1),
            /* String timeZoneId                       */ cursor.getString(cursor.getColumnIndex("event_elective_time_zone_id")),
            /* String timeZoneAbbr                     */ cursor.getString(cursor.getColumnIndex("event_elective_time_zone_abbr")),
            /* Long timeZoneOffsetMinutes              */ (cursor.isNull(cursor.getColumnIndex("event_elective_time_zone_offset_minutes")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_time_zone_offset_minutes"))),
            /* String attendeeStatus                   */ cursor.getString(cursor.getColumnIndex("event_elective_attendee_status")),
            /* String acceptStatus                     */ cursor.getString(cursor.getColumnIndex("event_elective_accept_status")),
            /* Long acceptStatusId                     */ (cursor.isNull(cursor.getColumnIndex("event_elective_accept_status_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_accept_status_id"))),
            /* Boolean allowVotesForQuestions          */ (cursor.isNull(cursor.getColumnIndex("event_elective_allow_votes_for_questions")) ? null : cursor.getInt(cursor.getColumnIndex("event_elective_allow_votes_for_questions")) == 1),
            /* Long _room_id                           */ (cursor.isNull(cursor.getColumnIndex("event_elective_room_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_room_id"))),
            /* Long _map_item_id                       */ (cursor.isNull(cursor.getColumnIndex("event_elective_map_item_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_map_item_id"))),
            /* Long _location_id                       */ (cursor.isNull(cursor.getColumnIndex("event_elective_location_data")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_location_data"))),
            /* Long lastModifiedUserID                 */ (cursor.isNull(cursor.getColumnIndex("event_elective_last_modified_user_id")) ? null : cursor.getLong(cursor.getColumnIndex("event_elective_last_modified_user_id"))),
            /* boolean disableChat                     */ cursor.getInt(cursor.getColumnIndex("event_elective_disable_chat")) == 1
        );
    }
}
