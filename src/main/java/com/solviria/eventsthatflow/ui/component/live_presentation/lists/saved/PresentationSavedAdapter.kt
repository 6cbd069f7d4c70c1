/*
 * Feeds the saved slides list: a title row, then either one row per saved slide or an empty
 * placeholder. It starts as title plus placeholder. submitItems rebuilds the list, diffs it
 * against the old one with SlideItemsDiffCallback and dispatches the changes. View types come from
 * the items, onCreateViewHolder maps each type to a holder, and onBindViewHolder binds by holder
 * class. PresentationSavedListSpanLookup reads this adapter's view types to size grid rows.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.saved

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.ContentNotesInteractionsHandler
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideItemsDiffCallback
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideListItem
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideListParams
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationEmptyItemViewHolder
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationFooterItemViewHolder
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationTitleItemViewHolder
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * presentationName is used only in the empty placeholder's message, with a fixed fallback when it
 * is null.
 */
class PresentationSavedAdapter(
    private var handler: ContentNotesInteractionsHandler,
    private val presentationName: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Item types: 0 - title, 1 - slide, 2 - footer, 3 - empty placeholder
    private val items = mutableListOf(
        SlideListItem(SlideListParams.ITEM_TYPE_TITLE),
        SlideListItem(SlideListParams.ITEM_TYPE_EMPTY)
    )

    override fun getItemCount() = items.size

    /**
     * The span lookup calls this too, so the types set in submitItems also decide row widths.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Any type other than title, item, empty or footer throws IllegalArgumentException.
        when (viewType) {
            SlideListParams.ITEM_TYPE_TITLE -> {
                viewHolder = PresentationTitleItemViewHolder(
                    parent.inflateView(R.layout.list_item_live_presentation_title)
                )
            }
            SlideListParams.ITEM_TYPE_ITEM -> {
                viewHolder = PresentationSavedViewHolder(
                    parent.inflateView(PresentationSavedViewHolder.LAYOUT_RES_ID),
                    handler
                )
            }
            SlideListParams.ITEM_TYPE_EMPTY -> {
                viewHolder = PresentationEmptyItemViewHolder(
                    parent.inflateView(R.layout.list_item_live_presentation_empty)
                )
            }
            SlideListParams.ITEM_TYPE_FOOTER -> {
                viewHolder = PresentationFooterItemViewHolder(
                    parent.inflateView(R.layout.list_item_live_presentation_footer)
                )
            }

            else -> throw IllegalArgumentException()
        }

        return viewHolder
    }

    /**
     * Slide rows depend on dataSlide being set, which submitItems does for every ITEM_TYPE_ITEM
     * entry; the !! throws otherwise. The title and footer texts are fixed here, and the empty
     * message fills the resource's argument with the presentation name or "this presentation".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PresentationSavedViewHolder ->
                holder.bind(items[position].dataSlide!!)

            is PresentationTitleItemViewHolder ->
                holder.bind("SAVED SLIDES")

            is PresentationEmptyItemViewHolder ->
                holder.bind(
                    holder.itemView.context.getString(
                        R.string.live_presentation_empty_saved,
                        presentationName ?: "this presentation"
                    )
                )

            is PresentationFooterItemViewHolder ->
                holder.bind("843O - Apalutamide (APA) and Overall Survival (OS) in Patients (pts) With Nonmetastatic Castration-Resistant Prostate Cancer (nmCRPC): Updated Results From the Phase 3 SPARTAN Study (ID 2522)")
        }
    }

    /**
     * Example: no slides gives [title, empty]; two slides give [title, s1, s2].
     */
    fun submitItems(slides: List<PresentationSlideModel>) {
        val newItems = mutableListOf(
            SlideListItem(SlideListParams.ITEM_TYPE_TITLE)
        )

        if (slides.isEmpty()) {
            newItems.add(SlideListItem(SlideListParams.ITEM_TYPE_EMPTY))
        } else {
            newItems.addAll(slides.map {
                // Each stored slide is a separate copy, so the old items used by the next diff are
                // not the caller's instances.
                SlideListItem(SlideListParams.ITEM_TYPE_ITEM, it.copy())
            })
        }

        // Computed before items is cleared, because the callback holds this same list as its old
        // side. Dispatch comes after replacement, so the item count already matches the new list.
        val diffs = DiffUtil.calculateDiff(SlideItemsDiffCallback(items, newItems))

        items.clear()
        items.addAll(newItems)
        diffs.dispatchUpdatesTo(this)
    }
}
