/*
 * Callback contract the explore list adapter uses to report a tapped category item.
 */
package com.solviria.eventsthatflow.ui.component.explore.adapter

import com.solviria.eventsthatflow.domain.model.ExploreCategoryView

interface ExploreItemClickListener {
    fun onExploreCategoryClick(item: ExploreCategoryView)
}
