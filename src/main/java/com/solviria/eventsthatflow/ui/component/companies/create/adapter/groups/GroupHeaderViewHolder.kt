/*
 * Header row that shows one of two child views: an empty state with an add button, or a filled
 * state with an edit button. The adapter chooses which one through HeaderState. The add button's
 * text and icon take the appearance's main color when the holder is created. Both states send
 * their tap to the same callback.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter.groups

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

internal class GroupHeaderViewHolder(_view: View, appearance: Appearance) : RecyclerView.ViewHolder(_view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_company_create_gorup_header
    }

    private val emptyStateView: View = _view.findViewById(R.id.header_state_empty)
    private val fillStateView: View = _view.findViewById(R.id.header_state_fill)
    private val addButton: TextView = _view.findViewById(R.id.button_headerEmpty_add)
    private val addButtonImage: ImageView = _view.findViewById(R.id.image_headerEmpty_add)
    private val editButton: View = _view.findViewById(R.id.button_headerFill_edit)

    /**
     * The appearance is fixed for each holder, so tinting once here is enough for every later
     * bind.
     */
    init {
        addButtonImage.setDrawableColor(appearance.mainColor)
        addButton.setTextColor(appearance.mainColor)
    }

    fun bind(state: HeaderState, clickListener: () -> Unit) {
        // Each branch shows its own view and hides the other, so a reused holder never keeps the
        // previous state visible. In the empty state the whole view is tappable, while in the
        // filled state only the edit button is.
        when (state) {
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

    enum class HeaderState {
        EMPTY, FILL
    }
}
