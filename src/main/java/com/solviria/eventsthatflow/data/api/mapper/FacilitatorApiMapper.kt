/*
 * Converts facilitator data from the network layer into FacilitatorEntity values, either from a
 * full API model or from an edit request paired with an id. map copies each field by name and
 * turns a null input into null. mapFacilitators applies map to each list element.
 * mapUpdatedFacilitator builds the entity by position from the edit model, with the id supplied by
 * the caller.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.FacilitatorEditApiModel
import com.solviria.eventsthatflow.data.api.model.FacilitatorModelApi
import com.solviria.eventsthatflow.data.entity.FacilitatorEntity

object FacilitatorApiMapper {
    fun map(api: FacilitatorModelApi?): FacilitatorEntity? {
        return api?.let {
            FacilitatorEntity(
                id = it.id,
                firstName = it.firstName,
                lastName = it.lastName,
                title = it.title,
                city = it.city,
                countryName = it.countryName,
                stateName = it.stateName,
                degree = it.degree,
                credentials = it.credentials,
                background = it.background,
                biography = it.biography,
                fullName = it.fullName,
                iconPath = it.iconPath,
                company = it.company,
                position = it.position,
                isFeatured = it.isFeatured,
                email = it.email
            )
        }
    }

    /**
     * A null list gives null rather than an empty list, while an empty list gives a new empty
     * mutable list; element order is kept.
     */
    fun mapFacilitators(api: List<FacilitatorModelApi>?): MutableList<FacilitatorEntity>? {
        return api?.map { map(it) }?.filterNotNull()?.toMutableList()
    }

    /**
     * The constructor arguments are positional, so they must stay in the same order as
     * FacilitatorEntity's parameters. Two adjacent String fields swapped here would still compile
     * but store values in the wrong columns. The id comes from the caller because the edit model
     * does not supply it.
     */
    fun mapUpdatedFacilitator(updatedFacilitatorId: Long, facilitatorEditModel: FacilitatorEditApiModel): FacilitatorEntity {
        return FacilitatorEntity(updatedFacilitatorId,
            facilitatorEditModel.firstName,
            facilitatorEditModel.lastName,
            facilitatorEditModel.title,
            facilitatorEditModel.city,
            facilitatorEditModel.countryName,
            facilitatorEditModel.stateName,
            facilitatorEditModel.degree,
            facilitatorEditModel.credentials,
            facilitatorEditModel.background,
            facilitatorEditModel.biography,
            facilitatorEditModel.fullName,
            "", // the edit model carries no icon path
            facilitatorEditModel.company,
            facilitatorEditModel.position,
            facilitatorEditModel.isFeatured,
            facilitatorEditModel.email)
    }
}
