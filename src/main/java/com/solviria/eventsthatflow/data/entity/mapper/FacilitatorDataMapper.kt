/*
 * Turns stored facilitator entities into domain Facilitator objects, and turns a domain
 * Facilitator back into the edit request model for a seminar. mapList calls map on each element
 * and returns a mutable list. mapToEditApiModel works in the other direction and needs no entity.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.FacilitatorEditApiModel
import com.solviria.eventsthatflow.data.entity.FacilitatorEntity
import com.solviria.eventsthatflow.domain.model.Facilitator

object FacilitatorDataMapper {

    fun map(entity: FacilitatorEntity) =
        with(entity) {
            // Arguments are positional, so their order must match the Facilitator constructor.
            // isFeatured!! throws NullPointerException when the stored flag is null.
            Facilitator(
                id,
                firstName,
                lastName,
                title,
                city,
                countryName,
                stateName,
                degree,
                credentials,
                background,
                biography,
                fullName,
                iconPath,
                company,
                position,
                isFeatured!!,
                email
            )
        }

    fun mapList(entityList: List<FacilitatorEntity>) =
        entityList
            .map { map(it) }
            .toMutableList()

    /**
     * The argument between fullName and company is always null rather than the icon path.
     * seminarId comes only from the caller.
     */
    fun mapToEditApiModel(seminarId: Long, facilitator: Facilitator) =
        FacilitatorEditApiModel(
            facilitator.id,
            seminarId,
            facilitator.firstName,
            facilitator.lastName,
            facilitator.title,
            facilitator.city,
            facilitator.countryName,
            facilitator.stateName,
            facilitator.degree,
            facilitator.credentials,
            facilitator.background,
            facilitator.biography,
            facilitator.fullName,
            null,
            facilitator.company,
            facilitator.position,
            facilitator.isFeatured,
            facilitator.email
        )
}
