/*
 * Renders a title row for a user filter list, with a create-speaker button that is shown only when
 * a callback is supplied.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import android.content.res.ColorStateList
import android.os.Build
import android.view.ViewGroup

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.header.UserFilterHeader
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class ListTitleHeader(
    private val title: CharSequence,
    val mainColor: Int,
    val onCreateSpeakerClick: (() -> Unit)?
    ) : UserFilterHeader<ListTitleViewHolder, UserCheckable>(R.layout.list_item_new_session_select_person_header_schedule) {

    override fun onCreateViewHolderImpl(parent: ViewGroup): ListTitleViewHolder =
        ListTitleViewHolder(parent.inflateView(layoutRes, false))

    override fun onBindViewHolderImpl(holder: ListTitleViewHolder) {
        holder.header.text = title

        // A null callback hides the button with gone, so the button takes no layout space.
        // Otherwise the button is shown and each click invokes the callback.
        if (onCreateSpeakerClick != null) {
            holder.createSpeaker.show()
            holder.createSpeaker.setOnClickListener {
                onCreateSpeakerClick.invoke()
            }
        } else {
            holder.createSpeaker.gone()
        }



        // compoundDrawableTintList exists only from API 23, so on older devices the button's icon
        // keeps its untinted drawable instead of mainColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.createSpeaker.compoundDrawableTintList = ColorStateList.valueOf(mainColor)
        }
    }
}
