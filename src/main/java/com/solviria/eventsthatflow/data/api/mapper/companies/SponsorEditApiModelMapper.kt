/*
 * Builds the outgoing edit-sponsor request from the domain edit model. Every field, including the
 * assigned user ids and group ids, is copied one-to-one by name, with no sorting, filtering or
 * defaults applied.
 */
package com.solviria.eventsthatflow.data.api.mapper.companies

import com.solviria.eventsthatflow.data.api.request.SponsorEditApiModel
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorEditModel

object SponsorEditApiModelMapper {
    fun mapFromDomain(model: CompanySponsorEditModel): SponsorEditApiModel {
        return SponsorEditApiModel(
            sponsorId = model.sponsorId,
            seminarId = model.seminarId,
            name = model.name,
            description = model.description,
            url = model.url,
            motto = model.motto,
            twitter = model.twitter,
            instagram = model.instagram,
            facebook = model.facebook,
            linkedIn = model.linkedIn,
            assignmentUserIDs = model.assignmentUserIDs,
            groupIDs = model.groupIDs,
        )
    }
}
