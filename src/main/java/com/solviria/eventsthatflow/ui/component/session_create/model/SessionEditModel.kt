/*
 * Holds the editable fields of a session form and carries them between Android components through
 * a Parcel. The Parcel constructor and writeToParcel must handle the fields in the same order, and
 * CREATOR lets the platform rebuild instances. The extension at the end turns the model into a
 * NewSessionFieldsStateModel for the form. That step adds an admin flag for the current user and
 * derives the online-meeting switch from the link.
 */
package com.solviria.eventsthatflow.ui.component.session_create.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import org.joda.time.DateTime

/**
 * Every property is mutable and has a default: scalars default to null and the three lists default
 * to empty. The form can therefore start from an empty instance and fill fields one at a time.
 */
data class SessionEditModel(
    var id: Long? = null,
    var instanceId: Long? = null,

    var date: DateTime? = null,
    var time: TimeIntervalModel? = null,
    var name: String? = null,
    var subtitle: String? = null,
    var locationRoom: Room? = null,
    var locationReal: Location? = null,
    var customRoomName : String? = null,
    var track: List<SeminarTrackModel> = listOf(),
    var presenter: List<Facilitator> = listOf(),
    var attendee: List<Person> = listOf(),
    var description: String? = null,
    var image: String? = null,
    var onlineMeetingLink : String? = null,
    var onlineMeetingInfo : String? = null,

) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering either side without
     * the other shifts values into the wrong fields. A null list read back becomes an empty list,
     * so track, presenter and attendee are never null after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long.javaClass.classLoader) as Long?,
        parcel.readValue(Long.javaClass.classLoader) as Long?,
        parcel.readSerializable() as? DateTime,
        parcel.readParcelable(TimeIntervalModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Room::class.java.classLoader),
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readString(),
        parcel.createTypedArrayList(SeminarTrackModel.CREATOR) ?: listOf(),
        parcel.createTypedArrayList(Facilitator.CREATOR) ?: listOf(),
        parcel.createTypedArrayList(Person.CREATOR) ?: listOf(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // writeValue stores a type tag before the value, so a null id or instanceId survives
            // the round trip. A plain writeLong could not encode null.
            writeValue(id)
            writeValue(instanceId)

            // Joda DateTime is Serializable, so it goes through writeSerializable. The reader
            // casts it back with as?, which yields null for a missing date.
            writeSerializable(date)
            writeParcelable(time, flags)
            writeString(name)
            writeString(subtitle)
            writeParcelable(locationRoom, flags)
            writeParcelable(locationReal, flags)
            writeString(customRoomName)
            // writeTypedList writes the size followed by each element. An empty list is written as
            // size 0 and comes back as an empty list.
            writeTypedList(track)
            writeTypedList(presenter)
            writeTypedList(attendee)
            writeString(description)
            writeString(image)
            writeString(onlineMeetingLink)
            writeString(onlineMeetingInfo)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, which is why
     * the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<SessionEditModel> {
        override fun createFromParcel(parcel: Parcel): SessionEditModel {
            return SessionEditModel(parcel)
        }

        override fun newArray(size: Int): Array<SessionEditModel?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * isAdmin is read from the current user at conversion time and is not stored in the model. The
 * online-meeting switch is on only for a non-empty link: null or "" gives false, and "x" gives
 * true.
 */
fun SessionEditModel.toSessionFieldsModel() : NewSessionFieldsStateModel{

    return NewSessionFieldsStateModel(
        date = date,
        time = time,
        name = name,
        subtitle = subtitle,
        roomLocation = locationRoom,
        realLocation = locationReal,
        customRoomName = customRoomName,
        track = track,
        presenter = presenter,
        attendee = attendee,
        description = description,
        image = image,
        isAdmin = isCurrentUserAdmin,
        isOnlineMeetingEnable = !onlineMeetingLink.isNullOrEmpty(),
        onlineMeetingLink = onlineMeetingLink,
        onlineMeetingInfo = onlineMeetingInfo,
    )
}
