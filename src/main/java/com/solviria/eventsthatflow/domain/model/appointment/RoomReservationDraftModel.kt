/*
 * Holds an editable room-reservation draft as an immutable value and converts it into a
 * RoomReservationUser so that code working with reservations can show a draft. The conversion
 * turns Joda DateTime values into java.util.Date, maps each attendee draft into an AttendeeUser,
 * and fills slots the draft has no data for with null or empty lists.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.MetadataDictionaryItem
import com.solviria.eventsthatflow.domain.model.RealLocation
import com.solviria.eventsthatflow.domain.model.ReservationTopic
import com.solviria.eventsthatflow.domain.model.RoomReservationAttachment
import com.solviria.eventsthatflow.domain.model.RoomReservationUser
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.SeminarOpportunity
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import org.joda.time.DateTime

/**
 * Being a data class, equality, hashCode and copy are built from every constructor property, so
 * two drafts match only if all fields, lists included, are equal. Scalars are nullable so a partly
 * filled draft can exist, while the lists are non-null and use empty for "none".
 */
data class RoomReservationDraftModel(
        val roomReservationDraftId: Long,
        val appointmentName: String?,
        val startDate: DateTime?,
        val endDate: DateTime?,
        val seminarVersionId: Long?,
        val seminarTimeZoneId: String?,
        val specialInstructions: String?,
        val createdDateTime: DateTime?,
        val seminarOpportunityOther: String?,
        val durationInMinutes: Int?,
        val status: RoomReservationUserStatus?,
        val lastInvitationSentDate: DateTime?,
        val metadataDictionaryItems: List<MetadataDictionaryItem>,
        val attendees: List<AttendeeDraftUserModel>,
        val user: User?,
        val creator: User?,
        val seminarOpportunities: List<SeminarOpportunity>,
        val rooms: List<RoomWithReservation>,
        val creatorTeams: List<Long>,
        val userTeams: List<Long>,
        val customLocation: String?,
        val realLocation: RealLocation?,
        val reservationUrl: String?,
        val seminarTopics: List<ReservationTopic>,
        val teleconferenceUrl: String?,
        val teleconferenceDetails: String?,
        val teleconferenceType: TeleconferenceEntityTypes?
) {
    // Builds a reservation view of this draft; start/end dates double as start/end times.
    fun selectRoomReservationUser(): RoomReservationUser {
        // Arguments are positional, so their order must track the RoomReservationUser constructor
        // exactly; a shift would silently put values into the wrong slots. A null startDate gives
        // null in both start slots, and likewise for endDate. For attendees, a null isCustomer
        // becomes false, and a null user gives null id, name, email and profile fields while
        // required is still passed through. An empty attendees list maps to an empty list, and
        // attachments are always empty.
        return RoomReservationUser(
                roomReservationDraftId,
                null,
                null,
                startDate?.toDate(),
                endDate?.toDate(),
                startDate?.toDate(),
                endDate?.toDate(),
                null,
                specialInstructions,
                createdDateTime?.toDate(),
                null,
                null,
                appointmentName,
                null,
                null,
                emptyList<Long>(),
                null,
                null,
                null,
                null,
                seminarOpportunities,
                seminarOpportunityOther,
                metadataDictionaryItems,
                attendees.map { model ->
                    AttendeeUser(
                            null,
                            null,
                            null,
                            model.isCustomer ?: false,
                            null,
                            model.user?.id,
                            model.user?.firstName,
                            model.user?.lastName,
                            model.user?.email,
                            model.user?.iconPath,
                            model.user?.position,
                            model.user?.company,
                            model.user?.fullName,
                            model.required
                    )
                },
                emptyList<RoomReservationAttachment>(),
                status,
                null,
                customLocation,
                realLocation,
                reservationUrl,
                seminarTopics,
                teleconferenceUrl,
                teleconferenceDetails,
                teleconferenceType
        )
    }
}
