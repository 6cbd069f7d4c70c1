/*
 * A venue's category label, carrying only its plural name.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueCategoryModelApi(
    @SerializedName("pluralName")
    val pluralName: String?
)
