/*
 * Builds domain HomeSection objects from stored entities and passes each section's materials and
 * links through their own mappers. The list overload only repeats the single-entity map for each
 * element.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.HomeSectionLink
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.utils.filterNotReleased

object HomeSectionDataMapper {

    fun map(entity: HomeSectionEntity) =
        with(entity) {
            HomeSection(
                id,
                ordinal,
                title,
                sectionType,
                textHtml,
                seminarId,
                materials.mapNotNull { seminarModalityEntity ->
                    SeminarModalityDataMapper.map(seminarModalityEntity)
                }.filter { it.releaseDateUTC.filterNotReleased() }
                    .sortedBy { it.ordinal },
                links.mapNotNull { homeSectionLinkEntity ->
                    HomeSectionLinkDataMapper.map(homeSectionLinkEntity)
                }.sortedBy { it.ordinal }
            )
        }

    fun map(entities: List<HomeSectionEntity>) =
        entities.map { map(it) }
}
