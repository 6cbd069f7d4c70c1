/*
 * A header with a title and a create control made of a text and an image. Both call
 * onCreateUserClick. Both are shown or hidden together by isCreateVisible.
 */
package com.solviria.eventsthatflow.ui.common.filter.header

import android.view.ViewGroup

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone

class UserTitleCreateHeader<U : UserCheckable>(val title: CharSequence,
                                               var onCreateUserClick : () -> Unit,
                                               val createButtonText: String? = null,
                                               val isCreateVisible: Boolean = true)
    : UserFilterHeader<UserTitleCreateViewHolder, U>(R.layout.list_item_header_create_user, null) {

    protected override fun onCreateViewHolderImpl(parent: ViewGroup) : UserTitleCreateViewHolder {
        return UserTitleCreateViewHolder(parent.inflateView(layoutRes, false))
    }

    protected override fun onBindViewHolderImpl(holder : UserTitleCreateViewHolder) {
        holder.header.text = title
        // When createButtonText is null, the button keeps whatever text the layout or an earlier
        // bind left on it.
        if(createButtonText != null) holder.createPeopleText.text = createButtonText
        // Listeners are set again on every bind. The var onCreateUserClick is read when a click
        // happens, so a callback swapped in later is still used.
        holder.createPeopleText.setOnClickListener { onCreateUserClick() }
        holder.createPeopleImage.setOnClickListener { onCreateUserClick() }
        holder.createPeopleText.setVisibleOrGone(isCreateVisible)
        holder.createPeopleImage.setVisibleOrGone(isCreateVisible)
    }
}
