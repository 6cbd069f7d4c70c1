/*
 * Gson model of a seminar location: postal address parts as strings, plus coordinates.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Coordinates are Float, so a latitude near 40 is held in steps of about 3.8e-6 degrees, roughly
 * 0.4 m; RealLocationID is a string while SeminarLocationID is a Long.
 */
data class LocationModelApi(
    @SerializedName("SeminarLocationID")
    val seminarLocationID: Long? = null,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("Description")
    val description: String?,

    @SerializedName("Address")
    val address: String?,

    @SerializedName("City")
    val city: String?,

    @SerializedName("State")
    val state: String?,

    @SerializedName("ZipCode")
    val zipCode: String?,

    @SerializedName("Country")
    val country: String?,

    @SerializedName("Lat")
    val lat: Float?,

    @SerializedName("Lng")
    val lng: Float?,

    @SerializedName("RealLocationID")
    val realLocationId: String?
)
