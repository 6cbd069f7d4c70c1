/*
 * Photo metadata for a result: pixel height and width, plus a reference string kept as received.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGoogleModelApiPhotos(
    @SerializedName("height")
    val height: Int?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("photo_reference")
    val photo_reference: String?
)
