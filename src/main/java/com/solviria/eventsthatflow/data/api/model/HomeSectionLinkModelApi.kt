/*
 * Describes one link inside a home section as Gson reads it, with HomeSectionID pointing back to
 * its section.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class HomeSectionLinkModelApi(
    @SerializedName("HomeSectionLinkID")            val homeSectionLinkId: Long?,
    @SerializedName("HomeSectionID")                val homeSectionId: Long?,
    @SerializedName("Ordinal")                      val ordinal: Int?,
    @SerializedName("LinkToType")                   val linkToType: String?,
    @SerializedName("Name")                         val name: String?,
    @SerializedName("User")                         val user: UserApi?,
    @SerializedName("Facilitator")                  val facilitator: FacilitatorItemModelApi?,
    @SerializedName("Event")                        val event: EventShortInfoApi?,
    @SerializedName("Location")                     val location: LocationModelApi?,
    @SerializedName("Sponsor")                      val sponsor: SeminarSponsorModelApi?
)
