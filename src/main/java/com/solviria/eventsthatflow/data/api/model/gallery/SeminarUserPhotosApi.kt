/*
 * Gson-mapped wrapper for the photo list under the SeminarUserPhotos key.
 */
package com.solviria.eventsthatflow.data.api.model.gallery

import com.google.gson.annotations.SerializedName

/**
 * When Kotlin code omits photos, it defaults to an empty list rather than null.
 */
data class SeminarUserPhotosApi(
    @SerializedName("SeminarUserPhotos") val photos: List<SeminarUserPhotoApi> = emptyList(),
)
