/*
 * Feeds the live presentation's questions list: a title row, then either one row per question or a
 * single empty placeholder. The list starts as title plus placeholder, so the placeholder shows
 * before any data arrives. submitItems stores the settings, builds the new item list, diffs it
 * against the old one and dispatches the changes. getItemViewType reports each item's type,
 * onCreateViewHolder maps that type to a holder class, and onBindViewHolder picks which bind to
 * call by holder class.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.questions

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskQuestionSettings
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskedQuestion
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.QuestionItemsDiffCallback
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.QuestionListItem
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.QuestionListParams
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.QuestionsInteractionsHandler
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationEmptyItemViewHolder
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.holders.PresentationTitleItemViewHolder
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.inflateView

class PresentationQuestionsAdapter(
    private val handler: QuestionsInteractionsHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until the first submitItems; until then, question holders skip their
     * visibility toggles.
     */
    private var settings: PresentationAskQuestionSettings? = null

    // Item types: 0 - title, 1 - question, 2 - empty placeholder
    private val items = mutableListOf(
        QuestionListItem(QuestionListParams.ITEM_TYPE_TITLE),
        QuestionListItem(QuestionListParams.ITEM_TYPE_EMPTY)
    )
    /**
     * Read once when the adapter is built, then passed to every question holder it creates.
     */
    private val displayTimeZone = appDisplayTimeZone

    override fun getItemCount() = items.size

    /**
     * The item's type field is the view type, and onCreateViewHolder maps it to a holder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Any type other than title, item or empty throws IllegalArgumentException.
        when (viewType) {
            QuestionListParams.ITEM_TYPE_TITLE -> {
                viewHolder = PresentationTitleItemViewHolder(
                    parent.inflateView(R.layout.list_item_live_presentation_title)
                )
            }
            QuestionListParams.ITEM_TYPE_ITEM -> {
                viewHolder = PresentationQuestionViewHolder(
                    parent.inflateView(PresentationQuestionViewHolder.LAYOUT_RES_ID),
                    handler,
                    displayTimeZone
                )
            }
            QuestionListParams.ITEM_TYPE_EMPTY -> {
                viewHolder = PresentationEmptyItemViewHolder(
                    parent.inflateView(R.layout.list_item_live_presentation_empty)
                )
            }
            else -> throw IllegalArgumentException()
        }

        return viewHolder
    }

    /**
     * Question rows depend on dataQuestion being set; submitItems sets it on every ITEM_TYPE_ITEM
     * entry, and the !! throws if such an entry lacks data. The title text is fixed here rather
     * than taken from items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PresentationQuestionViewHolder ->
                holder.bind(items[position].dataQuestion!!, settings)

            is PresentationTitleItemViewHolder ->
                holder.bind("ASK A QUESTION")

            is PresentationEmptyItemViewHolder ->
                holder.bind(holder.itemView.context.getString(R.string.live_presentation_empty_questions))
        }
    }

    fun submitItems(
        questions: List<PresentationAskedQuestion>,
        settings: PresentationAskQuestionSettings
    ) {
        // Stored before the updates are dispatched, so rows bound as a result of this submit get
        // the new settings.
        this.settings = settings

        val newItems = mutableListOf(
            QuestionListItem(QuestionListParams.ITEM_TYPE_TITLE)
        )

        // Example: no questions gives [title, empty], two items; three questions give [title, q1,
        // q2, q3], four items.
        if (questions.isEmpty()) {
            newItems.add(QuestionListItem(QuestionListParams.ITEM_TYPE_EMPTY))
        } else {
            newItems.addAll(questions.map {
                // Each stored question is a separate copy, so the objects the next diff compares
                // as old items are not the caller's instances.
                QuestionListItem(QuestionListParams.ITEM_TYPE_ITEM, it.copy())
            })
        }

        // The diff must be computed before items is cleared, because the callback holds this same
        // list as its old side. Replacement then happens before dispatch, so the item count
        // already matches the new list when RecyclerView applies the updates.
        val diffs = DiffUtil.calculateDiff(QuestionItemsDiffCallback(items, newItems))

        items.clear()
        items.addAll(newItems)
        diffs.dispatchUpdatesTo(this)
    }
}
