/*
 * Photo entry with prefix and suffix, plus width and height kept as strings that Gson also fills
 * from JSON numbers.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenuePhotoModelApi(
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("suffix") val suffix: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?
)
