/*
 * Renders the menu row of the event-creation overview list. It shows an empty prompt when no menu
 * items are selected, and otherwise a nested vertical list of the selected items. The constructor
 * sends empty-group taps to onMenuRowClicked and edit taps to onEditMenuRowClicked, and tints the
 * empty-state arrow and text. bind chooses the state from the list size and hands the items to
 * CreateEventOverviewMenuItemsAdapter.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.CreateEventOverviewFieldsAdapter
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.CreateEventOverviewMenuItemsAdapter
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setDrawableColor
import com.solviria.eventsthatflow.utils.extention.show

class ViewHolderMenu(
    _view: View,
    private val actionDelegate: CreateEventOverviewFieldsAdapter.ActionDelegate,
    appearance: Appearance
) : RecyclerView.ViewHolder(_view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.layout_create_event_overview_menu
    }

    private val emptyGroupView: ViewGroup = _view.findViewById(R.id.viewGroup_menu_empty)
    private val dataGroupView: ViewGroup = _view.findViewById(R.id.viewGroup_menu_data)
    private val editButton: TextView = _view.findViewById(R.id.textView_menu_stateFill_edit)
    private val menuItemsList: RecyclerView = _view.findViewById(R.id.list_menu_stateFill_menuItems)

    private val arrowImageView: ImageView = _view.findViewById(R.id.imageView_menu_stateEmpty_arrow)
    private val descriptionTextView: TextView =
        _view.findViewById(R.id.textView_menu_stateEmpty_description)

    init {
        emptyGroupView.setOnClickListener { actionDelegate.onMenuRowClicked() }
        editButton.setOnClickListener { actionDelegate.onEditMenuRowClicked() }

        arrowImageView.setDrawableColor(appearance.mainColor)
        descriptionTextView.setTextColor(appearance.mainColor)
    }

    fun bind(selectedMenuItems: List<MenuWheelModel>) {
        // An empty list, not null, marks the unfilled state. Each branch sets both groups, so only
        // one is visible after the holder is reused.
        if (selectedMenuItems.isEmpty()) {
            emptyGroupView.show()
            dataGroupView.gone()
        } else {
            emptyGroupView.gone()
            dataGroupView.show()

            // A fresh layout manager and adapter are attached on every non-empty bind, so the
            // nested list always reflects the list just passed in rather than a previous binding's
            // items.
            menuItemsList.layoutManager = LinearLayoutManager(itemView.context)
            menuItemsList.adapter = CreateEventOverviewMenuItemsAdapter(selectedMenuItems)
        }
    }
}
