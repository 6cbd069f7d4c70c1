/*
 * Pairs one sponsor group with the number of sponsors counted into it and an optional drawable
 * resource for its default image.
 */
package com.solviria.eventsthatflow.ui.component.companies.groups.model

import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup

data class GroupWithCountModel (var companySponsorsGroup: CompanySponsorsGroup,
                                    var companySponsorsCountInGroup : Int = 0,
                                    var companySponsorsGroupDefImageRes : Int? = null)
