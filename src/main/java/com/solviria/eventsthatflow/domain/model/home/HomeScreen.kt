/*
 * Groups one seminar's home screen content into lists, each defaulting to empty, so a screen can
 * be built from seminarID alone.
 */
package com.solviria.eventsthatflow.domain.model.home

import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel

/**
 * The lists are var, and copy() shares them between instances.
 */
data class HomeScreen(
    val seminarID: Long,
    var programs: List<ProgramItem> = listOf(),
    var systemItems: List<MenuListItem> = listOf(),
    var companyAnnouncements: List<CompanyAnnouncementListItem> = listOf(),
    var homeSections: List<HomeSection> = listOf(),
    var arc: List<SeminarARSInstance> = listOf(),
    var presentations: List<SeminarPresentationModel> = listOf()
)
