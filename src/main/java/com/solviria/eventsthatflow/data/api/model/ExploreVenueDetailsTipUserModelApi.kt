/*
 * Tip author, kept only for the photo object attached to them.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsTipUserModelApi(
    @SerializedName("photo") val photo: ExploreVenueDetailsTipUserPhotoModelApi?
)
