package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * A new seminar location by its name and address parts.
 */
data class CreateSeminarLocationArgs(
        @SerializedName("Name")
        val name: String,
        @SerializedName("City")
        val city: String,
        @SerializedName("Organizer")
        val organizer: String,
        @SerializedName("Street")
        val street: String,
        @SerializedName("State")
        val state: String,
        @SerializedName("ZipCode")
        val zipCode: String,
        @SerializedName("Country")
        val country: String
)
