/*
 * Builds a single-check user search adapter whose header list is a title row with an optional
 * create action, followed by a search box. The constructor sets the search hint from a string
 * resource, and setupHeaders supplies both headers in that fixed order.
 */
package com.solviria.eventsthatflow.ui.component.selectperson.adapter

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.SingleCheckUserAdapter
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.ui.common.filter.header.UserTitleCreateHeader

/**
 * A null title makes the header fall back to R.string.create_chat_invitees; onCreateUserClick is
 * passed to the title header unchanged.
 */
class UserSearchAdapter(
    context: Context,
    val title: CharSequence?,
    @ColorInt elementsColor: Int,
    private val isCreateVisible: Boolean = true,
    @StringRes private val hintRes: Int = R.string.search_users,
    private var onCreateUserClick: () -> Unit
) : SingleCheckUserAdapter<UserCheckable>(context, elementsColor) {

    init {
        // Runs once at construction, so the hint comes from hintRes, which defaults to
        // R.string.search_users.
        setSearchHint(context.getString(hintRes))
    }

    /**
     * Builds a new list on each call, with the title header first and then the box from
     * createSearchBoxHeader().
     */
    override fun setupHeaders(): List<UserFilterHeader<out RecyclerView.ViewHolder, UserCheckable>> = mutableListOf(
        UserTitleCreateHeader(
            title ?: context.getString(R.string.create_chat_invitees),
            onCreateUserClick,
            isCreateVisible = isCreateVisible
        ),
        createSearchBoxHeader()
    )
}
