/*
 * Copies a personal teleconference API model into the domain model unchanged, including the
 * teleconference and external ids, the join URL and the error and no-license flags.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.TeleconferencePersonalModelApi
import com.solviria.eventsthatflow.domain.model.TeleconferencePersonalModel

object TeleconferencePersonalModelApiMapper {
    fun mapToDomain(model: TeleconferencePersonalModelApi) = TeleconferencePersonalModel(
        teleconferenceID = model.teleconferenceID,
        externalID = model.externalID,
        externalJoinUrl = model.externalJoinUrl,
        isError = model.isError,
        noLicenseAvailable = model.noLicenseAvailable
    )
}
