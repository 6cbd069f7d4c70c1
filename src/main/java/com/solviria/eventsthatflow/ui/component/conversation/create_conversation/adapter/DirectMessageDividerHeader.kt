/*
 * Header row that inflates the divider layout into a DividerVH. The optional builder runs once for
 * each holder created and may adjust it. Binding does nothing because the row shows no data.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter

import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.utils.extention.inflateView

class DirectMessageDividerHeader(private val builder: ((DividerVH) -> Unit)? = null) : UserFilterHeader<DividerVH, DirectMessageUser>(R.layout.list_item_filter_user_divider) {

    override fun onCreateViewHolderImpl(parent: ViewGroup): DividerVH =
        DividerVH(parent.inflateView(layoutRes, false)).apply { builder?.invoke(this) }

    override fun onBindViewHolderImpl(holder: DividerVH) {}

}
