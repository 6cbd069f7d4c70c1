/*
 * Maps one row of the events_elective SQLite table to an object through StorIO annotations: the
 * generated code builds instances by calling the annotated constructor and stores every annotated
 * column. The constructor holds only the stored scalar columns. The related location, map item and
 * room, and the three lists, live in body properties that are not columns, so they must be
 * attached after a query. Assigning any of the three related objects also rewrites its id column,
 * so the next put stores the link.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * uniqueId is the only key column, so puts with the same uniqueId target one row. disableChat is
 * the only constructor property that is both non-null and read-only.
 */
@StorIOSQLiteType(table = "events_elective")
data class EventElectiveEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "event_elective_seats_left_count") var seatsLeftCount: Int?,
    @StorIOSQLiteColumn(name = "event_elective_waiting_count") var waitingCount: Int?,
    @StorIOSQLiteColumn(name = "event_elective_support_waiting_queue") var supportWaitingQueue: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_is_user_in_seats_list") var isUserInSeatsList: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_is_user_in_waiting_list") var isUserInWaitingList: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_unique_id", key = true) var uniqueId: Long?,
    @StorIOSQLiteColumn(name = "event_elective_event_id") var eventId: Long?,
    @StorIOSQLiteColumn(name = "event_elective_seminar_version_id") var seminarVersionId: Long?,
    @StorIOSQLiteColumn(name = "event_elective_entity_event_type") var entityEventType: String?,
    @StorIOSQLiteColumn(name = "event_elective_origin_name") var originName: String?,
    @StorIOSQLiteColumn(name = "event_elective_name") var name: String?,
    @StorIOSQLiteColumn(name = "event_elective_subtitle") var subtitle: String?,
    @StorIOSQLiteColumn(name = "event_elective_post_sub_title") var postSubTitle: String?,
    @StorIOSQLiteColumn(name = "event_elective_description") var description: String?,
    @StorIOSQLiteColumn(name = "event_elective_is_split") var isSplit: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_start_date_time") var startDateTime: Long?,
    @StorIOSQLiteColumn(name = "event_elective_end_date_time") var endDateTime: Long?,
    @StorIOSQLiteColumn(name = "event_elective_all_day_event") var allDayEvent: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_event_iphone_medium_image_url") var eventIphoneMediumImageUrl: String?,
    @StorIOSQLiteColumn(name = "event_elective_event_ipad_detail_image_url") var eventIpadDetailImageUrl: String?,
    @StorIOSQLiteColumn(name = "event_elective_location_on_iphone_image_url") var locationOnIphoneImageUrl: String?,
    @StorIOSQLiteColumn(name = "event_elective_show_time_as_available") var showTimeAsAvailable: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_speakers") var speakers: String?,
    @StorIOSQLiteColumn(name = "event_elective_location") var location: String?,
    @StorIOSQLiteColumn(name = "event_elective_support_ask_question") var supportAskQuestion: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_is_breakout") var isBreakout: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_visible_for_all_users") var visibleForAllUsers: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_time_zone_id") var timeZoneId: String?,
    @StorIOSQLiteColumn(name = "event_elective_time_zone_abbr") var timeZoneAbbr: String?,
    @StorIOSQLiteColumn(name = "event_elective_time_zone_offset_minutes") var timeZoneOffsetMinutes: Long?,
    @StorIOSQLiteColumn(name = "event_elective_attendee_status") var attendeeStatus: String?,
    @StorIOSQLiteColumn(name = "event_elective_accept_status") var acceptStatus: String?,
    @StorIOSQLiteColumn(name = "event_elective_accept_status_id") var acceptStatusId: Long?,
    @StorIOSQLiteColumn(name = "event_elective_allow_votes_for_questions") var allowVotesForQuestions: Boolean?,
    @StorIOSQLiteColumn(name = "event_elective_room_id") var _room_id: Long?,
    @StorIOSQLiteColumn(name = "event_elective_map_item_id") var _map_item_id: Long?,
    @StorIOSQLiteColumn(name = "event_elective_location_data") var _location_id: Long?,
    @StorIOSQLiteColumn(name = "event_elective_last_modified_user_id") var lastModifiedUserID: Long?,
    @StorIOSQLiteColumn(name = "event_elective_disable_chat") val disableChat: Boolean
) {
    // This and the other body properties sit outside the data class constructor, so equals,
    // hashCode, toString and copy ignore them. A copy keeps _location_id but starts with
    // locationData null.
    var locationData: LocationEntity? = null
        set(value) {
            field = value
            // Keeps the persisted id column in step with the object, and assigning null clears the
            // column too. The reverse does not hold: writing _location_id directly leaves
            // locationData unchanged. The column for this id is named
            // event_elective_location_data.
            _location_id = value?.id
        }

    // Same sync rule as locationData: assigning an item whose id is 7 sets _map_item_id to 7.
    var mapItem: MapItemEntity? = null
        set(value) {
            field = value
            _map_item_id = value?.id
        }

    // Same sync rule, writing the room's id into _room_id.
    var room: RoomItemModelEntity? = null
        set(value) {
            field = value
            _room_id = value?.id
        }

    // Not annotated, so StorIO never writes or reads it. Each new instance, including one built
    // from a query row, starts with an empty list rather than null.
    var facilitators: List<FacilitatorItemEntity> = emptyList()

    var tracks: List<SeminarTrackEntity> = emptyList()

    var sections: List<HomeSectionEntity> = emptyList()
}
