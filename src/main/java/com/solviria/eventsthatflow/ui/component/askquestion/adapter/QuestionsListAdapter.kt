/*
 * Shows asked questions in a RecyclerView below one header row, which holds an intro text and an
 * editor for a new question. Adapter position 0 is the header, and any position p above 0 shows
 * items[p - 1]. setNewItems swaps in a new list through QuestionItemDiff, whose placeholder header
 * keeps the diff's positions in line with the adapter's. A tap on like reports to
 * likeClickListener and then changes the vote on the item in place, refreshing its row. Header
 * actions go through the one cached HeaderViewHolder, so they do nothing until that holder exists.
 */
package com.solviria.eventsthatflow.ui.component.askquestion.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance.Color
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.show

class QuestionsListAdapter(private var eventName: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<EventAskedQuestionWithVote> = emptyList()
    private var likeClickListener: ((Long, Boolean) -> Unit)? = null
    private var questionTextChangeListener: ((String) -> Unit)? = null
    /**
     * Set on the first header request and reused after that. Until then clearNewQuestionEdit and
     * showCreateNeQuestionBtn do nothing, and getNewQuestionText returns "".
     */
    private var headerViewHolder: HeaderViewHolder? = null

    /**
     * The extra 1 is the header, so an empty list still gives a count of 1.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int): Int =
        if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                // Only one header holder is ever inflated, so the listeners added in its init and
                // the text typed into it stay on that one instance.
                if (headerViewHolder == null) {
                    headerViewHolder = HeaderViewHolder(
                        parent.inflateView(R.layout.list_item_ask_question_header)
                    )
                }
                headerViewHolder as HeaderViewHolder
            }
            else -> ItemViewHolder(parent.inflateView(R.layout.list_item_ask_question))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) {
            onBindHeaderViewHolder(holder as HeaderViewHolder)
        } else {
            onBindItemViewHolder(holder as ItemViewHolder, position)
        }
    }

    fun clearNewQuestionEdit() {
        headerViewHolder?.clearQuestionEdit()
    }

    fun showCreateNeQuestionBtn() {
        headerViewHolder?.showCreateQuestionBtn()
    }

    /**
     * The diff is worked out against the old items before they are replaced. items is assigned
     * before dispatch so that any binds the dispatch triggers read the new list.
     */
    fun setNewItems(newItems: List<EventAskedQuestionWithVote>) {
        val diffUtilItems = QuestionItemDiff(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtilItems)

        items = newItems

        diffResult.dispatchUpdatesTo(this)
    }

    fun setOnLikeClickListener(listener: (Long, Boolean) -> Unit) {
        this.likeClickListener = listener
    }

    fun setOnQuestionTextChangeListener(listener: (String) -> Unit) {
        this.questionTextChangeListener = listener
    }

    /**
     * If no question has the ID, nothing changes. Otherwise the count goes down only when it is
     * above 0: 3 becomes 2, 0 stays 0, and null stays null.
     */
    fun deleteVoteFromQuestion(questionId: Long) {
        val findVote = items.find { it.eventInstanceAskedQuestionID == questionId }
        findVote?.apply {
            votedByCurrentUser = false
            numberOfVotes?.takeIf { num -> num > 0 }?.apply { numberOfVotes = this.minus(1) }
            val index = items.indexOf(this)
            // Adds 1 to skip the header: items[2] is shown at adapter position 3.
            notifyItemChanged(index + 1)
        }
    }

    /**
     * The count goes up only when it is not null, so 3 becomes 4 and null stays null.
     * votedByCurrentUser is still set to true.
     */
    fun addVoteToQuestion(questionId: Long) {
        val findVote = items.find { it.eventInstanceAskedQuestionID == questionId }

        findVote?.apply {
            votedByCurrentUser = true
            numberOfVotes?.apply { numberOfVotes = this.plus(1) }
            val index = items.indexOf(findVote)
            notifyItemChanged(index + 1)
        }
    }

    fun getNewQuestionText(): String = headerViewHolder?.getQuestionText() ?: ""

    fun setName(name: String) {
        eventName = name
        // A payload lets the item animator reuse the single header holder for the change.
        notifyItemChanged(0, name)
    }

    /**
     * Position 1 gives items[0]. This is only called for item rows, because position 0 would give
     * index -1.
     */
    private fun getItem(position: Int): EventAskedQuestionWithVote = items[position - 1]

    private fun onBindItemViewHolder(holder: ItemViewHolder?, position: Int) {
        holder?.run {
            val item = getItem(position)
            this.bindItem(item)
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder?) {
        holder?.run {
            bind(eventName)
        }
    }

    private fun isPositionHeader(position: Int): Boolean = position == POSITION_HEADER

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionText: TextView = view.findViewById(R.id.question_text)
        val submittedUserName: TextView = view.findViewById(R.id.submitted_user_name)
        val imageLike: ImageView = view.findViewById(R.id.image_like)
        val likesCountText: TextView = view.findViewById(R.id.text_likes_count)
        val submittedText: TextView = view.findViewById(R.id.submit_text)

        /**
         * Every field is set again on each bind because holders are recycled. A null vote count is
         * shown as "0", and a null votedByCurrentUser counts as not liked.
         */
        fun bindItem(item: EventAskedQuestionWithVote) {
            questionText.text = item.questionBody
            submittedUserName.text = item.user?.fullName
            likesCountText.text = item.numberOfVotes?.toString() ?: "0"
            imageLike.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    if (isLikedByCurrentUser(item)) R.drawable.ic_liked else R.drawable.ic_like
                )
            )
            imageLike.setColorFilter(Color.scheduleSectionColor)
            likesCountText.setTextColor(
                if (isLikedByCurrentUser(item)) Color.scheduleSectionColor
                else ContextCompat.getColor(itemView.context, R.color.black_two)
            )
            // The listener gets the state from before the tap. For a liked item it receives (id,
            // true), and then the vote is removed locally.
            imageLike.setOnClickListener {
                likeClickListener?.invoke(item.eventInstanceAskedQuestionID, isLikedByCurrentUser(item))
                if (isLikedByCurrentUser(item)) deleteVoteFromQuestion(item.eventInstanceAskedQuestionID)
                else addVoteToQuestion(item.eventInstanceAskedQuestionID)
            }
            // Only a value of true hides the submitter; null and false both show it.
            if (item.anonymousModeForQuestions == true) {
                submittedText.gone()
                submittedUserName.gone()
            } else {
                submittedText.show()
                submittedUserName.show()
            }
            itemView.requestLayout()
        }
        private fun isLikedByCurrentUser(item: EventAskedQuestionWithVote): Boolean =
            item.votedByCurrentUser ?: false

    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val createQuestionButton: TextView = view.findViewById(R.id.btn_create_question)
        private val intro: TextView = view.findViewById(R.id.intro)
        private val questionEdit: EditText = view.findViewById(R.id.edit_new_question)

        init {
            // Swaps the button for the editor, focuses the editor and asks the input method to
            // show the keyboard for it.
            createQuestionButton.setOnClickListener {
                createQuestionButton.gone()
                questionEdit.show()
                questionEdit.requestFocus()
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE).let { res ->
                    (res as InputMethodManager).showSoftInput(questionEdit, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            questionEdit.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Each edit passes the whole current text, not just the change; null text
                        // arrives as "null".
                        questionTextChangeListener?.invoke(s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
            )
        }

        fun bind(eventName: String) {
            intro.text = itemView.context.getString(R.string.ask_question_intro, eventName)
        }

        fun getQuestionText(): String = questionEdit.text.toString()

        fun clearQuestionEdit() {
            questionEdit.setText("")
        }

        /**
         * Undoes the button's click handler: drops focus, hides the editor and shows the button
         * again. The typed text is kept unless clearQuestionEdit is called.
         */
        fun showCreateQuestionBtn() {
            questionEdit.clearFocus()
            questionEdit.gone()
            createQuestionButton.show()
        }
    }

    companion object {
        /**
         * The header position and the header view type are both 0; isPositionHeader compares
         * against the position only.
         */
        private const val POSITION_HEADER = 0
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
