/*
 * Converts a nullable activity additional-info API model into the domain object, giving null for
 * null input and empty lists when the API omits tag clouds or materials.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ActivityAdditionalInfoModelApi
import com.solviria.eventsthatflow.data.entity.mapper.TagCloudMapper
import com.solviria.eventsthatflow.domain.ActivityAdditionalInfo

object ActivityAdditionalInfoMapper {

    fun map(api: ActivityAdditionalInfoModelApi?): ActivityAdditionalInfo? =
        api?.let {
            // Each tag cloud passes through two TagCloudMapper.map overloads in turn, and
            // materials drop any item for which SeminarModalityApiMapper.mapToDomain returns null.
            ActivityAdditionalInfo(
                tagClouds = api.tagClouds?.map { tagCloudApiModel ->
                    TagCloudMapper.map(
                        TagCloudMapper.map(tagCloudApiModel)
                    )
                } ?: emptyList(),
                materials = api.materials?.mapNotNull { model ->  SeminarModalityApiMapper.mapToDomain(model)} ?: emptyList()
            )
        }
}
