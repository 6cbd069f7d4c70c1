/*
 * Opening information of a place: whether it is open now, and one text line per weekday.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGoogleModelApiOpeningHours(
    @SerializedName("open_now")
    val open_now: Boolean?,
    @SerializedName("weekday_text")
    val weekday_text: List<String>?
)
