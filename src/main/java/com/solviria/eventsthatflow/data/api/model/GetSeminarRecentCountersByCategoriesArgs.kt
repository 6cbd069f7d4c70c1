package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for the number of feed posts since a date, for each listed category of the seminar.
 */
data class GetSeminarRecentCountersByCategoriesArgs(
    @SerializedName("SeminarID") val seminarId: Long,
    @SerializedName("Categories") val categories: List<GetSeminarRecentCountersByCategoryArgs>
)
