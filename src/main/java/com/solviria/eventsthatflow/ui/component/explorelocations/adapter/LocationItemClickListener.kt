/*
 * Callback the adapter invokes with the venue of a clicked row.
 */
package com.solviria.eventsthatflow.ui.component.explorelocations.adapter

import com.solviria.eventsthatflow.domain.model.ExploreVenue

interface LocationItemClickListener {
    fun onLocationClick(item: ExploreVenue)
}
