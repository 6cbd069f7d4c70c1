/*
 * Carries the home screen payload for one seminar, filled by Gson from the JSON keys named in each
 * SerializedName annotation.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.intermediate.HomeSectionModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarARSInstanceModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarPresentationModelApi

data class HomeScreenModelApi(
    @SerializedName("SeminarID") val seminarID: Long,
    @SerializedName("Programs") val programs: List<ProgramItemModelApi>?,
    @SerializedName("SystemItems") val systemItems: List<MenuListItemModelApi>?,
    @SerializedName("CompanyAnnouncements") val companyAnnouncements: List<CompanyAnnouncementListItemModelApi>?,
    @SerializedName("HomeSections") val homeSections: List<HomeSectionModelApi>?,
    @SerializedName("ARS") val ars:List<SeminarARSInstanceModelApi>? = emptyList(),
    @SerializedName("Presentations") val presentations:List<SeminarPresentationModelApi>? = emptyList()
)
