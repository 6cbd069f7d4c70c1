/*
 * Carries one seminar location as Gson reads it from JSON, with its room list; only the ID is
 * non-nullable, and absent text fields default to null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarLocationApi(
    @SerializedName("SeminarLocationID")
    val seminarLocationID: Long,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("ZipCode")
    val zipCode: String? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Rooms")
    val rooms: List<RoomItemModelApi> = listOf()
)
