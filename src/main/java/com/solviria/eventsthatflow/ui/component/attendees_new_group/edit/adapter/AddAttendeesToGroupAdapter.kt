/*
 * Sets up a multi-check user list for picking attendees: construction sets the query and search
 * hints from string resources, and setupHeaders puts a title header first and the inherited search
 * box header second.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.MultiCheckUserAdapter
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterTitleHeader

class AddAttendeesToGroupAdapter (
    context: Context,
    elementsColor: Int,
) : MultiCheckUserAdapter<UserCheckable>(context, elementsColor) {

    /**
     * The hint setters run during construction, so both hints are set before any other call on the
     * adapter.
     */
    init {
        context.getString(R.string.search_people).apply {
            setQueryHint(this)
        }

        context.getString(R.string.SELECT_ATTENDEES).apply {
            setSearchHint(this)
        }
    }

    /**
     * A new list is built on every call, so callers never share one header list.
     */
    override fun setupHeaders(): List<UserFilterHeader<out RecyclerView.ViewHolder, UserCheckable>> {
        return mutableListOf(
            UserFilterTitleHeader(context.getString(R.string.attendees_title)),
            createSearchBoxHeader(),
        )
    }
}
