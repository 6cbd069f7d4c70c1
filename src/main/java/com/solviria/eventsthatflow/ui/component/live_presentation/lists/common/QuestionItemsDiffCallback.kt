/*
 * Tells DiffUtil how two question-list snapshots differ, by row type, question id and question
 * equality.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

import androidx.recyclerview.widget.DiffUtil

class QuestionItemsDiffCallback(
        private val oldItems: List<QuestionListItem>,
        private val newItems: List<QuestionListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Rows without a question compare two null ids, so two title rows, for example, match on type
     * alone.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].type == newItems[newItemPosition].type
                && oldItems[oldItemPosition].dataQuestion?.questionId == newItems[newItemPosition].dataQuestion?.questionId)
    }

    /**
     * Any difference under the question's equals marks a matched row as changed and due for
     * rebinding.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].type == newItems[newItemPosition].type
                && oldItems[oldItemPosition].dataQuestion == newItems[newItemPosition].dataQuestion)
    }
}
