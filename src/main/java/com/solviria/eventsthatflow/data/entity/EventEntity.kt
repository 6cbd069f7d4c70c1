/*
 * Describes one row of the SQLite "events" table for StorIO. Each constructor parameter maps to a
 * column, with event_unique_id as the key, and the annotated constructor lets StorIO's generated
 * code build instances from rows. The class body holds related objects that are not columns.
 * Setting room or mapItem also writes the matching id column property, so the stored foreign key
 * follows the attached object.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The table name and column name strings decide which SQL columns the properties read and write,
 * so renaming a property is harmless but changing a string is not. Every column property is
 * nullable except disableChat.
 */
@StorIOSQLiteType(table = "events")
data class EventEntity @StorIOSQLiteCreator constructor(

    @StorIOSQLiteColumn(name = "event_unique_id", key = true)
    var uniqueId: Long?,

    @StorIOSQLiteColumn(name = "event_event_id")
    var eventId: Long?,

    @StorIOSQLiteColumn(name = "event_seminar_version_id")
    var seminarVersionId: Long?,

    @StorIOSQLiteColumn(name = "event_entity_event_type")
    var entityEventType: String?,

    @StorIOSQLiteColumn(name = "event_origin_name")
    var originName: String?,

    @StorIOSQLiteColumn(name = "event_name")
    var name: String?,

    @StorIOSQLiteColumn(name = "event_subtitle")
    var subtitle: String?,

    @StorIOSQLiteColumn(name = "event_post_sub_title")
    var postSubTitle: String?,

    @StorIOSQLiteColumn(name = "event_description")
    var description: String?,

    @StorIOSQLiteColumn(name = "event_is_split")
    var split: Boolean?,

    @StorIOSQLiteColumn(name = "event_start_date_time")
    var startDateTime: Long?,

    @StorIOSQLiteColumn(name = "event_end_date_time")
    var endDateTime: Long?,

    @StorIOSQLiteColumn(name = "event_all_day_event")
    var allDayEvent: Boolean?,

    @StorIOSQLiteColumn(name = "event_event_iphone_medium_image_url")
    var eventIphoneMediumImageUrl: String?,

    @StorIOSQLiteColumn(name = "event_event_ipad_detail_image_url")
    var eventIpadDetailImageUrl: String?,

    @StorIOSQLiteColumn(name = "event_location_on_iphone_image_url")
    var locationOnIphoneImageUrl: String?,

    @StorIOSQLiteColumn(name = "event_show_time_as_available")
    var showTimeAsAvailable: Boolean?,

    @StorIOSQLiteColumn(name = "event_speakers")
    var speakers: String?,

    @StorIOSQLiteColumn(name = "event_evaluation_available")
    var evaluationAvailable: Boolean?,

    @StorIOSQLiteColumn(name = "event_evaluation_question_set_id")
    var evaluationQuestionSetId: Long?,

    @StorIOSQLiteColumn(name = "event_location")
    var location: String?,

    @StorIOSQLiteColumn(name = "event_support_ask_question")
    var supportAskQuestion: Boolean?,

    @StorIOSQLiteColumn(name = "event_is_breakout")
    var breakout: Boolean?,

    @StorIOSQLiteColumn(name = "event_visible_for_all_users")
    var visibleForAllUsers: Boolean?,

    @StorIOSQLiteColumn(name = "event_accept_status")
    var acceptStatus: String?,

    @StorIOSQLiteColumn(name = "event_attendee_status")
    var attendeeStatus: String?,


    @StorIOSQLiteColumn(name = "event_accept_status_id")
    var acceptStatusId: Long?,


    @StorIOSQLiteColumn(name = "event_room_id")
    var _room_id: Long?,


    @StorIOSQLiteColumn(name = "event_map_item_id")
    var _map_item_id: Long?,

    @StorIOSQLiteColumn(name = "event_location_data_id")
    var locationDataId: Long?,

    @StorIOSQLiteColumn(name = "event_allow_votes_for_questions")
    var allowVotesForQuestions: Boolean?,

    @StorIOSQLiteColumn(name = "event_last_modified_user_id")
    var lastModifiedUserID: Long?,

    @StorIOSQLiteColumn(name = "event_disable_chat")
    var disableChat: Boolean,

    @StorIOSQLiteColumn(name = "event_is_elective")
    var isElective: Boolean?,

    @StorIOSQLiteColumn(name = "event_is_user_in_seat_list")
    var isUserInSeatsList: Boolean?,

    @StorIOSQLiteColumn(name = "event_teleconference_url")
    val teleconferenceUrl: String?,

    @StorIOSQLiteColumn(name = "event_teleconference_details")
    val teleconferenceDetails: String?
) {
    // Only the room's id is persisted, through _room_id. The initializer does not run the setter,
    // so a row-built instance keeps its _room_id while room stays null.
    var room: RoomItemModelEntity? = null
        set(value) {
            field = value
            // Assigning a room with id 7 sets _room_id to 7, and assigning null clears it to null.
            // Writing _room_id directly does not update room.
            _room_id = field?.id
        }
    // Mirrors room: only the map item's id is stored, in _map_item_id.
    var mapItem: MapItemEntity? = null
        set(value) {
            field = value
            // A null mapItem clears _map_item_id, so the key never points at a detached item.
            _map_item_id = field?.id
        }
    // These lists are not columns and default to empty rather than null, so callers can iterate
    // them without null checks.
    var sections: List<HomeSectionEntity> = emptyList()
    var tracks: List<SeminarTrackEntity> = emptyList()
    var facilitators: List<FacilitatorItemEntity> = emptyList()
    // Unlike room and mapItem, setting locationData does not update locationDataId, so the two can
    // differ.
    var locationData: LocationEntity? = null
    var reservation: ReservationEntity? = null
}
