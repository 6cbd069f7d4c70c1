/*
 * Holds one event instance as exchanged with the API in JSON, with Gson linking each capitalized
 * key to a property through @SerializedName; its EventInstanceID and EventID keys match those in
 * EventApiModel.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable, so a null list means the key gave no value rather than an empty set
 * of ids. Local and UTC start and end times are stored separately and not cross-checked, and
 * RoomID is numeric while RealLocationID is a string.
 */
data class EventInstanceApiModel(
    @SerializedName("EventInstanceID")
    val eventInstanceId: Long?,
    @SerializedName("EventID")
    val eventId: Long?,
    @SerializedName("StartDateTime")
    val startDateTime: Date?,
    @SerializedName("EndDateTime")
    val endDateTime: Date?,
    @SerializedName("StartDateTimeUTC")
    val startDateTimeUTC: Date?,
    @SerializedName("EndDateTimeUTC")
    val endDateTimeUTC: Date?,
    @SerializedName("RoomID")
    val roomId: Long?,
    @SerializedName("RealLocationID")
    val realLocationID: String?,
    @SerializedName("CustomRoomName")
    val customRoomName: String?,
    @SerializedName("InstanceCode")
    val instanceCode: String?,
    @SerializedName("SubTitle")
    val subTitle: String?,
    @SerializedName("PostSubTitle")
    val postSubTitle: String?,
    @SerializedName("IsSplit")
    val isSplit: Boolean?,
    @SerializedName("UsersIds")
    val usersIds: List<Long>?,
    @SerializedName("FacilitatorIds")
    val facilitatorIds: List<Long>?,
    @SerializedName("SetTeamIds")
    val setTeamIds: List<Long>?,
    @SerializedName("SetUserIds")
    val setUserIds: List<Long>?
)
