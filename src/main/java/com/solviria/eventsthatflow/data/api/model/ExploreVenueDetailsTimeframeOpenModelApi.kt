/*
 * One open period within a timeframe, kept only as its pre-rendered time text.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsTimeframeOpenModelApi(
    @SerializedName("renderedTime") val renderedTime: String?
)
