/*
 * Groups a query, its total result count and a venue list.
 */
package com.solviria.eventsthatflow.domain.model

import java.util.ArrayList

class ExploreCategoryData(
    public val query: String?,
    public val totalResults: Int,
    public val venues: ArrayList<ExploreVenue>
)
