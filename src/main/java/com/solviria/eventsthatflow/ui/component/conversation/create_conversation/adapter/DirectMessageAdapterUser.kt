/*
 * Adapter for the direct-message user list, built on SingleSelectUserAdapter. Above the user rows
 * it places four fixed headers in order: an upper-cased search title, a styled search box, a
 * divider with no vertical padding, and an upper-cased people title. Each user row is bound by the
 * base class and then has its email view hidden.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.SingleSelectUserAdapter
import com.solviria.eventsthatflow.ui.common.filter.UserCheckableViewHolder
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterTitleHeader
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone

class DirectMessageAdapterUser(context: Context) : SingleSelectUserAdapter<DirectMessageUser>(context) {

    /**
     * Each title header gets a fresh id from View.generateViewId, so the two titles never share
     * one.
     */
    override fun setupHeaders(): MutableList<UserFilterHeader<out RecyclerView.ViewHolder, DirectMessageUser>> {
        return mutableListOf(
            UserFilterTitleHeader(context.getString(R.string.search).toUpperCase(), View.generateViewId()),
            createSearchBoxHeader { itemVH ->
                itemVH.search?.setHintTextColor(itemVH.getResColor(R.color.dusty_lavender))
                itemVH.search?.setTextColor(itemVH.getResColor(R.color.black_two))

                // The field is cleared of focus so it does not hold focus as soon as it appears.
                itemVH.search?.clearFocus()

                itemVH.search?.hint = context.getString(R.string.search_people)

                // searchHint comes from the fragment's setSearchHint. When it is empty, the hint
                // label keeps its layout text.
                if (searchHint.isNotEmpty()) {
                    itemVH.searchHint.text = searchHint
                }
            },
            DirectMessageDividerHeader { itemVH ->
                itemVH.itemView.setPadding(itemVH.itemView.paddingLeft, 0, itemVH.itemView.paddingRight, 0)
            },
            UserFilterTitleHeader(context.getString(R.string.people).toUpperCase(), View.generateViewId())
        )
    }

    override fun onBindUserViewHolder(holder: UserCheckableViewHolder, position: Int) {
        super.onBindUserViewHolder(holder, position)
        // Hidden after the base bind, so the email view ends up gone whatever the base binding
        // set.
        holder.email.gone()
    }

}
