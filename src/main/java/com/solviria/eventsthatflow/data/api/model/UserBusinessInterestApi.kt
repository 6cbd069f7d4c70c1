/*
 * Holds one business interest with its ID, parent ID, ordinal and name, all nullable, so Gson
 * keeps a missing key as null rather than zero.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class UserBusinessInterestApi(
        @SerializedName("BusinessInterestID") val businessInterestId: Long?,
        @SerializedName("ParentBusinessInterestID") val parentBusinessInterestId: Long?,
        @SerializedName("Ordinal") val ordinal: Int?,
        @SerializedName("Name") val name: String?)
