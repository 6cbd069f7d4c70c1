/*
 * Supplies a UserFilterHeader row with a fixed title. It inflates the header layout into a
 * SelectedTitleViewHolder and writes the title into that holder's text view when bound.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.utils.extention.inflateView

class SelectedTitleHeader(
    private val title: CharSequence
) : UserFilterHeader<SelectedTitleViewHolder, UserCheckable>(R.layout.list_item_new_session_select_person_header) {

    override fun onCreateViewHolderImpl(parent: ViewGroup): SelectedTitleViewHolder =
        SelectedTitleViewHolder(parent.inflateView(layoutRes, false))

    override fun onBindViewHolderImpl(holder: SelectedTitleViewHolder) {
        holder.header.text = title
    }
}
