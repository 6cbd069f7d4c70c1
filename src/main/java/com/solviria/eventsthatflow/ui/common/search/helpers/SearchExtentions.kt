/*
 * Builds the divider decorations for a BaseSearchFragment's lists, loading drawables through
 * requireContext, so the fragment must be attached when these are called.
 */
package com.solviria.eventsthatflow.ui.common.search.helpers

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.BaseSearchItemDecorator
import com.solviria.eventsthatflow.ui.common.search.models.Source

fun BaseSearchFragment.getItemDecoratorBySource(source: Source): RecyclerView.ItemDecoration = when(source) {
    // These five sources get the big-left-margin divider; every other source gets the small-margin
    // one, and both draw it above items.
    Source.ATTENDEES,
    Source.CUSTOMERS,
    Source.CUSTOMERS_ATTENDANCE,
    Source.LEADS,
    Source.SPEAKERS -> BaseSearchItemDecorator(
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_base_search_big_left_margin)!!,
        1,
        dividerAbove = true
    )
    else -> BaseSearchItemDecorator(
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_base_search_small_left_margin)!!,
        1,
        dividerAbove = true
    )
}

/**
 * Search history uses its own divider drawable and passes 0, not 1, as the second argument.
 */
fun BaseSearchFragment.getItemDecoratorHistory(): RecyclerView.ItemDecoration = BaseSearchItemDecorator(
    ContextCompat.getDrawable(requireContext(), R.drawable.divider_base_search_history)!!,
    0,
    dividerAbove = true
)
