/*
 * Bundles a seminar's sponsors with their sponsor groups, display flags for grouping and a "view
 * all" entry, and the ids of sponsors allowed to be edited.
 */
package com.solviria.eventsthatflow.data.api.model.companies

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.SeminarSponsorModelApi

/**
 * The defaults apply only to direct constructor calls, since sponsors and groups have none and so
 * no no-argument constructor exists.
 */
data class SeminarSponsorWithGroupsModelApi (
    @SerializedName("Sponsors")
    val sponsors: List<SeminarSponsorModelApi>?,
    @SerializedName("Groups")
    val groups: List<SponsorGroupModelApi>?,
    @SerializedName("HideGroups")
    val hideGroups: Boolean = false,
    @SerializedName("HideViewAllCategory")
    val hideViewAllCategory: Boolean = true,
    @SerializedName("ViewAllCategoryImageUrl")
    val viewAllCategoryImageUrl: String = "",
    @SerializedName("AllowedToEditSponsorIds")
    val allowedToEditSponsorIds: List<Long> = emptyList()
)
