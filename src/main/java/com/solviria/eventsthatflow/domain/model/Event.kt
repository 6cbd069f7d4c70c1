/*
 * Parcelable schedule entry. The five seat and waiting fields, the two dates and tracks are var so
 * they can be replaced in place. Because this is a data class, that also changes equals and
 * hashCode, so a changed Event no longer matches copies in sets or maps. Parcelling writes and
 * reads forty-eight fields in one fixed order: boxed values for nullable numbers and flags, enum
 * names for enums, nested Parcelables for room, map, location data and reservation, and typed
 * lists for speakers, tracks and sections.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.type.AcceptStatusType
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import java.util.Date

/**
 * A schedule entry (session, break, elective...) as the stored and elective mappers build it.
 * Seat and waiting counts and the time-zone fields are only known for electives; the seat,
 * waiting and time fields of a session are updated from its elective form.
 */
data class Event(
    var seatsLeftCount: Int?,
    var waitingCount: Int?,
    var supportWaitingQueue: Boolean?,
    var isUserInSeatsList: Boolean?,
    var isUserInWaitingList: Boolean?,
    val id: Long?,
    val eventId: Long?,
    val seminarVersionId: Long?,
    val type: EventType?,
    val originName: String?,
    val name: String?,
    val subtitle: String?,
    val postSubTitle: String?,
    val description: String?,
    val isSplit: Boolean?,
    var startDateTime: Date,
    var endDateTime: Date,
    val allDayEvent: Boolean?,
    val eventIphoneMediumImageUrl: String?,
    val eventIpadDetailImageUrl: String?,
    val locationOnIphoneImageUrl: String?,
    val room: Room?,
    val map: MapItem?,
    val facilitators: List<FacilitatorItem>,
    var tracks: List<Track>,
    val showTimeAsAvailable: Boolean?,
    val speakers: String?,
    val evaluationAvailable: Boolean?,
    val evaluationQuestionSetId: Long?,
    val location: String?,
    val supportAskQuestion: Boolean?,
    val isBreakout: Boolean?,
    val sections: List<HomeSection>,
    val visibleForAllUsers: Boolean?,
    val timeZoneId: String?,
    val timeZoneAbbr: String?,
    val timeZoneOffsetMinutes: Long?,
    val attendeeStatus: RoomReservationAttendeeStatus?,
    val locationData: Location?,
    val acceptStatus: AcceptStatusType?,
    val acceptStatusId: Long?,
    val reservation: Reservation?,
    val allowVotesForQuestions: Boolean?,
    val lastModifiedUserID: Long?,
    val disableChat: Boolean,
    val isElective: Boolean?,
    val teleconferenceUrl: String?,
    val teleconferenceDetails: String?
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them; enums travel by name and dates
     * as epoch milliseconds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()?.let { EventType.valueOf(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        Date(parcel.readLong()),
        Date(parcel.readLong()),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Room::class.java.classLoader),
        parcel.readParcelable(MapItem::class.java.classLoader),
        parcel.createTypedArrayList(FacilitatorItem.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(Track.CREATOR) ?: emptyList(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(HomeSection.CREATOR) ?: emptyList(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()?.let { RoomReservationAttendeeStatus.valueOf(it) },
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readString()?.let { AcceptStatusType.valueOf(it) },
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readParcelable(Reservation::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type and accepts null, which is why nullable Int,
        // Long and Boolean fields use it instead of writeInt or writeLong.
        parcel.writeValue(seatsLeftCount)
        parcel.writeValue(waitingCount)
        parcel.writeValue(supportWaitingQueue)
        parcel.writeValue(isUserInSeatsList)
        parcel.writeValue(isUserInWaitingList)
        parcel.writeValue(id)
        parcel.writeValue(eventId)
        parcel.writeValue(seminarVersionId)
        // A null enum writes a null string, which the constructor maps back to null before
        // valueOf. Only a name unknown to EventType can throw.
        parcel.writeString(type?.name)
        parcel.writeString(originName)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(postSubTitle)
        parcel.writeString(description)
        parcel.writeValue(isSplit)
        // The dates have no null marker, so they must be set before parcelling. The reader builds
        // new Date objects, so the receiver never shares the sender's instances.
        parcel.writeLong(startDateTime.time)
        parcel.writeLong(endDateTime.time)
        parcel.writeValue(allDayEvent)
        parcel.writeString(eventIphoneMediumImageUrl)
        parcel.writeString(eventIpadDetailImageUrl)
        parcel.writeString(locationOnIphoneImageUrl)
        // A null room or map is written as a null marker and reads back as null. The reader needs
        // the matching class loader to rebuild the object.
        parcel.writeParcelable(room, flags)
        parcel.writeParcelable(map, flags)
        // Typed lists are written as a length followed by the elements, without class names, so
        // the reader must use the same element CREATOR at the same position.
        parcel.writeTypedList(facilitators)
        parcel.writeTypedList(tracks)
        parcel.writeValue(showTimeAsAvailable)
        parcel.writeString(speakers)
        parcel.writeValue(evaluationAvailable)
        parcel.writeValue(evaluationQuestionSetId)
        parcel.writeString(location)
        parcel.writeValue(supportAskQuestion)
        parcel.writeValue(isBreakout)
        parcel.writeTypedList(sections)
        parcel.writeValue(visibleForAllUsers)
        parcel.writeString(timeZoneId)
        parcel.writeString(timeZoneAbbr)
        parcel.writeValue(timeZoneOffsetMinutes)
        // attendeeStatus and acceptStatus use the same name-string scheme as type. acceptStatusId
        // travels on its own and is not derived from acceptStatus here.
        parcel.writeString(attendeeStatus?.name)
        parcel.writeParcelable(locationData, flags)
        parcel.writeString(acceptStatus?.name)
        parcel.writeValue(acceptStatusId)
        parcel.writeParcelable(reservation, flags)
        parcel.writeValue(allowVotesForQuestions)
        parcel.writeValue(lastModifiedUserID)
        // disableChat is the one non-null flag. The reader casts it with as rather than as?, so
        // the value stored at this position must be a Boolean.
        parcel.writeValue(disableChat)
        parcel.writeValue(isElective)
        parcel.writeString(teleconferenceUrl)
        // The teleconference fields come last. Any field appended after them must also be read at
        // the end of the Parcel constructor.
        parcel.writeString(teleconferenceDetails)
    }

    // Returns 0 because the class declares no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // Named CREATOR so the platform can find the creator as a static field. newArray only
    // allocates nulls.
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event = Event(parcel)

        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }
}
