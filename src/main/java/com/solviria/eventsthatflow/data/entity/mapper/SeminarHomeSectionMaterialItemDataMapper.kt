/*
 * Converts stored home-section material items into domain items, passing the event info and the
 * optional modality info to their own mappers and copying the progress value as stored.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntity
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem

object SeminarHomeSectionMaterialItemDataMapper {

    fun map(entity: SeminarHomeSectionMaterialItemEntity) = SeminarHomeSectionMaterialItem(
            eventShortInfo = EventShortInfoDataMapper.map(entity.eventShortInfo),
            seminarModalityInfo = entity.seminarModalityInfo?.let(SeminarModalityDataMapper::map),
            progress = entity._seminarModalityProgress)

    fun map(entities: List<SeminarHomeSectionMaterialItemEntity>) =
            entities.map(SeminarHomeSectionMaterialItemDataMapper::map)
}
