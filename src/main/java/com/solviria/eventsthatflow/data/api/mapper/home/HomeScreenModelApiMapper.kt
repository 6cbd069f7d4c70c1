/*
 * Builds a HomeScreenEntity by creating an empty entity and filling each field through the
 * matching mapper. Programs, system menu items, announcements, ARS instances and presentations
 * each come out as an empty list when their response list is null. Home sections go to
 * HomeSectionApiMapper together with the seminar's virtual flag.
 */
package com.solviria.eventsthatflow.data.api.mapper.home

import com.solviria.eventsthatflow.data.api.mapper.HomeSectionApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarARSInstanceModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarPresentationModelApiMapper
import com.solviria.eventsthatflow.data.api.model.HomeScreenModelApi
import com.solviria.eventsthatflow.data.entity.HomeScreenEntity

object HomeScreenModelApiMapper {

    fun map(
        api: HomeScreenModelApi,
        isSeminarVirtual: Boolean
    ): HomeScreenEntity {
        return HomeScreenEntity().also {
            it.seminarId = api.seminarID
            it.programEntities = ProgramItemModelApiMapper.map(api.programs)
            it.systemItemEntities = MenuListItemModelApiMapper.map(api.systemItems)
            it.companyAnnouncements = CompanyAnnouncementListItemModelApiMapper.map(api.companyAnnouncements)
            // Every section list built here is flagged isHome = true.
            it.homeSectionEntities = HomeSectionApiMapper.mapList(
                api.homeSections,
                isHome = true,
                isSeminarVirtual
            )

            // isSeminarVirtual reaches only the section mapper; ARS instances and presentations
            // are mapped without it.
            it.ars = api.ars?.map(SeminarARSInstanceModelApiMapper::mapToEntity) ?: emptyList()
            it.presentations = api.presentations?.map(SeminarPresentationModelApiMapper::mapToEntity) ?: emptyList()
        }
    }
}
