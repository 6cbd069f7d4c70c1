/*
 * Feeds the notes list of a live presentation. Its rows are a title row followed either by one row
 * for each slide or by a single empty-state row. The list starts as title plus empty row, so the
 * empty message shows before any slides are submitted. submitItems builds the new row list, diffs
 * it against the current one with DiffUtil, swaps the contents and then dispatches the changes.
 * This keeps the stored rows and the change notifications in step. Slide rows are bound by
 * PresentationNoteViewHolder, which reports taps to the handler passed in here.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.notes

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

// Item types: 0 title, 1 slide notes, 2 footer, 3 empty
class PresentationNotesAdapter(
        private var handler: ContentNotesInteractionsHandler,
        private val presentationName: String? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only submitItems replaces these rows after construction. getItemCount, getItemViewType and
     * onBindViewHolder read them by position.
     */
    private val items = mutableListOf(
            SlideListItem(SlideListParams.ITEM_TYPE_TITLE),
            SlideListItem(SlideListParams.ITEM_TYPE_EMPTY))

    override fun getItemCount() = items.size

    /**
     * The view type is the row's type constant, which onCreateViewHolder maps back to a holder
     * class.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Each known type inflates its own layout. Any other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SlideListParams.ITEM_TYPE_TITLE -> PresentationTitleItemViewHolder(parent.inflateView(R.layout.list_item_live_presentation_title))
            SlideListParams.ITEM_TYPE_ITEM -> PresentationNoteViewHolder(parent.inflateView(R.layout.list_item_live_presentation_note), handler)
            SlideListParams.ITEM_TYPE_FOOTER -> PresentationFooterItemViewHolder(parent.inflateView(R.layout.list_item_live_presentation_footer))
            SlideListParams.ITEM_TYPE_EMPTY -> PresentationEmptyItemViewHolder(parent.inflateView(R.layout.list_item_live_presentation_empty))
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Binding depends on the holder's class, not on the view type. A slide row needs a non-null
     * dataSlide, which submitItems always supplies for item-type rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PresentationNoteViewHolder -> holder.bind(items[position].dataSlide!!)
            is PresentationTitleItemViewHolder -> {
                val title = "SLIDE NOTES"
                holder.bind(title)
            }
            is PresentationEmptyItemViewHolder -> holder.bind(holder.itemView.context.getString(R.string.live_presentation_empty_notes, presentationName ?: "this presentation"))
            is PresentationFooterItemViewHolder -> {
                val footer = "843O - Apalutamide (APA) and Overall Survival (OS) in Patients (pts) With Nonmetastatic Castration-Resistant Prostate Cancer (nmCRPC): Updated Results From the Phase 3 SPARTAN Study (ID 2522)"
                holder.bind(footer)
            }
        }
    }

    fun submitItems(slides: List<PresentationSlideModel>) {
        // Every submitted list begins with the title row, so the title stays at position 0 and the
        // diff sees it as unchanged.
        val workSet = mutableListOf(SlideListItem(SlideListParams.ITEM_TYPE_TITLE))
        // Zero slides give two rows, title and empty state. Three slides give four rows, title
        // plus one row for each slide, with each slide wrapped as a copy.
        when {
            slides.isEmpty() -> workSet.add(SlideListItem(SlideListParams.ITEM_TYPE_EMPTY))
            else -> workSet.addAll(slides.map { SlideListItem(SlideListParams.ITEM_TYPE_ITEM, it.copy()) })
        }

        // The diff compares the current rows with the new ones. It must be computed before items
        // is cleared, because the callback holds a reference to that same list.
        val diffCallback = SlideItemsDiffCallback(items, workSet)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The rows are replaced before dispatchUpdatesTo because the notifications it sends make
        // RecyclerView read the new counts and positions. Dispatching first would leave the
        // adapter reporting the old data.
        items.clear()
        items.addAll(workSet)
        diffResult.dispatchUpdatesTo(this)
    }
}
