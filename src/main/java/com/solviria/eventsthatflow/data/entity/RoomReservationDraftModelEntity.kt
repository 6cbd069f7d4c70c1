/*
 * Maps one row of the room_reservation_draft SQLite table to an object through StorIO annotations,
 * with each column held as a nullable constructor property. StorIO builds instances through the
 * annotated primary constructor, which fills only column values. Linked users, teams, rooms,
 * topics and other related objects sit in plain properties that no column maps, so they must be
 * set by calling code. A secondary constructor takes those related objects directly, derives the
 * user, creator and location key columns from them, then stores the objects themselves.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The key column room_reservation_draft_id identifies the row StorIO writes or replaces; all
 * columns, the key included, are nullable here.
 */
@StorIOSQLiteType(table = "room_reservation_draft")
data class RoomReservationDraftModelEntity @StorIOSQLiteCreator constructor(
    @field:StorIOSQLiteColumn(name = "room_reservation_draft_id", key = true) var roomReservationDraftId: Long?,
    @field:StorIOSQLiteColumn(name = "appointment_name") var appointmentName: String?,
    @field:StorIOSQLiteColumn(name = "start_date") var startDate: Long?,
    @field:StorIOSQLiteColumn(name = "end_date") var endDate: Long?,
    @field:StorIOSQLiteColumn(name = "seminar_version_id") var seminarVersionId: Long?,
    @field:StorIOSQLiteColumn(name = "seminar_time_zone_id") var seminarTimeZoneId: String?,
    @field:StorIOSQLiteColumn(name = "special_instructions") var specialInstructions: String?,
    @field:StorIOSQLiteColumn(name = "created_date_time") var createdDateTime: Long?,
    @field:StorIOSQLiteColumn(name = "seminar_opportunity_other") var seminarOpportunityOther: String?,
    @field:StorIOSQLiteColumn(name = "duration_in_minutes") var durationInMinutes: Int?,
    @field:StorIOSQLiteColumn(name = "status") var status: String?,
    @field:StorIOSQLiteColumn(name = "last_invitation_sent_date") var lastInvitationSentDate: Long?,
    @field:StorIOSQLiteColumn(name = "user_id") var _userID: Long?,
    @field:StorIOSQLiteColumn(name = "creator_id") var _creatorID: Long?,
    @field:StorIOSQLiteColumn(name = "for_current_user") var forCurrentUser: Boolean?,
    @field:StorIOSQLiteColumn(name = "custom_location") var customLocation: String?,
    @field:StorIOSQLiteColumn(name = "real_location_id") var realLocationId: String?,
    @field:StorIOSQLiteColumn(name = "ReservationUrl") val reservationUrl: String?,
    @field:StorIOSQLiteColumn(name = "teleconference_url") var teleconferenceUrl: String?,
    @field:StorIOSQLiteColumn(name = "teleconference_details") var teleconferenceDetails: String?,
    @field:StorIOSQLiteColumn(name = "teleconference_type") var teleconferenceType: String?
) {

    // Unannotated, so never read from or written to the table; they stay null after a database
    // read until assigned. Being outside the primary constructor, they are also ignored by the
    // data class equals, hashCode, toString and copy, so a copy carries none of them.
    var user: UserEntity? = null
    var creator: UserEntity? = null
    var metadataDictionaryItems: List<MetadataDictionaryItemModelEntity>? = null
    var attendees: List<AttendeeDraftUserModelEntity>? = null
    var seminarOpportunities: List<SeminarOpportunityModelEntity>? = null
    var rooms: List<RoomWithReservationModelEntity>? = null
    var creatorTeams: List<RoomReservationDraftCreatorTeamsEntity>? = null
    var userTeams: List<RoomReservationDraftUserTeamsEntity>? = null
    var seminarTopics: List<SeminarTopicModelEntity>? = null
    // Kept in step with the realLocationId column only by the secondary constructor; assigning
    // either one later does not update the other.
    var realLocation: LocationEntity? = null

    // Passes user?.userId, creator?.userId and realLocation?.realLocationId to the primary
    // constructor as _userID, _creatorID and realLocationId. For example, a user whose userId is 5
    // and a null creator give _userID 5 and _creatorID null.
    constructor(roomReservationDraftId: Long?,
                appointmentName: String?,
                startDate: Long?,
                endDate: Long?,
                seminarVersionId: Long?,
                seminarTimeZoneId: String?,
                specialInstructions: String?,
                createdDateTime: Long?,
                seminarOpportunityOther: String?,
                durationInMinutes: Int?,
                status: String?,
                lastInvitationSentDate: Long?,
                user: UserEntity?,
                creator: UserEntity?,
                metadataDictionaryItems: List<MetadataDictionaryItemModelEntity>?,
                attendees: List<AttendeeDraftUserModelEntity>?,
                seminarOpportunities: List<SeminarOpportunityModelEntity>?,
                rooms: List<RoomWithReservationModelEntity>?,
                creatorTeams: List<RoomReservationDraftCreatorTeamsEntity>?,
                userTeams: List<RoomReservationDraftUserTeamsEntity>?,
                forCurrentUser: Boolean?,
                customLocation: String?,
                realLocation: LocationEntity?,
                reservationUrl: String?,
                seminarTopics: List<SeminarTopicModelEntity>?,
                teleconferenceUrl: String?,
                teleconferenceDetails: String?,
                teleconferenceType: String?
    ) : this(roomReservationDraftId, appointmentName, startDate, endDate, seminarVersionId,
            seminarTimeZoneId, specialInstructions, createdDateTime, seminarOpportunityOther,
            durationInMinutes, status, lastInvitationSentDate, user?.userId, creator?.userId,
            forCurrentUser, customLocation, realLocation?.realLocationId, reservationUrl,
            teleconferenceUrl, teleconferenceDetails, teleconferenceType) {
        // This body runs after the primary constructor and its null property initializers, so
        // these assignments are the values that remain.
        this.user = user
        this.creator = creator
        this.metadataDictionaryItems = metadataDictionaryItems
        this.attendees = attendees
        this.seminarOpportunities = seminarOpportunities
        this.rooms = rooms
        this.creatorTeams = creatorTeams
        this.userTeams = userTeams
        this.seminarTopics = seminarTopics
        this.realLocation = realLocation
    }
}
