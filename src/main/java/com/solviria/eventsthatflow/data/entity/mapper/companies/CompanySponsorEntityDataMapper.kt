/*
 * Turns a stored company sponsor into its domain form. The sponsor id is required, and the group
 * ids are given a set order, with a default when they are absent; all other fields are copied
 * directly.
 */
package com.solviria.eventsthatflow.data.entity.mapper.companies

import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor

object CompanySponsorEntityDataMapper {

    /**
     * A null sponsorID throws through !!. A null groupsIds becomes an empty list, and otherwise it
     * gives a sorted copy, so [3, 1, 2] becomes [1, 2, 3].
     */
    fun mapToDomain(entity: CompanySponsorEntity) =
        with(entity) {
            CompanySponsor(
                sponsorID = sponsorID!!,
                seminarVersionID = seminarVersionID,
                name = name,
                description = description,
                imageUrl = imageUrl,
                url = url,
                ordinal = ordinal,
                groupsIds = groupsIds?.sorted() ?: emptyList(),
                motto = motto,
                twitter = twitter,
                instagram = instagram,
                facebook = facebook,
                linkedIn = linkedIn
            )
        }
}
