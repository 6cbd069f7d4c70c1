/*
 * RecyclerView list adapter that shows media thumbnails and tracks a selection in one of two
 * modes. In multi-select mode, selectedItems holds picks in click order, and each cell shows its
 * position in that list counted from one. maxSelect caps how many can be picked, and the listener
 * hears when the cap is reached or left. In single-select mode only a layout position is kept, and
 * the chosen cell shows an indicator. Submitting a list first rebuilds selectedItems from the new
 * items with matching paths, and one Glide request manager is reused for every bind.
 */
package com.solviria.eventsthatflow.ui.component.selectors.image_selector

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.GlideRequests
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

/**
 * maxSelect defaults to Integer.MAX_VALUE, which leaves multi-select effectively uncapped. With a
 * null clickListener the selection still updates, but nothing is reported.
 */
class MediaItemAdapter(
    private val clickListener: ClickListener? = null,
    private val isSingleSelect: Boolean,
    private val maxSelect: Int = Integer.MAX_VALUE
) : ListAdapter<MediaItem, MediaItemAdapter.ImageViewHolder>(Diff) {

    /**
     * Order matters: a cell's counter is its index plus one, and notifySelect reports the last
     * element.
     */
    var selectedItems: MutableList<MediaItem> = mutableListOf()
    private var glide: GlideRequests? = null
    /**
     * -1 means nothing is chosen yet. replaceMediaItems leaves this position unchanged.
     */
    private var singleSelectPosition = -1
    /**
     * Stays true while the cap is held, so onMaxItemSelected(false) fires only when leaving the
     * cap, not on every click below it.
     */
    private var maxCountSelected = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Set once from the first parent's context. onBindViewHolder depends on it because holders
        // are created before they are bound.
        if (glide == null) glide = GlideApp.with(parent.context)
        GlideApp.with(parent.context)
        return ImageViewHolder(parent.inflateView(R.layout.list_item_select_image))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position), glide!!)
    }

    override fun submitList(list: List<MediaItem>?) {
        replaceMediaItems(list)
        super.submitList(list)
    }

    override fun submitList(list: List<MediaItem>?, commitCallback: Runnable?) {
        replaceMediaItems(list)
        super.submitList(list, commitCallback)
    }

    // Keeps the selection by swapping selected items for their same-path instances from the new list
    private fun replaceMediaItems(list: List<MediaItem>?) {
        // For each selected item, every new item with the same path is added in the old
        // selection's order, and selected items with no match are dropped.
        val recreatedItems = mutableListOf<MediaItem>()
        selectedItems.forEach { item ->
            list?.forEach {
                if (it.path == item.path) {
                    recreatedItems.add(it)
                }
            }
        }
        selectedItems = recreatedItems
    }

    private object Diff : DiffUtil.ItemCallback<MediaItem>() {
        /**
         * Both checks use equals, so an item whose fields change is treated as removed and
         * re-added rather than updated.
         */
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem == newItem
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val preview: ImageView = itemView.findViewById(R.id.preview)
        private val counter: TextView = itemView.findViewById(R.id.counter)
        private val singleSelect: View = itemView.findViewById(R.id.v_single_select_indicator)

        private val duration = itemView.findViewById<TextView>(R.id.tv_duration)

        init {
            itemView.setOnClickListener { manageClick() }
            counter.show(!isSingleSelect)
        }

        fun bind(item: MediaItem, glide: GlideRequests) {
            glide.load(item.path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.black)
                .into(preview)

            if (isSingleSelect) {
                singleSelect.show(singleSelectPosition == layoutPosition)
            } else {
                // The lookup uses equals. For example, the third selected item gets the counter
                // text "3".
                val indexOf = selectedItems.indexOf(item)

                if (indexOf == -1) {
                    counter.text = ""
                    counter.background = getResDrawable(R.drawable.bg_not_select_image_count)
                } else {
                    counter.text = (indexOf + 1).toString()
                    counter.background = getResDrawable(R.drawable.bg_select_image_count)
                }
            }

            if (item.type == MediaItem.Type.VIDEO) {
                duration.show()
                // The value is treated as milliseconds. For example, 3725000 gives 3725 seconds,
                // which is 2 minutes, 5 seconds and 1 hour, shown as "1:02:05".
                val duration = item.duration / 1000
                val minutes = duration / 60 % 60
                val seconds = duration % 60
                var durationString = String.format("%02d:%02d", minutes, seconds)

                val hours = duration / 3600
                if (hours > 0) {
                    durationString = "$hours:$durationString"
                }
                this.duration.text = durationString
            } else {
                duration.gone()
            }
        }

        fun manageClick() {
            val item = getItem(layoutPosition)
            if (!isSingleSelect) {
                // Below the cap a click toggles the item. At the cap only deselecting an already
                // chosen item is accepted. With maxSelect 3 and three picked, tapping a fourth
                // does nothing.
                if (selectedItems.size < maxSelect) {
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item)
                    } else {
                        selectedItems.add(item)
                    }
                    // For example, with maxSelect 3, picking the third item reports true, and
                    // dropping back to two afterwards reports false.
                    if (selectedItems.size == maxSelect) {
                        maxCountSelected = true
                        clickListener?.onMaxItemSelected(maxCountSelected)
                    } else if (maxCountSelected) {
                        maxCountSelected = false
                        clickListener?.onMaxItemSelected(maxCountSelected)
                    }
                    notifySelect(item)
                    // The whole list is refreshed because removing one pick renumbers the counters
                    // of every later pick.
                    notifyDataSetChanged()
                } else if (selectedItems.size == maxSelect && selectedItems.contains(item)){
                    selectedItems.remove(item)
                    notifyDataSetChanged()
                    notifySelect(item)
                    if (maxCountSelected) {
                        maxCountSelected = false
                        clickListener?.onMaxItemSelected(maxCountSelected)
                    }
                }
            } else {
                val prevItem = singleSelectPosition
                singleSelectPosition = layoutPosition
                if (prevItem != -1) {
                    notifyItemChanged(prevItem)
                }
                // Tapping the already chosen cell only redraws it and does not call onSelect
                // again.
                if (prevItem != singleSelectPosition) {
                    clickListener?.onSelect(getItem(singleSelectPosition))
                    notifyItemChanged(singleSelectPosition)
                }
            }
        }

        private fun notifySelect(defaultItem: MediaItem) {
            if (selectedItems.isNotEmpty()) {
                // Reports the most recent pick, or the clicked item once the selection is empty,
                // so every accepted toggle yields an item.
                clickListener?.onSelect(selectedItems[selectedItems.lastIndex])
            } else {
                clickListener?.onSelect(defaultItem)
            }
        }
    }

    /**
     * onSelect receives an item after each accepted click. onMaxItemSelected receives true on
     * reaching maxSelect and false on leaving it.
     */
    interface ClickListener {
        fun onSelect(item: MediaItem)

        fun onMaxItemSelected(selected: Boolean)
    }
}
