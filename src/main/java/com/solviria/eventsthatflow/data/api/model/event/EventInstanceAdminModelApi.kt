package com.solviria.eventsthatflow.data.api.model.event

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.LocationModelApi
import com.solviria.eventsthatflow.data.api.model.TeamShortModelApi
import com.solviria.eventsthatflow.data.api.model.UserApi
import java.util.Date

/**
 * Event instance as seen by an admin, including its teams, users and location.
 */
data class EventInstanceAdminModelApi(
    @SerializedName("EventInstanceID") val eventInstanceID: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("Description") val description: String?,
    @SerializedName("StartDateTime") val startDateTime: Date,
    @SerializedName("EndDateTime") val endDateTime: Date,
    @SerializedName("SubTitle") val subTitle: String?,
    @SerializedName("RoomID") val roomID: Long?,
    @SerializedName("SeminarLocationID") val seminarLocationID: Long?,
    @SerializedName("IsForAll") val isForAll: Boolean,
    @SerializedName("HardConflict") val hardConflict: Boolean?,
    @SerializedName("Teams") val teams: List<TeamShortModelApi>,
    @SerializedName("Users") val users: List<UserApi>,
    @SerializedName("SeminarTrackIds") val seminarTrackIds: List<Long>,
    @SerializedName("LocationData") val locationData: LocationModelApi?,
    @SerializedName("CustomRoomName") val customRoomName: String?,
)
