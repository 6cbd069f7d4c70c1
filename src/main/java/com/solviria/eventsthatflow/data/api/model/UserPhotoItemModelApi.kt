/*
 * Gson maps one user photo record, holding its ID, two image paths, creation date, tag and seminar
 * version.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * This is a plain class, not a data class, so it has no generated equals, hashCode or copy. Every
 * field can be null.
 */
class UserPhotoItemModelApi(
        @SerializedName("UserPhotoID")
        val userPhotoId: Long?,

        @SerializedName("UserPhotoImagePath")
        val userPhotoImagePath: String?,

        @SerializedName("UserPhotoIPadImagePath")
        val userPhotoIPadImagePath: String?,

        @SerializedName("CreatedDate")
        val createdDate: Date?,

        @SerializedName("Tag")
        val tag: String?,

        @SerializedName("SeminarVersionID")
        val seminarVersionId: Long?
)
