/*
 * Tells DiffUtil how two slide-list snapshots differ, matching rows by type and slide id.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

import androidx.recyclerview.widget.DiffUtil

class SlideItemsDiffCallback(
        private val oldItems: List<SlideListItem>,
        private val newItems: List<SlideListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Rows without a slide compare two null ids, so they match on type alone.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].type == newItems[newItemPosition].type
                && oldItems[oldItemPosition].dataSlide?.slideId == newItems[newItemPosition].dataSlide?.slideId)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Bookmarks and notes are also compared separately, so a change to either marks the row
        // changed even where the slide's equals ignores them.
        return (oldItems[oldItemPosition].type == newItems[newItemPosition].type
                && oldItems[oldItemPosition].dataSlide == newItems[newItemPosition].dataSlide
                && oldItems[oldItemPosition].dataSlide?.bookmarks == newItems[newItemPosition].dataSlide?.bookmarks
                && oldItems[oldItemPosition].dataSlide?.notes == newItems[newItemPosition].dataSlide?.notes)
    }
}
