/*
 * Holds a facilitator tied to a seminar as a Gson-mapped model, with each property bound to a
 * capitalized JSON key by SerializedName. Unlike the read models, it carries the icon as an
 * uploaded-file object under IconImage rather than as a path string.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only seminarId and isFeatured are non-nullable; every other property, id included, may be null,
 * so callers must handle absent text and image values.
 */
data class FacilitatorEditApiModel(
    @SerializedName("FacilitatorID")
     val id: Long?,
    @SerializedName("SeminarID")
     val seminarId: Long,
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
    @SerializedName("IconImage")
     val iconImage: FileUploadedModelApi?,
    @SerializedName("Company")
     val company: String?,
    @SerializedName("Position")
     val position: String?,
    @SerializedName("IsFeatured")
     val isFeatured: Boolean,
    @SerializedName("Email")
     val email: String?
)
