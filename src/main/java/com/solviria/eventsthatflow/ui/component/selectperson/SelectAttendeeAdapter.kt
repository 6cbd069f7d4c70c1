/*
 * A multi-check user adapter for choosing people to invite, in the given main colour.
 */
package com.solviria.eventsthatflow.ui.component.selectperson

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.MultiCheckUserAdapter
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterTitleHeader

class SelectAttendeeAdapter(
        val ctx: Context,
        val mainColor: Int
) : MultiCheckUserAdapter<UserCheckable>(ctx, mainColor) {

    /**
     * The title header comes before the search-box header. The title text comes from the inherited
     * context's R.string.People_to_Invite.
     */
    override fun setupHeaders(): MutableList<UserFilterHeader<out RecyclerView.ViewHolder, UserCheckable>> {
        return mutableListOf(
                UserFilterTitleHeader(context.getString(R.string.People_to_Invite)),
                createSearchBoxHeader()
        )
    }
}
