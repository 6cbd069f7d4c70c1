/*
 * Renders the live-presentation slide list as a title row, then either the slide rows or an
 * empty-state row, then a footer row. The items list holds these rows, and each row's type picks
 * its view type, layout and view holder; only slide rows carry a dataSlide. The owner pushes data
 * in through submitItems and submitScheduleName, and highlights a slide through
 * setSelectedSlideIndex, which matches the slide's own index rather than an adapter position.
 * Slide view holders report taps to onAdapterItemSelected, which forwards the tapped slide model
 * to the SlideItemListener.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.slides.portrait

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.AdapterItemListener
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideItemsDiffCallback
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideListItem
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideListParams
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationEmptyItemViewHolder
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationFooterItemViewHolder
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationTitleItemViewHolder
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * An [RecyclerView.Adapter] that displays slides in live presentation.
 *
 * View types: 0 - title, 1 - slide, 2 - footer, 3 - empty.
 */
class PresentationSlidesAdapter(
    private val listener: SlideItemListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterItemListener {

    // Data items.
    private val items = mutableListOf(
        SlideListItem(SlideListParams.ITEM_TYPE_TITLE),
        SlideListItem(SlideListParams.ITEM_TYPE_EMPTY)
    )

    /**
     * Text for the footer row; it stays empty until submitScheduleName is called.
     */
    private var scheduleItemName: String = ""

    // get string from res by using id
    var titleTextResId: Int = R.string.live_presentations_slides_title_live
        set(value) {
            field = value
            // The title is always at position 0, both in the initial list and in every list built
            // by submitItems, so only that row is rebound.
            notifyItemChanged(0)
        }

    /**
     * Holds a slide's own index (PresentationSlideModel.index), not an adapter position, so a
     * selection survives rows being shifted by the title row.
     */
    private var selectedSlideIndex: Int = SlideListParams.NO_SELECTED_SLIDE

    override fun getItemCount(): Int = items.size

    /**
     * The row's type is the view type that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Slide holders receive this adapter as their AdapterItemListener, so their taps come back
        // through onAdapterItemSelected.
        return when (viewType) {
            SlideListParams.ITEM_TYPE_TITLE -> PresentationTitleItemViewHolder(
                parent.inflateView(R.layout.list_item_live_presentation_title)
            )

            SlideListParams.ITEM_TYPE_ITEM -> PresentationSlideViewHolder(
                parent.inflateView(R.layout.list_item_live_presentation_slide),
                this
            )

            SlideListParams.ITEM_TYPE_FOOTER -> PresentationFooterItemViewHolder(
                parent.inflateView(R.layout.list_item_live_presentation_footer)
            )

            SlideListParams.ITEM_TYPE_EMPTY -> PresentationEmptyItemViewHolder(
                parent.inflateView(R.layout.list_item_live_presentation_empty)
            )

            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A slide holder exists only for ITEM_TYPE_ITEM rows, and submitItems gives every such row
        // a slide, so the non-null assertion holds.
        when (holder) {
            is PresentationSlideViewHolder ->
                holder.bind(items[position].dataSlide!!, isSlideSelected(position))

            is PresentationTitleItemViewHolder -> {
                // The resource is resolved at bind time, so a new titleTextResId shows up after
                // the setter rebinds row 0.
                val title = holder.itemView.context.getString(titleTextResId)
                holder.bind(title)
            }

            is PresentationEmptyItemViewHolder -> {
                holder.bind("You are currently viewing the first slide. Once more slides are shown, they will be displayed here.")
            }

            is PresentationFooterItemViewHolder -> holder.bind(scheduleItemName)
        }
    }

    /**
     * Listens to slide item selection events.
     * So class implements [AdapterItemListener] within `PresentationSlideViewHolder`
     */
    override fun onAdapterItemSelected(adapterPosition: Int) {
        // An out-of-range position gives null, and so does a title, empty or footer row, so such
        // taps are ignored.
        items.getOrNull(adapterPosition)?.dataSlide?.let {
            listener.onSlideItemSelected(it)
        }
    }

    /**
     * Marks the slide with the given index as selected item.
     */
    fun setSelectedSlideIndex(slideIndex: Int) {
        // Both rows are rebound so the old highlight is cleared and the new one drawn; for
        // example, moving from slide index 1 to index 2 rebinds positions 2 and 3, because the
        // title occupies position 0.
        val previousSlideIndex = selectedSlideIndex
        selectedSlideIndex = slideIndex

        // Update adapter rows.
        notifyItemChanged(getSlideAdapterPosition(previousSlideIndex))
        notifyItemChanged(getSlideAdapterPosition(slideIndex))
    }

    /**
     * Submits new slide items to adapter list.
     */
    fun submitItems(slides: List<PresentationSlideModel>) {
        // Add slide items
        val newItems = mutableListOf(SlideListItem(SlideListParams.ITEM_TYPE_TITLE)).apply {
            // With 3 slides the list becomes title, 3 slide rows and footer (5 rows); with none it
            // becomes title, empty row and footer (3 rows).
            if (slides.isEmpty()) {
                add(SlideListItem(SlideListParams.ITEM_TYPE_EMPTY))
            } else {
                // The data-class copy is shallow, so reassigning notes or bookmarks on the
                // caller's model later does not change the stored rows.
                addAll(slides.map { SlideListItem(SlideListParams.ITEM_TYPE_ITEM, it.copy()) })
            }
            add(SlideListItem(SlideListParams.ITEM_TYPE_FOOTER))
        }

        // Calculate diff between old and new data.
        val diffResult = DiffUtil.calculateDiff(
            SlideItemsDiffCallback(items, newItems)
        )
        // The list is replaced in place and every row is rebound.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun submitScheduleName(name: String) {
        this.scheduleItemName = name
        // A full rebind is used because the footer's position depends on how many rows come before
        // it.
        notifyDataSetChanged()
    }

    /**
     * Scans the rows in order and skips rows without a slide; it returns NO_POSITION when no slide
     * has that index.
     */
    private fun getSlideAdapterPosition(slideIndex: Int): Int {
        items.forEachIndexed { index, item ->
            item.dataSlide?.let {
                if (it.index == slideIndex) return index
            }
        }
        return RecyclerView.NO_POSITION
    }

    private fun isSlideSelected(position: Int): Boolean {
        // This is only reached for slide rows, from onBindViewHolder.
        return items[position].dataSlide!!.index == selectedSlideIndex
    }
}
