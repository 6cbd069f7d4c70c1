/*
 * Bundles everything the home screen shows for one seminar into a single in-memory holder, with no
 * persistence annotations of its own.
 */
package com.solviria.eventsthatflow.data.entity

/**
 * Every list defaults to empty, so only seminarId starts out null.
 */
data class HomeScreenEntity(
        var seminarId: Long? = null,
        var programEntities: List<ProgramItemEntity> = ArrayList(),
        var systemItemEntities: List<MenuListItemEntity> = ArrayList(),
        var companyAnnouncements: List<CompanyAnnouncementListItemEntity> = ArrayList(),
        var homeSectionEntities: List<HomeSectionEntity> = ArrayList(),
        var ars: List<SeminarARSInstanceEntity> = listOf(),
        var presentations: List<SeminarPresentationEntity> = listOf()
)
