/*
 * Copies an API interactive video into an InteractiveVideoEntity.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.InteractiveVideoApi
import com.solviria.eventsthatflow.data.entity.InteractiveVideoEntity

object InteractiveVideoApiMapper {

    /**
     * Returns null for a null input; all fields, including progress and isAbleToShare, are copied
     * unchanged.
     */
    fun map(interactiveVideoApi: InteractiveVideoApi?) = interactiveVideoApi?.let {
        InteractiveVideoEntity(
                id = interactiveVideoApi.interactiveVideoId,
                name = interactiveVideoApi.name,
                path = interactiveVideoApi.path,
                interactiveRulesText = interactiveVideoApi.interactiveRulesText,
                progress = interactiveVideoApi.progress,
                isAbleToShare = interactiveVideoApi.isAbleToShare,
                disclaimer = interactiveVideoApi.disclaimer
        )
    }
}
