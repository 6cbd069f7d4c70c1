/*
 * Converts skill percent shares from the API model to the stored entity, and from the entity to
 * the domain object, copying skill id, name, percent share and bold flag.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.SkillPercentShareApi
import com.solviria.eventsthatflow.data.entity.SkillPercentShareEntity
import com.solviria.eventsthatflow.domain.model.SkillPercentShare

object SkillPercentShareMapper {

    fun map(api: SkillPercentShareApi) = SkillPercentShareEntity(
            skillId = api.skillId,
            name = api.name,
            percentShare = api.percentShare,
            isBold = api.isBold)

    fun map(entity: SkillPercentShareEntity) = SkillPercentShare().apply {
        // A missing skill id throws NullPointerException; the other fields are copied as they are.
        skillId = entity.skillId!!
        name = entity.name
        percentShare = entity.percentShare
        isBold = entity.isBold
    }
}
