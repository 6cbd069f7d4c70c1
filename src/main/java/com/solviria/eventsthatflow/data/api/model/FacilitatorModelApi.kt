/*
 * Gson-mapped full facilitator record, which FacilitatorsApiResult wraps in a list. It uses the
 * same keys as FacilitatorEditApiModel, except that it has no SeminarID and the icon arrives as an
 * IconPath string instead of an uploaded-file object.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * id and isFeatured are non-nullable while every text field may be null; JSON keys bind through
 * SerializedName, not through the property names.
 */
data class FacilitatorModelApi(
    @SerializedName("FacilitatorID")
    val id: Long,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("CountryName")
    val countryName: String?,
    @SerializedName("StateName")
    val stateName: String?,
    @SerializedName("Degree")
    val degree: String?,
    @SerializedName("Credentials")
    val credentials: String?,
    @SerializedName("Background")
    val background: String?,
    @SerializedName("Biography")
    val biography: String?,
    @SerializedName("FullName")
    val fullName: String?,
    @SerializedName("IconPath")
    val iconPath: String?,
    @SerializedName("Company")
    val company: String?,
    @SerializedName("Position")
    val position: String?,
    @SerializedName("IsFeatured")
    val isFeatured: Boolean,
    @SerializedName("Email")
    val email: String?
)
