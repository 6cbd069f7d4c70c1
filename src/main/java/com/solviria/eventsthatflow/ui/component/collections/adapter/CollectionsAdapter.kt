/*
 * Shows CatalogProgram rows in a ListAdapter, with each program wrapped in a ListItem that
 * ListItemDC compares when a new list is submitted. Every row is a CatalogProgramViewHolder, and
 * each holder is given the same clickListener.
 */
package com.solviria.eventsthatflow.ui.component.collections.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.CatalogProgram
import com.solviria.eventsthatflow.utils.extention.inflateView

class CollectionsAdapter(val clickListener: (Long, Boolean) -> Unit) :
    ListAdapter<CollectionsAdapter.ListItem, RecyclerView.ViewHolder>(ListItemDC) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CatalogProgramViewHolder(
            parent.inflateView(R.layout.list_item_collection),
            clickListener
        )
    }

    /**
     * Only a CatalogProgramViewHolder is bound. Any other holder type would be left as inflated,
     * but onCreateViewHolder creates no other type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CatalogProgramViewHolder -> {
                holder.bind(getItem(position).catalogProgram)
            }
        }
    }

    data class ListItem(
        val catalogProgram: CatalogProgram
    )

    /**
     * Both checks use ListItem's data-class equality. So an item whose program changed in any
     * compared field is treated as removed and reinserted, not updated in place.
     */
    object ListItemDC : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem == newItem
    }
}
