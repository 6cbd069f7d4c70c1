/*
 * Supplies a multi-check user list adapter that puts three fixed headers above the user rows: a
 * search title, a search box built by the parent class, and a users title.
 */
package com.solviria.eventsthatflow.ui.common.filter.simple

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.MultiCheckUserAdapter
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterTitleHeader

class SimpleUserFilterAdapter(context: Context) :
        MultiCheckUserAdapter<UserCheckable>(context) {

    /**
     * The order of this list is the order in which the headers appear on screen.
     */
    override fun setupHeaders(): MutableList<UserFilterHeader<out RecyclerView.ViewHolder, UserCheckable>> {
        return mutableListOf(
            UserFilterTitleHeader(context.getString(R.string.search)),
            createSearchBoxHeader(),
            UserFilterTitleHeader(context.getString(R.string.Users))
        )
    }
}
