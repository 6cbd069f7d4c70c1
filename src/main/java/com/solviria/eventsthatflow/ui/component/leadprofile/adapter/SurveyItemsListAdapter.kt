/*
 * A RecyclerView adapter that shows survey items as rows, each with a title and a check icon, and
 * keeps the set of selected item IDs inside the adapter. Tapping a row toggles its ID in that set
 * and redraws only that row. setNewData and setSelectedItems replace the items or the selection
 * and redraw every row. Each bind picks a filled or outline icon from the selection, loads it
 * through Glide and tints it once it is ready.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.adapter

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
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.inflateView

class SurveyItemsListAdapter(private var items: List<LeadSurveyItem> = emptyList()) :
    RecyclerView.Adapter<SurveyItemsListAdapter.SurveyItemViewHolder>() {

    /**
     * Keyed by leadSurveyItemID rather than position, so a selection stays with the same item when
     * setNewData changes the list.
     */
    private val selectedItemsIds = mutableListOf<Long>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyItemViewHolder {
        return SurveyItemViewHolder(parent.inflateView(R.layout.list_item_lead_survey_item))
    }

    override fun onBindViewHolder(holder: SurveyItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class SurveyItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val itemText = view.findViewById<TextView>(R.id.survey_item_text)
        private val itemCheckImage = view.findViewById<ImageView>(R.id.survey_item_check)

        fun bind(item: LeadSurveyItem, itemPosition: Int) {
            // Reset on every bind because holders are recycled, so a click acts on the item and
            // position this holder currently shows.
            itemView.setOnClickListener {
                itemClicked(item, itemPosition)
            }

            itemText.text = item.title ?: "No title item"

            // The icon is chosen from the adapter's ID list on each bind, so a recycled view never
            // keeps a previous row's checked state.
            val isSelected = selectedItemsIds.contains(item.leadSurveyItemID)
            val checkResId =
                if (isSelected) R.drawable.ic_add_circul_fill else R.drawable.ic_add_circul

            GlideApp.with(itemView.context)
                .load(checkResId)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The tint is applied only after the drawable is ready, using the main
                        // colour of the "LEAD_IPHONE" appearance.
                        itemCheckImage.setColorFilter(AppearanceHandler.getAppearance("LEAD_IPHONE").mainColor)
                        return false
                    }
                })
                .into(itemCheckImage)

        }
    }

    /**
     * Replaces the whole list and redraws all rows, and the selected IDs are left unchanged.
     */
    fun setNewData(items: List<LeadSurveyItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelectedItems(selectedItemsIds: List<Long>) {
        // The given IDs are copied into the internal list, so later changes to the caller's list
        // do not affect the adapter.
        this.selectedItemsIds.clear()
        this.selectedItemsIds.addAll(selectedItemsIds)
        this.notifyDataSetChanged()
    }

    /**
     * Example: with selection [17], tapping position 3 whose ID is 17 removes 17, and
     * notifyItemChanged(3) rebinds that row with the outline icon.
     */
    private fun itemClicked(item: LeadSurveyItem, itemPosition: Int) {
        with(selectedItemsIds) {
            if (contains(item.leadSurveyItemID)) {
                remove(item.leadSurveyItemID)
                notifyItemChanged(itemPosition)
            } else {
                add(item.leadSurveyItemID)
                notifyItemChanged(itemPosition)
            }
        }
    }

    /**
     * Returns the live internal list, not a copy, so any change a caller makes shows up on the
     * next bind.
     */
    fun getSelectedItemsIds() = selectedItemsIds
}
