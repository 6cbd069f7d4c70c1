/*
 * A header with plain text. It inflates the title-header layout, lets an optional builder adjust
 * each new holder once, and writes text into the header view on every bind.
 */
package com.solviria.eventsthatflow.ui.common.filter.header

import android.view.ViewGroup

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.utils.extention.inflateView

class UserFilterTitleHeader<U : UserCheckable>(val text: CharSequence,
                                               uniqueViewType: Int? = null,
                                               private val builder: ((UserFilterTitleViewHolder) -> Unit)? = null)
    : UserFilterHeader<UserFilterTitleViewHolder, U>(R.layout.list_item_title_header, uniqueViewType) {

    protected override fun onCreateViewHolderImpl(parent: ViewGroup): UserFilterTitleViewHolder {
        // The builder runs only at creation, so anything it sets stays with the holder across
        // later binds.
        return UserFilterTitleViewHolder(parent.inflateView(layoutRes, false)).also { builder?.invoke(it) }
    }

    protected override fun onBindViewHolderImpl(holder: UserFilterTitleViewHolder) {
        holder.header.text = text
    }
}
