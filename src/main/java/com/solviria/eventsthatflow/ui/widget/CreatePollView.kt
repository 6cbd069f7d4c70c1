/*
 * Builds a scrollable form for composing a poll: one question field plus up to five answer rows,
 * which are CreatePoolAnswerView children of a vertical container. Rows are created by addAsk,
 * releaseAsks or setAnswers, and each one is wired to the same editor-action, focus and text
 * listeners. A single text watcher re-checks the whole form after every edit. It notifies the
 * registered listener only when the result differs from the cached isValid flag, so callers see
 * changes rather than every keystroke. Construction inflates the layout and then seeds two blank
 * rows, which setAnswers can later replace.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.core.view.children

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getLastChild
import com.solviria.eventsthatflow.utils.extention.requestTouchWithKeyboard
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.show

import io.intercom.android.sdk.utilities.SimpleTextWatcher

/**
 * The init block hands `this` to each new answer row as its Listener while construction is still
 * running, which is what triggers the suppressed warning.
 */
@Suppress("LeakingThis")
class CreatePollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ScrollView(context, attrs, defStyleAttr, defStyleRes), CreatePoolAnswerView.Listener {

    /**
     * Pressing Next inside the last row, while fewer than five rows exist, calls addAsk and
     * consumes the action, even if addAsk adds nothing because some row is empty. Returning false
     * in every other case leaves focus movement to the default Next handling.
     */
    private val onEditorActionListener = OnEditorActionListener { view, id, _ ->
        if (id == EditorInfo.IME_ACTION_NEXT) {
            if (isLastAnswer(view) && !isAnswersFull()) {
                addAsk(requestFocus = true)
                return@OnEditorActionListener true
            }
        }
        return@OnEditorActionListener false
    }

    /**
     * Holds one listener only; addValidationChangeListener replaces any earlier one.
     */
    private var validationChangeListener: ((valid: Boolean) -> Unit)? = null

    /**
     * Holds the last validity sent out, compared against a fresh isValid() so the listener fires
     * on a flip, e.g. false to true when the second non-blank answer is typed.
     */
    private var isValid: Boolean = false

    /**
     * Holds the caller's focus callback, stored by setFieldsFocusChangeListener.
     */
    private var block: ((View, Boolean) -> Unit)? = null
    /**
     * A fixed wrapper handed to every field that reads block at call time, so a callback set later
     * also reaches rows created earlier.
     */
    private val focusChangeListener: (View, Boolean) -> Unit = { view, hasFocus ->
        block?.invoke(view, hasFocus)
    }

    // Initialized from the inflated layout
    private var addAsk: TextView
    private var askQuestionContainer: LinearLayout
    private var pollQuestion: EditText

