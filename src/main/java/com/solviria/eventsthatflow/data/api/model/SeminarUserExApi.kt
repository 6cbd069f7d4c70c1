/*
 * Gson model of a seminar user's details. Every field is nullable and defaults to null, so absent
 * keys deserialize as null. Because every parameter has a default, Kotlin emits a no-arg
 * constructor that Gson can use. FullName arrives as its own key and is not built from the first
 * and last names here.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarUserExApi(
    @SerializedName("SeminarID")
    val seminarId: Long? = null,
    @SerializedName("Department")
    val department: String? = null,
    @SerializedName("UserID")
    val userId: Long? = null,
    @SerializedName("FirstName")
    val firstName: String? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("IconPath")
    val iconPath: String? = null,
    @SerializedName("Position")
    val position: String? = null,
    @SerializedName("Company")
    val company: String? = null,
    @SerializedName("FullName")
    val fullName: String? = null
)
