/*
 * Gson fills this from the key UserPhotos; a missing key leaves the list null, not empty.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserPhotoItemModelApi

class UserPhotoModelApi(
        @SerializedName("UserPhotos")
        val userPhotos: List<UserPhotoItemModelApi>?
)
