/*
 * Builds the domain mention model from an API mention result by mapping its users, materials and
 * events lists.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.MentionModelApi
import com.solviria.eventsthatflow.domain.model.MentionModel
import com.solviria.eventsthatflow.domain.model.User

object MentionModelApiMapper {

    fun mapToDomain(model: MentionModelApi, isSeminarVirtual: Boolean) : MentionModel {
        return MentionModel(
            users = model.users.map {
                // Each user is built directly, with userId as id and seven other fields copied.
                User(
                    id = it.userId,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    position = it.position,
                    company = it.company,
                    fullName = it.fullName,
                    iconPath = it.iconPath,
                )
            },
            materials = model.materials.mapNotNull {
                // Materials for which the modality mapper returns null are dropped, so this list
                // can be shorter than the input.
                SeminarModalityApiMapper.mapToDomain(it)
            },
            events = model.events.map {
                // isSeminarVirtual is passed unchanged to every event mapping.
                EventShortInfoApiMapper.mapToDomain(it, isSeminarVirtual)
            }
        )
    }

}
