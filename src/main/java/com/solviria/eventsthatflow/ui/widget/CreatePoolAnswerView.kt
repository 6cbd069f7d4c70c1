/*
 * Renders one editable answer row with a counter of the characters left out of 40. The first init
 * block inflates the layout, the property initializers then find the inner EditText and counter,
 * and the second init block registers this view as that EditText's text watcher and focus
 * listener. Edits refresh the counter through onTextChanged. When focus is lost with the field
 * empty, the optional Listener is told, and every focus change then goes to the optional focus
 * callback.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip

class CreatePoolAnswerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener {

    companion object {
        private val LIMIT = 40
    }
    /**
     * Must stay above the findViewById properties, because Kotlin runs initializers in declaration
     * order and the children exist only after inflation.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.create_pool_ansver_view, this, true)
    }
    private val questionInput: EditText = findViewById(R.id.answer)
    private val limitCharacters: TextView = findViewById(R.id.limit_count)
    private var listener: Listener? = null
    private var focusCallback: ((View, Boolean) -> Unit)? = null

    init {
        questionInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        background = context.getDrawable(R.drawable.bg_pool_question)
        afterCreateView()
    }

    /**
     * Runs after all init blocks, so setText here already passes through onTextChanged and the
     * counter reflects the initial text.
     */
    constructor(context: Context, hint: String, text: String? = null, listener: Listener? = null) : this(context) {
        this.listener = listener
        questionInput.hint = hint
        questionInput.setText(text)
    }

    fun getQuestion() = questionInput.text.toString()

    /**
     * Replaces whatever height and bottom margin the parent supplies with 40dp and 8dp, keeping
     * the other margins; null params pass through untouched.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.height = dip(40)
        if (params is ViewGroup.MarginLayoutParams) {
            val bottomMargin = dip(8)
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
        }
        super.setLayoutParams(params)
    }

    // Shows how many characters are left before reaching the limit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // For example, with "hello" typed the counter shows 40 - 5 = 35.
        limitCharacters.text = (LIMIT - s.length).toString()
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The Listener is told only when focus leaves an empty field, and it runs before the focus
        // callback.
        if (!hasFocus && questionInput.text.toString().isEmpty()) {
            listener?.onFocusLostForEmptyAsk(this)
        }
        focusCallback?.invoke(v, hasFocus)
    }

    fun setHint(hint: String) {
        questionInput.hint = hint
    }

    fun addTextWatcher(poolTextWatcher: TextWatcher) {
        questionInput.addTextChangedListener(poolTextWatcher)
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        questionInput.setOnEditorActionListener(onEditorActionListener)
    }

    private fun afterCreateView() {
        limitCharacters.setText("$LIMIT")
        questionInput.addTextChangedListener(this)
        questionInput.onFocusChangeListener = this
    }

    fun setOnTextFocusChangeListener(callback: (View, Boolean) -> Unit) {
        focusCallback = callback
    }

    interface Listener {
        fun onFocusLostForEmptyAsk(view: View)
    }
}
