/*
 * Turns stored home-section entities into domain HomeSection objects and copies sections between
 * the plain and company-scoped entity kinds. Both single-entity map overloads build the result the
 * same way. Materials and links go through their own data mappers, entries those mappers return as
 * null are dropped, and each list is ordered by ordinal. The copy functions pass the scalar fields
 * to the constructor and then attach the materials and links lists.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.utils.filterNotReleased

object CompanyHomeSectionDataMapper {
    /**
     * Materials are also kept only where filterNotReleased returns true for their releaseDateUTC,
     * while links get no date filter. sortedBy is stable, so entries with equal ordinals keep
     * their source order.
     */
    fun map(entity: HomeSectionEntity): HomeSection {
        with(entity) {
            return HomeSection(
                id = id,
                ordinal = ordinal,
                title = title,
                sectionType = sectionType,
                textHtml = textHtml,
                seminarId = seminarId,
                materials = materials
                    .mapNotNull { SeminarModalityDataMapper.map(it) }
                    .filter { it.releaseDateUTC.filterNotReleased() }
                    .sortedBy { it.ordinal },
                links = links
                    .mapNotNull { HomeSectionLinkDataMapper.map(it) }
                    .sortedBy { it.ordinal },
            )
        }
    }

    /**
     * Same steps as the HomeSectionEntity overload, including the release-date filter on
     * materials.
     */
    fun map(entity: CompanyHomeSectionEntity): HomeSection {
        with(entity) {
            return HomeSection(
                id = id,
                ordinal = ordinal,
                title = title,
                sectionType = sectionType,
                textHtml = textHtml,
                seminarId = seminarId,
                materials = materials
                    .mapNotNull { SeminarModalityDataMapper.map(it) }
                    .filter { it.releaseDateUTC.filterNotReleased() }
                    .sortedBy { it.ordinal },
                links = links
                    .mapNotNull { HomeSectionLinkDataMapper.map(it) }
                    .sortedBy { it.ordinal },
            )
        }
    }

    fun mapToCompanyEntity(entity: HomeSectionEntity) = CompanyHomeSectionEntity(
        entity.id,
        entity.ordinal,
        entity.title,
        entity.sectionType,
        entity.textHtml,
        entity.seminarId,
        entity._isInHome
    ).apply {
        // Materials and links are not passed to the constructor, so they are assigned here after
        // it runs.
        materials = entity.materials
        links = entity.links
    }

    fun mapToEntity(entity: CompanyHomeSectionEntity) = HomeSectionEntity(
        entity.id,
        entity.ordinal,
        entity.title,
        entity.sectionType,
        entity.textHtml,
        entity.seminarId,
        entity._isInHome
    ).apply {
        // Same post-construction assignment as in mapToCompanyEntity, in the opposite direction.
        materials = entity.materials
        links = entity.links
    }

    fun map(entities: List<HomeSectionEntity>): List<HomeSection> = entities.map { map(it) }

    fun mapCompany(entities: List<CompanyHomeSectionEntity>): List<HomeSection> = entities.map { map(it) }
}
