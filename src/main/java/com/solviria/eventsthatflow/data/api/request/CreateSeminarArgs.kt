package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.event.MenuWheelSelectedItemModelApi

/**
 * Creates a seminar. Dates are DateParameter strings; the location is either an existing real
 * location (selected) or one created just before (created).
 */
data class CreateSeminarArgs(
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Description")
        val description: String?,
        @SerializedName("SeminarType")
        val seminarType: String,
        @SerializedName("StartDate")
        val startDate: String,
        @SerializedName("EndDate")
        val endDate: String?,
        @SerializedName("AttendingCount")
        val attendingCount: Int?,
        @SerializedName("RealLocationID")
        val realLocationId: String?,
        @SerializedName("SeminarLocationID")
        val seminarLocationId: Long?,
        @SerializedName("MenuItems")
        val menuItems: List<MenuWheelSelectedItemModelApi>
)
