/*
 * Converts a stored room reservation entity into the domain RoomReservationUser, returning null
 * when given null. Plain fields are copied, date columns go through fromSQLiteToDate, and nested
 * entities and lists are handed to their own mappers. Dietary restriction ids, stored as
 * comma-separated text, are turned into numbers by the private helper.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.CheckInConfig
import com.solviria.eventsthatflow.domain.model.MetadataDictionaryItem
import com.solviria.eventsthatflow.domain.model.RoomReservationUser

/**
 * Stateless singleton, so map can be called from anywhere in any order.
 */
object RoomReservationUserModelDataMapper {
    /**
     * Nested list mappers run through mapNotNull, so elements they map to null are dropped and
     * output lists can be shorter than the stored ones. Each non-null metadata item must have both
     * a name and an id, or the !! on it throws a NullPointerException.
     */
    fun map(entity: RoomReservationUserModelEntity?): RoomReservationUser? = entity?.let {
        // Missing check-in flags become false, and the fifth CheckInConfig argument is always
        // false whatever the entity holds. realLocation is null when the entity has no location,
        // and teleconferenceType is parsed only when it is present.
        RoomReservationUser(
            id = it.roomReservationUserId,
            login = it.roomReservationUserLogin,
            seminarId = it.seminarId,
            startDate = fromSQLiteToDate(it.startDate),
            endDate = fromSQLiteToDate(it.endDate),
            startDateUTC = fromSQLiteToDate(it.startDateUTC),
            endDateUTC = fromSQLiteToDate(it.endDateUTC),
            numberOfAttendees = it.numberOfAttendees,
            specialInstructions = it.specialInstructions,
            createdDateTime = fromSQLiteToDate(it.createdDateTime),
            requireLunch = it.requireLunch,
            requireBreakfast = it.requireBreakfast,
            appointmentName = it.appointmentName,
            showTimeAsAvailable = it.showTimeAsAvailable,
            reminderSettings = ReminderSettingsModelDataMapper.map(it.reminderSettings),
            dietaryRestrictionIds = parseDietaryRestrictionIds(it._dietaryRestrictionIds),
            isSupportVideoCall = it.isSupportVideoCall,
            meetingId = it.meetingId,
            openTokSessionId = it.openTokSessionId,
            seminarOpportunity = SeminarOpportunityModelDataMapper.map(it.seminarOpportunity),
            seminarOpportunities = it.seminarOpportunities.mapNotNull { SeminarOpportunityModelDataMapper.map(it) },
            seminarOpportunityOther = it.seminarOpportunityOther,
            metadata = it.metadata.filterNotNull().map { MetadataDictionaryItem(it.name!!, it.metadataDictionaryItemID!!) },
            attendees = it.attendees.mapNotNull { AttendeeUserDataMapper.map(it) },
            attachments = it.attachments.mapNotNull { RoomReservationAttachmentModelDataMapper.map(it) },
            status = it.status.parseToRoomReservationUserStatus(),
            checkInConfig = CheckInConfig(
                it._checkInConfig_isStandard ?: false,
                it._checkInConfig_isBadgeScan ?: false,
                it._checkInConfig_isLegalDisclaimer ?: false,
                it._checkInConfig_isSignatureCapture ?: false,
                false
            ),
            customLocation = it.customLocation,
            realLocation = it.realLocationEntity?.let { LocationDataMapper.mapRealLocation(it) },
            reservationUrl = it.reservationUrl,
            topics = it.seminarTopics.mapNotNull { SeminarTopicModelDataMapper.map(it) },
            teleconferenceUrl = it.teleconferenceUrl,
            teleconferenceDetails = it.teleconferenceDetails,
            teleconferenceType = it.teleconferenceType?.parseToTeleconferenceEntityType()
        )
    }

    /**
     * Example: "3,7" gives [3, 7], while null or an empty string gives an empty list.
     */
    private fun parseDietaryRestrictionIds(ids: String?): List<Long> {
        // Parts are split on plain commas with no trimming, so "3, 7" or "3,,7" makes
        // String.toLong throw NumberFormatException.
        return ids?.takeIf { it.isNotEmpty() }?.split(",")?.map(String::toLong) ?: listOf()
    }
}
