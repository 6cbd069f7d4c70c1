/*
 * Converts a home section API response into a HomeSectionEntity, including its materials and
 * links. Each nested item goes through its own mapper. isHome is stored on every produced section.
 * isSeminarVirtual is passed down to the link mapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.HomeSectionApi
import com.solviria.eventsthatflow.data.api.model.intermediate.HomeSectionModelApi
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.domain.model.type.HomeSectionTypes

object HomeSectionApiMapper {

    /**
     * Returns null only when the input is null; otherwise builds the entity and then fills
     * materials and links, since those are set after the constructor runs.
     */
    fun map(homeSectionApi: HomeSectionApi?, isHome: Boolean, isSeminarVirtual: Boolean): HomeSectionEntity? {
        if (homeSectionApi == null) return null

        return HomeSectionEntity(
                id = homeSectionApi.homeSectionId,
                ordinal = homeSectionApi.ordinal,
                title = homeSectionApi.title,
                sectionType = homeSectionApi.sectionType.toContentType(),
                textHtml = homeSectionApi.textHtml,
                _isInHome = isHome,
                seminarId = homeSectionApi.seminarId
        ).apply {
            // Null lists become empty, null elements are dropped, and any item the nested mapper
            // turns into null is left out.
            materials = homeSectionApi.materials.orEmpty().filterNotNull().mapNotNull { it.let(SeminarModalityApiMapper::map) }
            links = homeSectionApi.links.orEmpty().filterNotNull().mapNotNull { HomeSectionLinkApiMapper.map(it, isSeminarVirtual) }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "sponsors" or a null type both map to
     * HomeSectionTypes.unknown.
     */
    private fun String?.toContentType(): Int {
        return when (this) {
            "Systems" -> HomeSectionTypes.systems
            "Sponsors" -> HomeSectionTypes.sponsors
            "Programs" -> HomeSectionTypes.programs
            "Announcements" -> HomeSectionTypes.announcements
            "Materials" -> HomeSectionTypes.materials

            else -> HomeSectionTypes.unknown
        }
    }

    /**
     * A null list gives an empty list, and wrappers whose homeSection is null are skipped; the
     * same isHome and isSeminarVirtual flags apply to every section.
     */
    fun mapList(list: List<HomeSectionModelApi>?, isHome: Boolean, isSeminarVirtual: Boolean): List<HomeSectionEntity> =
            list?.mapNotNull { map(it.homeSection, isHome, isSeminarVirtual) } ?: emptyList()
}
