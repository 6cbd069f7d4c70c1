/*
 * Maps one note on a room reservation from JSON, with Gson binding each property to its
 * @SerializedName key.
 */
package com.solviria.eventsthatflow.data.api.model.reservation

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserApi
import java.util.Date

/**
 * Every field is nullable and has no default, so callers must null-check each one, including the
 * ID and both timestamps.
 */
data class RoomReservationNoteModelApi(
    @SerializedName("RoomReservationNoteID")
    val roomReservationNoteId: Long?,
    @SerializedName("Note")
    val note: String?,
    @SerializedName("NoteType")
    val noteType: String?,
    @SerializedName("LastModifiedUser")
    val lastModifiedUser: UserApi?,
    @SerializedName("CreatedByDateTime")
    val createdByDateTime: Date?,
    @SerializedName("LastModifiedByDateTime")
    val lastModifiedByDateTime: Date?,
    @SerializedName("IsCustomer")
    val isCustomer: Boolean?
)
