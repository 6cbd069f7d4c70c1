/*
 * Gson maps a calendar availability response into per-user items, a conflict flag, slots free for
 * everyone, suggested slots and the user reasons behind those suggestions.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only items is declared nullable, but Gson fills fields by reflection, so the non-null lists can
 * still be null if their keys are missing.
 */
data class UserCalendarAvailabilityResultModel(
        @SerializedName("Items")
        val items: List<UserCalendarAvailabilityModel>?,
        @SerializedName("ConflictsAvailable")
        val conflictsAvailable: Boolean,
        @SerializedName("TimeForAll")
        val timeForAll: List<TimeForAllModel>,
        @SerializedName("Suggestions")
        val suggestions: List<TimeForAllModel>,
        @SerializedName("SuggestionsReasons")
        val suggestionsReasons: List<UserCalendarSuggestionReason>
)
