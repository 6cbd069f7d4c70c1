/*
 * Header row of the people list, which switches between an empty-state view and a filled-state
 * view. The add button's text and image are tinted with the appearance's main color once, when the
 * holder is created. bind shows one of the two views, hides the other, and attaches the caller's
 * click handler to the tap target of the visible state.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter.people

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

class CustomHeaderViewHolder(_view: View, appearance: Appearance): RecyclerView.ViewHolder(_view) {

    companion object {
        @LayoutRes
        const val LAYOUT_RES_ID = R.layout.list_item_company_create_people_header
    }

    enum class HeaderState { EMPTY, FILL }

    private val emptyStateView: View = _view.findViewById(R.id.header_state_empty)
    private val fillStateView: View = _view.findViewById(R.id.header_state_fill)

    private val addButton: TextView = _view.findViewById(R.id.button_headerEmpty_add)
    private val addButtonImage: ImageView = _view.findViewById(R.id.image_headerEmpty_add)
    private val editButton: View = _view.findViewById(R.id.button_headerFill_edit)

    init {
        addButtonImage.setDrawableColor(appearance.mainColor)
        addButton.setTextColor(appearance.mainColor)
    }

    /**
     * In the EMPTY state the handler goes on the whole empty view; in the FILL state it goes only
     * on the edit button, not on the filled view itself.
     */
    fun bind(headerState: HeaderState, clickListener: () -> Unit) {
        when(headerState) {
            HeaderState.EMPTY -> {
                emptyStateView.show()
                fillStateView.gone()

                emptyStateView.setOnClickListener { clickListener() }
            }
            HeaderState.FILL -> {
                emptyStateView.gone()
                fillStateView.show()

                editButton.setOnClickListener { clickListener() }
            }
        }
    }


}
