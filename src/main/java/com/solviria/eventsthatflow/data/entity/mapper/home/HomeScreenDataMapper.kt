/*
 * Builds the domain home screen from one HomeScreenEntity by passing each child collection to its
 * own mapper. This is where the lists get their display order, because the item mappers keep input
 * order.
 */
package com.solviria.eventsthatflow.data.entity.mapper.home

import com.solviria.eventsthatflow.data.api.mapper.SeminarARSInstanceModelDataMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarPresentationModelDataMapper
import com.solviria.eventsthatflow.data.entity.HomeScreenEntity
import com.solviria.eventsthatflow.data.entity.mapper.HomeSectionDataMapper
import com.solviria.eventsthatflow.domain.model.home.HomeScreen

object HomeScreenDataMapper {
    /**
     * seminarId is asserted non-null. Programs sort by programID, system items and announcements
     * by displayOrder, and sections by ordinal. ARS instances and presentations keep entity order.
     * sortedBy is stable, so two items with the same displayOrder stay in their stored order. The
     * ARS list fills the field named arc.
     */
    fun map(entity: HomeScreenEntity) = HomeScreen(
        seminarID = entity.seminarId!!,
        programs = ProgramItemDataMapper.map(entity.programEntities).sortedBy { it.programID },
        systemItems = MenuListItemDataMapper.map(entity.systemItemEntities).sortedBy { it.displayOrder },
        companyAnnouncements = CompanyAnnouncementListItemDataMapper.map(entity.companyAnnouncements)
            .sortedBy { it.displayOrder },
        homeSections = HomeSectionDataMapper.map(entity.homeSectionEntities).sortedBy { it.ordinal },
        arc = entity.ars.map { SeminarARSInstanceModelDataMapper.mapToDomain(it) },
        presentations = entity.presentations.map { SeminarPresentationModelDataMapper.mapToDomain(it) },
    )
}
