/*
 * Converts a nullable interactive video entity into a domain InteractiveVideo and returns null for
 * null input.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.InteractiveVideoEntity
import com.solviria.eventsthatflow.domain.model.InteractiveVideo

object InteractiveVideoDataMapper {

    fun map(entity: InteractiveVideoEntity?): InteractiveVideo? {
        if (entity == null) return null

        return with(entity) {
            // Arguments are positional, so their order must match the InteractiveVideo
            // constructor. Progress and the sharing flag pass through unchanged.
            InteractiveVideo(
                id,
                name,
                path,
                interactiveRulesText,
                progress,
                isAbleToShare,
                disclaimer
            )
        }
    }
}
