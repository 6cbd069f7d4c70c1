package com.solviria.eventsthatflow.ui.common.search.models

import android.location.Location
import java.io.Serializable

/**
 * Unlike the other configurations, location and exploreCategoryName are non-null and must always
 * be supplied.
 */
data class SearchExploreConfig(val source: Source,
                               val wheelMenuItemName: String?,
                               val color: Int,
                               val location : Location,
                               val exploreCategoryName : String) : Serializable
