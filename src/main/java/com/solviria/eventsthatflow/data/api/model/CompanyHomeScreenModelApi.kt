/*
 * Gson maps the JSON array HomeSections into this wrapper's list of home section models.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.intermediate.HomeSectionModelApi

data class CompanyHomeScreenModelApi(
    @SerializedName("HomeSections") val homeSections: List<HomeSectionModelApi>
)
