/*
 * Holds editable sponsor data tied to a seminar, with text defaulting to empty strings and ID
 * lists to empty lists.
 */
package com.solviria.eventsthatflow.domain.model.companies

/**
 * Only seminarId has no default, and sponsorId defaults to null.
 */
data class CompanySponsorEditModel(
    var seminarId: Long,
    var sponsorId : Long? = null,
    var name: String = "",
    var description: String = "",
    var url: String = "",
    var motto: String = "",
    var twitter: String = "",
    var instagram: String = "",
    var facebook: String = "",
    var linkedIn: String = "",
    var assignmentUserIDs: List<Long> = listOf(),
    var groupIDs: List<Long> = listOf()
)
