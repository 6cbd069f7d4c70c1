/*
 * Gson fills this holder from the JSON key HomeSection; it is null when that key is absent.
 */
package com.solviria.eventsthatflow.data.api.model.intermediate

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.HomeSectionApi

data class HomeSectionModelApi(
    @SerializedName("HomeSection")
    val homeSection: HomeSectionApi?
)
