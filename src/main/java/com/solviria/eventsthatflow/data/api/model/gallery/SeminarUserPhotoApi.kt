/*
 * Gson-mapped record of one photo a user posted to a seminar, with its image paths, the poster's
 * details and a hidden flag.
 */
package com.solviria.eventsthatflow.data.api.model.gallery

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserModelApi
import java.util.Date

/**
 * Only the iPad path and tag are nullable; the main image path, createdDate and userInfo are
 * non-null, and isHidden defaults to false when built in Kotlin.
 */
data class SeminarUserPhotoApi(
    @SerializedName("SeminarID") val seminarID: Long,
    @SerializedName("UserPhotoID") val userPhotoID: Long,
    @SerializedName("UserID") val userID: Long,
    @SerializedName("IsHidden") val isHidden: Boolean = false,
    @SerializedName("CreatedDate") val createdDate: Date,
    @SerializedName("UserPhotoImagePath") val userPhotoImagePath: String,
    @SerializedName("UserPhotoIPadImagePath") val userPhotoIPadImagePath: String? = null,
    @SerializedName("UserInfo") val userInfo: UserModelApi,
    @SerializedName("Tag") val tag: String? = null,
)
