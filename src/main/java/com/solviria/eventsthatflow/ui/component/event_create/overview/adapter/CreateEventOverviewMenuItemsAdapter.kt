/*
 * Shows a fixed list of menu wheel models, one row per model, each inflated from the same layout
 * and filled by ViewHolderMenuItems.
 */
package com.solviria.eventsthatflow.ui.component.event_create.overview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.component.event_create.overview.adapter.holders.ViewHolderMenuItems
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * The list is set only in the constructor and there is no update method, so showing different
 * items needs a new adapter.
 */
class CreateEventOverviewMenuItemsAdapter(
    private val items: List<MenuWheelModel> = emptyList()
) : RecyclerView.Adapter<ViewHolderMenuItems>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMenuItems =
        ViewHolderMenuItems(parent.inflateView(R.layout.list_item_create_event_overview_menu_item))

    override fun onBindViewHolder(holder: ViewHolderMenuItems, position: Int) {
        // Position always lies within 0 until items.size, because getItemCount returns that size.
        holder.bind(items[position])
    }

}
