/*
 * Builds ModalityShortInfo either from a stored ModalityShortInfoEntity or from a login API
 * Modality, returning null when the source is null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.login.Modality
import com.solviria.eventsthatflow.data.entity.ModalityShortInfoEntity
import com.solviria.eventsthatflow.domain.model.ModalityShortInfo

object ModalityShortInfoDataMapper {

    /**
     * The entity's id is forced with !!, so a stored row without an id throws, while the API path
     * passes modalityID as given.
     */
    fun map(entity: ModalityShortInfoEntity?): ModalityShortInfo? {
        entity ?: return null
        return ModalityShortInfo(
            entity.id!!,
            entity.name,
            entity.openModality,
            entity.activityTypeIconPath
        )
    }

    fun map(api: Modality?): ModalityShortInfo? {
        api ?: return null
        return ModalityShortInfo(
            api.modalityID,
            api.name,
            api.openModality,
            api.activityTypeIconPath
        )
    }
}
