/*
 * Holds a user profile read from JSON. It is a plain class, not a data class, so it has no
 * generated equals, copy or toString.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * userId is a non-null Long, yet Gson sets it to 0 when UserID is missing. Position here is a
 * String, unlike the Double Position in TrackJson.
 */
class UserApi(@SerializedName("UserID") val userId: Long,
              @SerializedName("FirstName") val firstName: String?,
              @SerializedName("LastName") val lastName: String?,
              @SerializedName("Email") val email: String?,
              @SerializedName("IconPath") val iconPath: String?,
              @SerializedName("Position") val position: String?,
              @SerializedName("Company") val company: String?,
              @SerializedName("FullName") val fullName: String?,
              @SerializedName("Department") val department: String?,
              @SerializedName("SeminarID") val seminarId: Long?)
