/*
 * Gson model of one rent-time option: a name and a nullable availability flag.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class RentTimeOptionModelApi(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("IsAvailable")
    val isAvailable: Boolean?
)
