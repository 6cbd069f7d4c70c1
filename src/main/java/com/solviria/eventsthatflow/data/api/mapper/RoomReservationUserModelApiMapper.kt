/*
 * Turns a room reservation from the API into a storage entity and, by chaining through the data
 * mapper, into the domain model. mapToEntity copies plain fields, hands nested objects and lists
 * to their own mappers, and converts date strings with parseUtcDate before passing them through
 * fromDateToSQLite. The displayed start and end times come from the two private helpers, which
 * pick the source field based on whether the seminar is virtual. mapToDomain always goes through
 * mapToEntity, so both outputs share the same date handling and null rules.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomReservationUserModelApi
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.entity.mapper.RoomReservationUserModelDataMapper
import com.solviria.eventsthatflow.data.util.fromDateToSQLite
import com.solviria.eventsthatflow.domain.model.RoomReservationUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object RoomReservationUserModelApiMapper {
    fun mapToEntity(
        item: RoomReservationUserModelApi?,
        isSeminarVirtual: Boolean
    ): RoomReservationUserModelEntity? {
        // A null API item yields null. A non-null item always produces an entity, unless one of
        // the non-null assertions or a date parse throws first.
        return item?.let {
            // startDateUTC, endDateUTC and topics are asserted non-null, so if any of them is
            // missing the whole mapping throws. Nested lists that may be null are treated as
            // empty, and mapNotNull drops entries that a sub-mapper returns null for. Dietary
            // restriction ids are stored as one comma-joined string, for example [3, 7] becomes
            // "3,7", and a null list stays null. Inside the attendees lambda, `it` still refers to
            // the reservation, so each attendee is linked to this reservation's id.
            RoomReservationUserModelEntity(
                roomReservationUserId = it.roomReservationUserId,
                roomReservationUserLogin = it.roomReservationUserLogin,
                seminarId = it.seminarId,
                startDate = it.getFixedStartDateTime(isSeminarVirtual).toDate().fromDateToSQLite(),
                endDate = it.getFixedEndDateTime(isSeminarVirtual).toDate().fromDateToSQLite(),
                startDateUTC = it.startDateUTC!!.parseUtcDate().fromDateToSQLite(),
                endDateUTC = it.endDateUTC!!.parseUtcDate().fromDateToSQLite(),
                numberOfAttendees = it.numberOfAttendees,
                specialInstructions = it.specialInstructions,
                createdDateTime = it.createdDateTime.fromDateToSQLite(),
                requireLunch = it.requireLunch,
                requireBreakfast = it.requireBreakfast,

                appointmentName = it.appointmentName,
                showTimeAsAvailable = it.showTimeAsAvailable,
                reminderSettingsModelEntity = ReminderSettingsModelApiMapper.map(it.reminderSettings),

                _dietaryRestrictionIds = it.dietaryRestrictionIds?.joinToString(","),
                isSupportVideoCall = it.isSupportVideoCall,
                meetingId = it.meetingId,
                openTokSessionId = it.openTokSessionId,
                seminarOpportunity = SeminarOpportunityModelApiMapper.map(it.seminarOpportunity),

                seminarOpportunities = it.seminarOpportunities.orEmpty()
                    .mapNotNull { SeminarOpportunityModelApiMapper.map(it) },

                seminarOpportunityOther = it.seminarOpportunityOther,
                metadata = it.metadataDictionaryItems.map {
                    // Here `it` is the metadata item, not the reservation. Each item maps
                    // one-to-one, so order and count are kept.
                    MetadataDictionaryItemModelEntity(
                        it.metadataDictionaryItemID,
                        it.name
                    )
                },
                attendees = it.attendees.orEmpty().mapNotNull { attendee ->
                    AttendeeUserApiMapper.map(attendee, it.roomReservationUserId)
                },
                attachments = it.attachments.orEmpty().mapNotNull { item ->
                    RoomReservationAttachmentModelApiMapper.map(item)
                },
                status = it.status,
                customLocation = it.customRoomName,
                realLocationEntity = it.realLocation?.let { LocationApiMapper.map(it) },
                reservationUrl = it.reservationUrl,
                checkInConfigModelEntity = CheckInConfigModelApiMapper.map(it.checkInConfig),
                seminarTopics = it.topics!!.mapNotNull { item ->
                    SeminarTopicModelApiMapper.map(item)
                },
                teleconferenceUrl = it.teleconferenceUrl,
                teleconferenceDetails = it.teleconferenceDetails,
                teleconferenceType = it.teleconferenceType
            )
        }
    }

    fun mapToDomain(
        item: RoomReservationUserModelApi?,
        isSeminarVirtual: Boolean
    ): RoomReservationUser? {
        // The entity cannot be null at this point, because mapToEntity only returns null for a
        // null item.
        return item?.let {
            RoomReservationUserModelDataMapper.map(mapToEntity(it, isSeminarVirtual))
        }
    }

    // For virtual seminars the UTC time is shifted by the device's time zone offset
    private fun RoomReservationUserModelApi.getFixedStartDateTime(isSeminarVirtual: Boolean): DateTime {
        // Both strings are parsed up front, so a malformed startDate throws even when only the UTC
        // value ends up being used.
        val parsedStartDate: Date? = this.startDate?.parseUtcDate()
        val parsedStartDateUtc: Date? = this.startDateUTC?.parseUtcDate()

        // Example: if the device zone is UTC+2, the offset is 7,200,000 ms, so a 10:00 UTC start
        // becomes a DateTime showing 12:00 in UTC. The result is the device-local wall-clock time.
        if (isSeminarVirtual && parsedStartDateUtc != null) {
            // The offset is taken at that instant, so a daylight-saving change between the
            // device's now and the event is reflected.
            val offset = DateTimeZone.getDefault().getOffset(parsedStartDateUtc.time)
            return DateTime(parsedStartDateUtc.time + offset, DateTimeZone.UTC)
        }

        // Used for non-virtual seminars, or when the UTC value is absent. startDate is read as UTC
        // as-is, and this throws if it is also null.
        return DateTime(parsedStartDate!!.time, DateTimeZone.UTC)
    }

    /**
     * Mirrors getFixedStartDateTime for the end time. The same rules for choosing the source and
     * for nulls apply.
     */
    private fun RoomReservationUserModelApi.getFixedEndDateTime(isSeminarVirtual: Boolean): DateTime {
        val parsedEndDate: Date? = this.endDate?.parseUtcDate()
        val parsedEndDateUtc: Date? = this.endDateUTC?.parseUtcDate()

        if (isSeminarVirtual && parsedEndDateUtc != null) {
            val offset = DateTimeZone.getDefault().getOffset(parsedEndDateUtc.time)
            return DateTime(parsedEndDateUtc.time + offset, DateTimeZone.UTC)
        }
        return DateTime(parsedEndDate!!.time, DateTimeZone.UTC)
    }

    /**
     * A new formatter is built on every call, because SimpleDateFormat holds mutable state and
     * cannot be shared across threads.
     */
    private fun String.parseUtcDate(): Date {
        // DateFormat.parse(String) reads only the leading text that matches, so trailing seconds
        // such as ":30" are ignored. Text that does not match the pattern throws ParseException.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH)
        // This makes the string count as UTC wall-clock time whatever the device zone is.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(this)
    }
}
