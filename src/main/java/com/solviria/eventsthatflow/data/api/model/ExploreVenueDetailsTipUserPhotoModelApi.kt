package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A tip author's photo, given as URL prefix and suffix around the size part.
 */
class ExploreVenueDetailsTipUserPhotoModelApi(
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("suffix") val suffix: String?
)
