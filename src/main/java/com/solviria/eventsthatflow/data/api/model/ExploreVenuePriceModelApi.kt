/*
 * Price info of a venue detail, made of an integer tier and a currency string.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenuePriceModelApi(
    @SerializedName("tier") val tier: Int?,
    @SerializedName("currency") val currency: String?
)