    /**
     * One instance is attached to the question field and every answer row, so an edit anywhere
     * re-runs the whole-form check.
     */
    private val poolTextWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            if (isValid != isValid()) {
                isValid = isValid()
                validationChangeListener?.invoke(isValid)
            }
        }
    }

    /**
     * Views must be found before setupView, which attaches listeners to them and seeds the default
     * rows.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.create_poll_view, this, true)
        addAsk = findViewById(R.id.tv_add_ask)
        askQuestionContainer = findViewById(R.id.ask_question_container)
        pollQuestion = findViewById(R.id.poll_question)
        setupView()
    }

    /**
     * Checks the untrimmed text, so a row holding only spaces counts as filled here even though
     * isValid ignores it. Each child is cast, assuming the container holds only answer rows.
     */
    private fun isOneOfAnswerEmpty(): Boolean {
        return (0 until askQuestionContainer.childCount).any {
            (askQuestionContainer.getChildAt(it) as CreatePoolAnswerView).getQuestion().isEmpty()
        }
    }

    /**
     * Rows are removed only while more than two exist, so the first two stay. Survivors get their
     * hints renumbered by position: removing row 2 of four turns the old rows 3 and 4 into options
     * 2 and 3. The cached isValid is re-sent without being recomputed.
     */
    override fun onFocusLostForEmptyAsk(view: View) {
        if (askQuestionContainer.childCount > 2) {
            removeAnswer(view)
            addAsk.show()
            askQuestionContainer.children.forEachIndexed { index, view ->
                (view as CreatePoolAnswerView).setHint(context.getString(R.string.option_n, index + 1))
            }
            validationChangeListener?.invoke(isValid)
        }
    }

    /**
     * A row is added only if none is empty and fewer than five exist. Its hint number is
     * childCount + 1, so with two rows the new one is option 3. answerId rides along as the view
     * tag, which getAnswers reads back.
     */
    fun addAsk(text: String? = null, answerId: Long? = null, requestFocus: Boolean = false) {
        if (!isOneOfAnswerEmpty() && askQuestionContainer.childCount != 5) {
            val askHint = context.getString(
                    R.string.option_n, askQuestionContainer.childCount + 1
            )
            val createPoolAnswerView = CreatePoolAnswerView(context, askHint, text, this)
            createPoolAnswerView.tag = answerId
            createPoolAnswerView.setOnEditorActionListener(onEditorActionListener)
            createPoolAnswerView.setOnTextFocusChangeListener(focusChangeListener)
            createPoolAnswerView.setOnClickListener { focusChangeListener(it, true) }
            createPoolAnswerView.addTextWatcher(poolTextWatcher)
            askQuestionContainer.addView(createPoolAnswerView)
            if (askQuestionContainer.childCount == 5) {
                addAsk.gone()
            }

            if (requestFocus) {
                createPoolAnswerView.requestFocus()
            }
        }
    }

    fun getQuestion(): String {
        // The predicate `<= ' '` strips spaces and ASCII control characters from both ends.
        return pollQuestion.text.toString().trim { it <= ' ' }
    }

    fun setQuestion(text: String) {
        pollQuestion.setText(text)
        pollQuestion.setSelectionToEnd()
        pollQuestion.requestTouchWithKeyboard()
    }

    /**
     * Resets to two blank, untagged rows numbered 1 and 2 and shows the add button. It does not
     * recompute or report validity.
     */
    fun releaseAsks() {
        askQuestionContainer.removeAllViews()
        val askHintAsk1 = context.getString(R.string.option_n, 1)
        val createPoolAnswerView = CreatePoolAnswerView(context, askHintAsk1, null, this)
        val askHintAsk2 = context.getString(R.string.option_n, 2)
        val createPoolAnswerView2 = CreatePoolAnswerView(context, askHintAsk2, null, this)

        createPoolAnswerView.addTextWatcher(poolTextWatcher)
        createPoolAnswerView.setOnEditorActionListener(onEditorActionListener)
        createPoolAnswerView.setOnTextFocusChangeListener(focusChangeListener)
        createPoolAnswerView.setOnClickListener { focusChangeListener(it, true) }

        createPoolAnswerView2.addTextWatcher(poolTextWatcher)
        createPoolAnswerView2.setOnEditorActionListener(onEditorActionListener)
        createPoolAnswerView2.setOnTextFocusChangeListener(focusChangeListener)
        createPoolAnswerView2.setOnClickListener { focusChangeListener(it, true) }

        askQuestionContainer.addView(createPoolAnswerView)
        askQuestionContainer.addView(createPoolAnswerView2)
        addAsk.show()
    }

    /**
     * Skips rows whose raw text is empty and returns the text untrimmed. The id is null when a
     * row's tag is not a Long.
     */
    fun getAnswers(): List<Answer> {
        return askQuestionContainer.children
                .filter { (it as? CreatePoolAnswerView)?.getQuestion()?.isNotEmpty() == true }
                .map {
                    Answer((it as CreatePoolAnswerView).tag as? Long, it.getQuestion())
                }.toList()
    }

    /**
     * Needs a non-blank trimmed question and at least two non-blank trimmed answers. For example,
     * "Lunch?" with "Pizza", " ", "Tacos" counts two and returns true.
     */
    fun isValid(): Boolean {
        val pollQuestion = pollQuestion.text.toString().trim { it <= ' ' }
        if (pollQuestion.isEmpty()) {
            return false
        } else {
            val poolAnswers = askQuestionContainer.children
            var count = 0
            poolAnswers.forEach {
                val poolAnswer = (it as? CreatePoolAnswerView)?.getQuestion()?.trim { char -> char <= ' ' }
                if (!poolAnswer.isNullOrEmpty()) {
                    count++
                }
            }
            return count >= 2
        }
    }

    /**
     * Mirrors isValid but asks whether anything was typed: a non-blank question alone, or any
     * single non-blank answer, is enough.
     */
    fun hasData(): Boolean {
        val pollQuestion = pollQuestion.text.toString().trim { it <= ' ' }
        if (pollQuestion.isNotEmpty()) {
            return true
        } else {
            val poolAnswers = askQuestionContainer.children
            var count = 0
            poolAnswers.forEach {
                val poolAnswer = (it as? CreatePoolAnswerView)?.getQuestion()?.trim { char -> char <= ' ' }
                if (!poolAnswer.isNullOrEmpty()) {
                    count++
                }
            }
            return count > 0
        }
    }

    fun addValidationChangeListener(
            validationChangeListener: (valid: Boolean) -> Unit) {
        this.validationChangeListener = validationChangeListener
    }

    /**
     * Five is the row cap, also written as a literal in addAsk and setAnswers.
     */
    private fun isAnswersFull() = askQuestionContainer.childCount == 5

    /**
     * The listeners are attached before releaseAsks so that its rows share the same watcher setup
     * as the question field.
     */
    private fun setupView() {
        addAsk.setOnClickListener { addAsk() }
        pollQuestion.addTextChangedListener(poolTextWatcher)
        pollQuestion.setOnFocusChangeListener { v, hasFocus ->
            focusChangeListener(v, hasFocus)
        }

        pollQuestion.setOnClickListener { focusChangeListener(it, true) }

        releaseAsks()
    }

    /**
     * Returns true when the editor belongs to the container's last child; a missing or foreign
     * last child fails the `is` check and yields false.
     */
    private fun isLastAnswer(view: TextView) =
        askQuestionContainer.getLastChild().let {
            it is CreatePoolAnswerView && it.indexOfChild(view) != -1
        }

    /**
     * Rebuilds the rows in list order, keeping at most five, with hints numbered from 1. An empty
     * list leaves no rows at all.
     */
    fun setAnswers(answers: List<Answer>) {
        askQuestionContainer.removeAllViews()

        var counter = 1

        answers.take(5).forEach {
            val askHint = context.getString(R.string.option_n, counter++)
            val createPoolAnswerView = CreatePoolAnswerView(context, askHint, it.text, this)
            createPoolAnswerView.addTextWatcher(poolTextWatcher)
            createPoolAnswerView.setOnEditorActionListener(onEditorActionListener)
            createPoolAnswerView.setOnTextFocusChangeListener(focusChangeListener)
            createPoolAnswerView.setOnClickListener { focusChangeListener(it, true) }
            createPoolAnswerView.tag = it.answerId
            askQuestionContainer.addView(createPoolAnswerView)
        }

        // The add button is hidden when the input had five or more entries; otherwise its
        // visibility is left unchanged.
        if (answers.size >= 5) {
            addAsk.gone()
        }

        // Validity is re-evaluated here because setting row text programmatically happens before
        // the watcher is attached to each new row.
        if (isValid != isValid()) {
            isValid = isValid()
            validationChangeListener?.invoke(isValid)
        }
    }

    private fun removeAnswer(view: View) {
        askQuestionContainer.removeView(view)
    }

    fun requestQuestionFocus() {
        pollQuestion.requestFocus()
    }

    fun setFieldsFocusChangeListener(block: (View, Boolean) -> Unit) {
        this.block = block
    }

    /**
     * Only the add button's text is tinted.
     */
    fun setAppearanceColor(appearanceColor: Int) {
        addAsk.setTextColor(appearanceColor)
    }

    /**
     * answerId is carried as the row's view tag; it is null for rows added without one.
     */
    data class Answer(
            var answerId: Long? = null,
            var text: String
    )
}
