/*
 * A search box that animates between two scenes: an unfocused one that shows a title, and a
 * focused one with an AutoCompleteTextView and a close button. The init block inflates the base
 * layout and reads the styled attributes. It then calls setupView, which binds both scenes and
 * their listeners, and finally applyColoredSchema, which builds the backgrounds from the main
 * color. Tapping the unfocused scene moves to the focused one. Losing focus runs the apply
 * listener, and the box falls back to the unfocused scene only when the text is blank. The scene
 * fields are lateinit, so no public method that changes scenes may run before setupView.
 */
package com.solviria.eventsthatflow.ui.widget.filterview.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.inflateView
import com.solviria.eventsthatflow.utils.extention.requestTouchWithKeyboard
import com.solviria.eventsthatflow.utils.extention.setOnSearchAction
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd

class FilterSearchView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Duration in milliseconds, shared by both transition sets.
         */
        private const val TRANSACTION_TIMEOUT = 150L

        private val LAYOUT_FOCUSED_SCENE = R.layout.scene_filter_search_focused
        private val LAYOUT_UNFOCUSED_SCENE = R.layout.scene_filter_search_unfocused
        private val LAYOUT_FILTER_SEARCH = R.layout.view_filter_search
        private val DEF_MAIN_COLOR = R.color.black_four


    }

    private lateinit var unFocusedScene: Scene
    private lateinit var focusedScene: Scene
    private lateinit var unfocusedView: View
    private lateinit var focusedView: View
    private lateinit var closeButton: View

    /**
     * Built lazily on first use. The fade and bounds changes run at the same time, and no end
     * callback is attached.
     */
    private val unFocusedTransitionSet: TransitionSet by lazy {
        TransitionSet().apply {
            addTransition(Fade())
            addTransition(ChangeBounds())
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = TRANSACTION_TIMEOUT
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Same animation as the unfocused set, but requestTouchWithKeyboard is called on the edit only
     * after the focused layout has finished animating in.
     */
    private val focusedTransitionSet: TransitionSet by lazy {
        TransitionSet().apply {
            addTransition(Fade())
            addTransition(ChangeBounds())
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = TRANSACTION_TIMEOUT
            interpolator = AccelerateInterpolator()
            addListener(object : SimpleAbstractTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    searchEdit?.requestTouchWithKeyboard()
                }
            })
        }
    }

    private var searchEdit: AutoCompleteTextView? = null
    private var searchTitle: TextView? = null
    /**
     * Drives both the view background and the drop-down background. It is replaced by the styled
     * attribute or by setMainColor.
     */
    private var color = ContextCompat.getColor(context, DEF_MAIN_COLOR)
    private var title: String = context.getString(R.string.filter_search_center_title)
    private var hint: String = ""
    private var customDrawable: Drawable? = null

    private var onSearchApplyListener: (() -> Unit)? = null
    private var onClearSearchListener: (() -> Unit)? = null

    /**
     * The order matters: applyColoredSchema needs searchEdit, which setupView assigns. If the
     * calls were swapped, the drop-down background would be skipped silently because searchEdit
     * would still be null.
     */
    init {
        LayoutInflater.from(context).inflate(LAYOUT_FILTER_SEARCH, this, true)
        // With no attributes, the defaults set in the field initialisers stay in place.
        attrs?.let { attr ->
            val typedArray = context.obtainStyledAttributes(
                attr,
                R.styleable.FilterSearchView, defStyleAttr, 0
            )
            // The numbers are positions in the FilterSearchView styleable array. A missing color
            // falls back to DEF_MAIN_COLOR.
            color = typedArray.getColor(
                2,
                ContextCompat.getColor(context, DEF_MAIN_COLOR)
            )
            typedArray.getString(0)?.let { title = it }
            typedArray.getString(3)?.let { hint = it }
            // A result of -1 means no resource was given. Otherwise the drawable overrides the
            // generated background.
            typedArray.getResourceId(1, -1)
                .takeIf { it != -1 }
                ?.let { customDrawable = ContextCompat.getDrawable(context, it) }
        }
        setupView()
        applyColoredSchema()
    }

    /**
     * The fill is the main color at 10% alpha: 0.1 * 255 = 25.5, truncated to 25 (0x19). So black
     * gives a fill of 0x19000000. The stroke is 1dp in the full color, and the corners are 4dp.
     */
    private fun getSearchDrawable(): Drawable {
        return GradientDrawable().apply {
            setColor(ColorUtils.setAlphaComponent(this@FilterSearchView.color, (0.1 * 255).toInt()))
            cornerRadius = DensityUtils.dpToPx(resources, 4f)
            setStroke(DensityUtils.dpToPx(resources, 1f).toInt(), this@FilterSearchView.color)
        }
    }

    /**
     * The opaque white layer sits under the translucent tinted layer, so the popup does not show
     * content from behind it.
     */
    private fun getPopUpDrawable(): Drawable {
        val bg = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = DensityUtils.dpToPx(resources, 4f)
        }
        return LayerDrawable(arrayOf(bg, getSearchDrawable()))
    }

    /**
     * The text is cleared before clearFocus. If the edit had focus, the focus listener then calls
     * the apply listener with empty text and also starts the unfocused transition.
     */
    fun clearState() {
        searchEdit?.text?.clear()
        searchEdit?.clearFocus()
        TransitionManager.go(unFocusedScene, unFocusedTransitionSet)
    }

    fun clearText() {
        searchEdit?.text?.clear()
    }

    /**
     * Does the same as tapping the unfocused scene, including the keyboard request when the
     * transition ends.
     */
    fun toFocusedScene() {
        TransitionManager.go(focusedScene, focusedTransitionSet)
    }

    fun setSearchText(text: String) {
        searchEdit?.setText(text)
    }

    /**
     * The text is trimmed. The result is an empty string while the edit is unbound or has no text.
     */
    fun getSearchText(): String {
        return searchEdit?.text?.toString()?.trim() ?: ""
    }

    fun setAdapter(adapter: ArrayAdapter<*>) {
        searchEdit?.apply {
            setAdapter(adapter)
            setSelectionToEnd()
        }
    }

    /**
     * If a custom drawable was set, the view background stays the same and only the drop-down
     * background changes.
     */
    fun setMainColor(mainColor: Int) {
        color = mainColor
        applyColoredSchema()
    }

    fun setSearchCentertitle(text: String) {
        title = text
        searchTitle?.text = title
    }

    fun setSearchHint(text: String) {
        hint = text
        searchEdit?.hint = hint
    }

    fun setSearchApplyListener(function: () -> Unit) {
        onSearchApplyListener = function
    }

    fun setSearchClearListener(function: () -> Unit) {
        onClearSearchListener = function
    }

    fun hideDropDownPopup() {
        searchEdit?.dismissDropDown()
    }

    /**
     * Switches the IME button from DONE, as set in setupView, to SEARCH.
     */
    fun setOnSearchAction(function: () -> Unit) {
        searchEdit?.apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnSearchAction(function)
        }
    }

    /**
     * A TextView holds only one editor action listener, so this replaces the one from setupView.
     * After that, DONE no longer runs the apply listener.
     */
    fun setOnEditorAction(function: () -> Unit) {
        searchEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                function.invoke()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * The unfocused scene reuses a child of the base layout, while the focused layout is inflated
     * separately. Both scenes use this view as their root. Each layout has an id of search, with a
     * different widget type in each.
     */
    private fun setupView() {
        unfocusedView = findViewById(R.id.scene_filter_search_unfocused)
        focusedView = inflateView(LAYOUT_FOCUSED_SCENE)
        unFocusedScene = Scene(this, unfocusedView)
        focusedScene = Scene(this, focusedView)

        unfocusedView.setOnClickListener {
            TransitionManager.go(focusedScene, focusedTransitionSet)
        }
        searchTitle = unfocusedView.findViewById(R.id.search)
        searchTitle?.text = title
        searchEdit = focusedView.findViewById(R.id.search)
        searchEdit?.apply {
            hint = this@FilterSearchView.hint
            dropDownVerticalOffset = dip(5)
            imeOptions = EditorInfo.IME_ACTION_DONE
            setSelectionToEnd()
            // A key-down Enter opens the suggestion list and consumes the key event.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    searchEdit?.showDropDown()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSearchApplyListener?.invoke()
                    return@setOnEditorActionListener false
                }
                return@setOnEditorActionListener false
            }
            // Every loss of focus applies the search. Text made only of whitespace counts as empty
            // and sends the box back to the unfocused scene.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    onSearchApplyListener?.invoke()
                }
                if (!hasFocus && searchEdit!!.text.toString().trim().isEmpty()) {
                    TransitionManager.go(unFocusedScene, unFocusedTransitionSet)
                }
            }
        }
        // The close button clears the text but leaves the focus and the scene unchanged, then
        // notifies the clear listener.
        closeButton = focusedView.findViewById(R.id.close_icon)
        closeButton.setOnClickListener {
            searchEdit?.text?.clear()
            onClearSearchListener?.invoke()
        }
    }

    /**
     * A custom drawable always wins over the generated one for the view background.
     */
    private fun applyColoredSchema() {
        background = customDrawable ?: getSearchDrawable()
        searchEdit?.setDropDownBackgroundDrawable(getPopUpDrawable())
    }
}
