/*
 * Compares two snapshots of feed items for DiffUtil. Items are matched by id, and a matched pair
 * counts as unchanged only when every field checked in checkContent is equal.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.adapter

import androidx.recyclerview.widget.DiffUtil

import com.solviria.eventsthatflow.domain.model.feed.FeedItem

class FeedItemDiff(val old: List<FeedItem>, val new: List<FeedItem>) : DiffUtil.Callback() {


    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    /**
     * Identity rests on id alone, so an item whose id changes shows up as a removal plus an
     * insertion rather than an update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].id == new[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        checkContent(old[oldItemPosition], new[newItemPosition])

    /**
     * A change in a field not listed here is not detected, so that row keeps its old binding. Each
     * field is compared with ==, so list fields such as lastComments and attachments compare
     * element by element.
     */
    private fun checkContent(old: FeedItem, new: FeedItem) = with(old) {
        isLiked == new.isLiked &&
                commentCount == new.commentCount &&
                lastComments == new.lastComments &&
                lastLikeByUser == new.lastLikeByUser &&
                description == new.description &&
                imagePath == new.imagePath &&
                questionSession == new.questionSession &&
                name == new.name &&
                linkPreviewUrl == new.linkPreviewUrl &&
                externalUrl == new.externalUrl &&
                longitude == new.longitude &&
                latitude == new.latitude &&
                attachments == new.attachments &&
                questionSet == new.questionSet
    }
}
