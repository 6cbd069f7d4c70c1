/*
 * Builds the domain Facilitator directly from the API model, with no entity step in between.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.FacilitatorModelApi
import com.solviria.eventsthatflow.domain.model.Facilitator

object FacilitatorModelApiMapper {
    /**
     * Arguments are positional and must follow Facilitator's constructor order. Unlike
     * FacilitatorApiMapper.map, this takes a non-null model and always returns a value.
     */
    fun mapToDomain(api: FacilitatorModelApi): Facilitator {
        return Facilitator(
            api.id,
            api.firstName,
            api.lastName,
            api.title,
            api.city,
            api.countryName,
            api.stateName,
            api.degree,
            api.credentials,
            api.background,
            api.biography,
            api.fullName,
            api.iconPath,
            api.company,
            api.position,
            api.isFeatured,
            api.email
        )
    }
}
