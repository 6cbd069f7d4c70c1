/*
 * Turns a FacilitatorItemModelApi into the smaller FacilitatorItemEntity, copying only the id,
 * names, title and icon path; a null input gives null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.FacilitatorItemModelApi
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntity

object FacilitatorItemApiMapper {
    fun map(api: FacilitatorItemModelApi?): FacilitatorItemEntity? {
        return api?.let {
            FacilitatorItemEntity(
                id = it.id,
                firstName = it.firstName,
                lastName = it.lastName,
                title = it.title,
                iconPath = it.iconPath
            )
        }
    }
}
