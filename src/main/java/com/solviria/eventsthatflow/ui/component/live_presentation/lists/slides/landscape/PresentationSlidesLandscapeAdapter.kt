/*
 * Feeds a RecyclerView with slide rows, or with one placeholder row when there are no slides.
 * submitItems wraps the models in SlideListItem entries, diffs them against the current list and
 * dispatches the changes. onBindViewHolder marks the row whose slide index matches
 * selectedSlideIndex. Clicks come back as adapter positions, which are resolved to slide models
 * for the SlideItemListener.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.landscape

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.AdapterItemListener
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideItemsDiffCallback
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideListItem
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideListParams
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationEmptyItemViewHolder
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.portrait.SlideItemListener
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.utils.extention.inflateView

class PresentationSlidesLandscapeAdapter(
    private val listener: SlideItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterItemListener {

    // View types: 1 = slide, 3 = empty placeholder
    private val items: MutableList<SlideListItem> = mutableListOf(SlideListItem(SlideListParams.ITEM_TYPE_EMPTY))
    /**
     * Holds a slide's own index, not an adapter position; getSlideAdapterPosition maps one to the
     * other.
     */
    private var selectedSlideIndex: Int = SlideListParams.NO_SELECTED_SLIDE

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SlideListParams.ITEM_TYPE_ITEM -> PresentationSlidesLandscapeViewHolder(
                parent.inflateView(
                    PresentationSlidesLandscapeViewHolder.LAYOUT_RES_ID
                ),
                this
            )
            SlideListParams.ITEM_TYPE_EMPTY -> {
                PresentationEmptyItemViewHolder(
                    parent.inflateView(
                        R.layout.list_item_live_presentation_empty
                    )
                )
            }
            else -> { throw IllegalArgumentException() }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only submitItems creates item rows, and it always attaches a model, so the non-null
        // assertion holds for them; the placeholder shows fixed text.
        when (holder) {
            is PresentationSlidesLandscapeViewHolder -> holder.bind(items[position].dataSlide!!, isSlideSelected(position))
            is PresentationEmptyItemViewHolder -> holder.bind("You are currently viewing the first slide. Once more slides are shown, they will be displayed here.")
        }
    }

    override fun onAdapterItemSelected(adapterPosition: Int) {
        // getOrNull drops positions outside the list, such as the -1 a holder reports once it is
        // detached.
        items.getOrNull(adapterPosition)?.let { listener.onSlideItemSelected(it.dataSlide!!) }
    }

    fun setSelectedSlideIndex(slideIndex: Int) {
        val lastIdx = selectedSlideIndex
        selectedSlideIndex = slideIndex
        // Both rows are rebound so the old one loses its highlight and the new one gains it;
        // moving from slide index 2 to 5 refreshes the rows holding slides 2 and 5.
        notifyItemChanged(getSlideAdapterPosition(lastIdx))
        notifyItemChanged(getSlideAdapterPosition(selectedSlideIndex))
    }

    fun submitItems(items: List<PresentationSlideModel>) {
        val newData: MutableList<SlideListItem> = mutableListOf()
        if (items.isEmpty()) {
            newData.add(SlideListItem(SlideListParams.ITEM_TYPE_EMPTY))
        } else {
            newData.addAll(items.map { SlideListItem(SlideListParams.ITEM_TYPE_ITEM, it.copy()) })
        }
        // The diff must run while this.items still holds the old rows; the list is replaced before
        // dispatching so RecyclerView reads the new data when the callbacks arrive.
        val diffResult = DiffUtil.calculateDiff(SlideItemsDiffCallback(this.items, newData))
        this.items.clear()
        this.items.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    private fun getSlideAdapterPosition(slideIndex: Int): Int = items.indexOfFirst { it.dataSlide?.index == slideIndex }
    private fun isSlideSelected(position: Int): Boolean {
        // The placeholder has no dataSlide, so its null result never equals the selected index and
        // it is never highlighted.
        return items[position].dataSlide?.index == selectedSlideIndex
    }
}
