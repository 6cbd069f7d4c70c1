/*
 * Lookup lists for reservations, filled by Gson through mutable properties; each list stays null
 * when the JSON omits its key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ReservationDictionariesModel {
    @SerializedName("SeminarOpportunies")
    var seminarOpportunies: List<SeminarOpportunityModel>? = null

    @SerializedName("Topics")
    var topics: List<ReservationTopicModel>? = null
}
