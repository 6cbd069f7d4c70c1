/*
 * Wraps a response that carries its leads under the ExpirientBusinessLeads key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class LeadListModelApi (
    @SerializedName("ExpirientBusinessLeads")
    val expirientBusinessLeads: List<LeadListItemModelApi>?
    ) {
}
