/*
 * Shows sponsor groups as a tappable list in which each tap toggles that group's id in a selection
 * the adapter keeps itself. Each row's check icon switches between a filled and an outline
 * drawable depending on that selection. Callers replace the rows with setNewData and preload a
 * selection with setSelectedItems, and each of these redraws every row. Selection is tracked by
 * sponsorGroupId rather than by position, so a selected id stays selected when the list is
 * reloaded. getSelectedItemsIds hands back the same list the adapter keeps changing, so a
 * reference kept by a caller sees later taps.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.inflateView

internal class GroupsListAdapter(
    private var items: List<CompanySponsorsGroup> = emptyList()
) : RecyclerView.Adapter<GroupsListAdapter.ItemViewHolder>() {

    /**
     * Selected group ids. Ids that have no matching row in items stay here until setSelectedItems
     * clears them.
     */
    private val selectedItems = mutableListOf<Long>()
    private val appearance = AppearanceHandler.getAppearance("SPONSORS")

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                R.layout.list_item_select_company_group
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun setNewData(items: List<CompanySponsorsGroup>) {
        this.items = items
        // A new list can change the row count and every position, so all rows are rebound rather
        // than single rows being notified.
        notifyDataSetChanged()
    }

    fun setSelectedItems(selectedItemsIds: List<Long>) {
        selectedItems.clear()
        selectedItems.addAll(selectedItemsIds)
        notifyDataSetChanged()
    }

    fun getSelectedItemsIds(): List<Long> = selectedItems

    /**
     * Removes the id if it is present and adds it otherwise, then redraws only this row so bind
     * picks the matching icon.
     */
    private fun itemClicked(item: CompanySponsorsGroup, itemPosition: Int) {
        if (selectedItems.contains(item.sponsorGroupId)) {
            selectedItems.remove(item.sponsorGroupId)
            notifyItemChanged(itemPosition)
        } else {
            selectedItems.add(item.sponsorGroupId)
            notifyItemChanged(itemPosition)
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val itemText: TextView = view.findViewById(R.id.group_item_text)
        val itemCheckImage: ImageView = view.findViewById(R.id.group_item_check)

        fun bind(item: CompanySponsorsGroup, itemPosition: Int) {
            // The listener is replaced on each bind, so a recycled holder always toggles the item
            // it currently shows. The captured position stays valid because every data change
            // rebinds all rows.
            itemView.setOnClickListener {
                itemClicked(item, itemPosition)
            }
            itemText.text = item.name
            val imageRes = if (selectedItems.contains(item.sponsorGroupId))
                    R.drawable.ic_add_circul_fill
                else
                    R.drawable.ic_add_circul
            // The tint is set in onResourceReady, after Glide has the drawable. Both callbacks
            // return false, which leaves Glide to put the result into itemCheckImage itself.
            GlideApp.with(itemView.context).load(imageRes)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        itemCheckImage.setColorFilter(appearance.mainColor)
                        return false
                    }
                }).into(itemCheckImage)
        }

    }
}
