/*
 * Converts a home-section material item from the API into a database entity. The ids of its event
 * and modality are stored as plain columns, and each is null when its nested object is missing.
 * The nested objects themselves are mapped by their own mappers and set on the entity after it is
 * built.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarHomeSectionMaterialItemModelApi
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntity

object SeminarHomeSectionMaterialItemApiMapper {

    fun map(api: SeminarHomeSectionMaterialItemModelApi, isSeminarVirtual: Boolean): SeminarHomeSectionMaterialItemEntity {
        return SeminarHomeSectionMaterialItemEntity(
                _eventShortInfoId = api.eventShortInfo?.eventId,
                _seminarModalityInfoId = api.seminarModalityInfo?.modalityEntityId,
                _seminarModalityProgress = api.progress).apply {
            eventShortInfo = EventShortInfoApiMapper.map(api.eventShortInfo, isSeminarVirtual)
            seminarModalityInfo = SeminarModalityApiMapper.map(api.seminarModalityInfo)
        }
    }

    /**
     * Keeps the input order and passes the same isSeminarVirtual flag to every item.
     */
    fun map(api: List<SeminarHomeSectionMaterialItemModelApi>, isSeminarVirtual: Boolean) = api.map { map(it, isSeminarVirtual) }
}
