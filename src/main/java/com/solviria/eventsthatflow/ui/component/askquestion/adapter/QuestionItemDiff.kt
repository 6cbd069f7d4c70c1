/*
 * Compares two question lists for DiffUtil after copying each and inserting a placeholder header
 * at index 0, so diff positions equal the positions of an adapter whose row 0 is a header. Rows
 * match by eventInstanceAskedQuestionID, and their contents match by equals.
 */
package com.solviria.eventsthatflow.ui.component.askquestion.adapter

import androidx.recyclerview.widget.DiffUtil
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote

class QuestionItemDiff(
    old: List<EventAskedQuestionWithVote>,
    list: List<EventAskedQuestionWithVote>
) : DiffUtil.Callback() {

    val tempOld: List<EventAskedQuestionWithVote>
    val tempNew: List<EventAskedQuestionWithVote>

    init {
        // A placeholder header is prepended so positions line up with the adapter's header row.
        tempOld = old.toMutableList().apply { add(0, HEADER_ITEM) }
        tempNew = list.toMutableList().apply { add(0, HEADER_ITEM) }
    }

    /**
     * The two header placeholders are the same object, so they always match each other as items
     * and as contents.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        tempOld[oldItemPosition].eventInstanceAskedQuestionID == tempNew[newItemPosition].eventInstanceAskedQuestionID

    override fun getOldListSize(): Int = tempOld.size

    override fun getNewListSize(): Int = tempNew.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        tempOld[oldItemPosition] == tempNew[newItemPosition]

    companion object {
        private const val FAKE_ITEM_ID: Long = -1

        /**
         * Shared by both copies; its only fields set are the two FAKE_ITEM_ID (-1) values.
         */
        val HEADER_ITEM = EventAskedQuestionWithVote(FAKE_ITEM_ID, FAKE_ITEM_ID, null, null, null, null, null, null)
    }
}
