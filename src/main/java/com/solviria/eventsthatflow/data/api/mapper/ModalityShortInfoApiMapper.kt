/*
 * Converts modality summaries from two API shapes: a flat one into a storage entity and a wrapped
 * one into a domain model. Both return null for null input and copy the same four fields: id,
 * name, openModality and activityTypeIconPath.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ModalityShortInfoApi
import com.solviria.eventsthatflow.data.api.model.intermediate.ModalityShortInfoModelApi
import com.solviria.eventsthatflow.data.entity.ModalityShortInfoEntity
import com.solviria.eventsthatflow.domain.model.ModalityShortInfo

object ModalityShortInfoApiMapper {

    fun map(api: ModalityShortInfoApi?): ModalityShortInfoEntity? =
        api?.let {
            ModalityShortInfoEntity(
                id = it.id,
                name = it.name,
                openModality = it.openModality,
                activityTypeIconPath = it.activityTypeIconPath,
            )
        }

    /**
     * Unlike map, this reads every field from the wrapper's nested modalityShortInfo object.
     */
    fun mapToDomain(api: ModalityShortInfoModelApi?): ModalityShortInfo? =
        api?.let {
            ModalityShortInfo(
                id = it.modalityShortInfo.id,
                name = it.modalityShortInfo.name,
                openModality = it.modalityShortInfo.openModality,
                activityTypeIconPath = it.modalityShortInfo.activityTypeIconPath,
            )
        }

}
