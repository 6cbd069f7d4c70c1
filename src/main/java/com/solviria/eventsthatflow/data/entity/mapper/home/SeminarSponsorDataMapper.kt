/*
 * Maps sponsor entities to domain CompanySponsor through two overloads, one for a list and one for
 * a single nullable entity. Both build the object the same way: sponsorID is asserted, a null
 * groupsIds becomes an empty list, and the rest is copied.
 */
package com.solviria.eventsthatflow.data.entity.mapper.home

import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor

object SeminarSponsorDataMapper {
    /**
     * Keeps input order, and an empty list gives an empty list. One entity without a sponsorID
     * makes the whole list throw.
     */
    fun map(entity: List<CompanySponsorEntity>): List<CompanySponsor> = entity.map {
        CompanySponsor(
            sponsorID = it.sponsorID!!, 
            seminarVersionID = it.seminarVersionID, 
            name = it.name,
            description = it.description, 
            imageUrl = it.imageUrl, 
            url = it.url, 
            ordinal = it.ordinal,
            groupsIds = it.groupsIds.orEmpty(),
            motto = it.motto,
            twitter = it.twitter,
            instagram = it.instagram,
            facebook = it.facebook,
            linkedIn = it.linkedIn,
        )
    }

    /**
     * Returns null for a null entity. The field mapping repeats the list overload, so a change to
     * one has to be made to both for them to stay alike.
     */
    fun map(entity: CompanySponsorEntity?): CompanySponsor? { 
        return entity?.let {  
            CompanySponsor(
                sponsorID = it.sponsorID!!,
                seminarVersionID = it.seminarVersionID,
                name = it.name,
                description = it.description,
                imageUrl = it.imageUrl,
                url = it.url,
                ordinal = it.ordinal,
                groupsIds = it.groupsIds.orEmpty(),
                motto = it.motto,
                twitter = it.twitter,
                instagram = it.instagram,
                facebook = it.facebook,
                linkedIn = it.linkedIn,
            )
        }
    }
}
