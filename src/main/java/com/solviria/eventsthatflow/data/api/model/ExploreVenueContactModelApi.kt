/*
 * Contact block of a venue detail, holding a raw phone value and a formatted phone value; each is
 * null when its key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueContactModelApi(
    @SerializedName("phone") val phone: String?,
    @SerializedName("formattedPhone") val formattedPhone: String?
)
