package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

/**
 * Unlike the other configurations, the location (latitude and longitude) and exploreCategoryName
 * are non-null and must always be supplied.
 */
data class SearchExploreConfig(val source: Source,
                               val wheelMenuItemName: String?,
                               val color: Int,
                               val latitude : Double,
                               val longitude : Double,
                               val exploreCategoryName : String) : Serializable
