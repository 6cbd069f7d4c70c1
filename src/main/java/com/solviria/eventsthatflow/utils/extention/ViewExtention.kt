/*
 * Extension helpers for Android views, text fields, RecyclerView holders and adapters,
 * ConstraintLayout and transitions. Most are thin wrappers over framework calls, built around
 * three visibility states. Some pieces keep state: the read-more collapse stores the full text in
 * the view's tag before it swaps in a shortened text, and the empty-state listener remembers the
 * last reported value in a captured variable. Collapsing reads the TextView's layout, so it runs
 * in a posted block after layout. The gesture helpers route every touch event into one
 * GestureDetector per listener.
 */
package com.solviria.eventsthatflow.utils.extention

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.AlignmentSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.solviria.eventsthatflow.components.OneClickListener
import com.solviria.eventsthatflow.components.recycleView.CheckUpdateAdapterDataObserver
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.utils.Spanny
import com.solviria.eventsthatflow.utils.TextViewUtils.URLSpanNoUnderline

/**
 * Deprecated shims keep old View-receiver calls compiling; each one only delegates to the number
 * extension of the same name.
 */
@Deprecated("use Int.dip instead", ReplaceWith("value.dip"))
fun View.dip(value: Int): Int = value.dip

@Deprecated("use Float.dip instead", ReplaceWith("value.dip"))
fun View.dip(value: Float): Int = value.dip

@Deprecated("use Int.sp instead", ReplaceWith("value.sp"))
fun View.sp(value: Int): Int = value.sp

@Deprecated("use Float.dip instead", ReplaceWith("value.sp"))
fun View.sp(value: Float): Int = value.sp

@Deprecated("use Int.px2dip instead", ReplaceWith("px.px2dip"))
fun View.px2dip(px: Int): Float = px.px2dip

@Deprecated("use Int.px2sp instead", ReplaceWith("px.px2sp"))
fun View.px2sp(px: Int): Float = px.px2sp


/**
 * Any Exception thrown by the action is swallowed inside the Runnable. The Runnable is returned so
 * the caller can pass it to removeCallbacks to cancel it before it runs.
 */
fun View.safePostDelayed(delayInMillis: Long, action: () -> Unit): Runnable {
    val runnable = object : Runnable {
        override fun run() {
            try {
                action()
            } catch (e: Exception) {
                // failures of the delayed action are ignored
            }
        }
    }
    postDelayed(runnable, delayInMillis)
    return runnable
}

/**
 * The parent is passed as root so layout params from the inflated XML are built for this ViewGroup
 * even when attachToRoot is false. With attachToRoot true, LayoutInflater returns this ViewGroup
 * rather than the new child.
 */
fun ViewGroup.inflateView(id: Int, attachToRoot: Boolean = false) =
    LayoutInflater
        .from(context)
        .inflate(id, this, attachToRoot)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's space in layout; hide(false) makes it VISIBLE again.
 */
fun View.hide(isHide: Boolean = true) {
    visibility = if (isHide) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

/**
 * Unlike hide, the false case here uses GONE, so the view's space is released.
 */
fun View.show(isShow: Boolean) {
    if (isShow) {
        show()
    } else {
        gone()
    }
}

fun View.showWithAnimation(isShow: Boolean) {
    // isVisible is true only for VISIBLE, so an INVISIBLE view counts as hidden:
    // show-with-animation(false) does nothing on it, while true fades it in.
    if (isVisible() == isShow) return
    (parent as? ViewGroup)?.let { viewGroup ->
        TransitionManager.beginDelayedTransition(viewGroup, Fade().apply {
            addTarget(this@showWithAnimation)
        })
        show(isShow)
    }
}

/**
 * Returns true only when it changed something; both INVISIBLE and GONE become VISIBLE.
 */
fun View.setVisibleIfNeeded(): Boolean {
    if (!isVisible()) {
        show()
        return true
    }
    return false
}

/**
 * The visibility is written only when it differs from the target; the same holds for showIfNeeded
 * and goneIfNeeded.
 */
fun View.hideIfNeeded() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.showIfNeeded() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.goneIfNeeded() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * Acts only on a VISIBLE view, so an INVISIBLE view stays INVISIBLE rather than becoming GONE.
 */
fun View.setGoneIfNeeded() {
    if (isVisible()) {
        gone()
    }
}

/**
 * Acts only on a VISIBLE view, so a GONE view stays GONE rather than becoming INVISIBLE.
 */
fun View.setHideIfNeeded() {
    if (isVisible()) {
        hide()
    }
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.isGone() = visibility == View.GONE


/**
 * Because setGoneIfNeeded acts only on VISIBLE views, passing false leaves an INVISIBLE view
 * INVISIBLE.
 */
fun View.setVisibleOrGone(isVisible: Boolean) {
    if (isVisible) {
        setVisibleIfNeeded()
    } else {
        setGoneIfNeeded()
    }
}

fun View.setVisibleOrHide(isVisible: Boolean) {
    if (isVisible) {
        setVisibleIfNeeded()
    } else {
        setHideIfNeeded()
    }
}

/**
 * VISIBLE becomes GONE; INVISIBLE and GONE both become VISIBLE.
 */
fun View.toggleVisibility() {
    if (visibility == View.VISIBLE) {
        setGoneIfNeeded()
    } else {
        setVisibleIfNeeded()
    }
}

fun View.getResColor(@ColorRes id: Int) = context.getResColor(id)

fun View.getResDrawable(@DrawableRes id: Int) = context.getResDrawable(id)

fun View.getHeightOfView(): Int {
    // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the view reports its wanted size
    // whatever its parent allows. It also overwrites the measured size left by the last layout
    // pass.
    measure(0, 0)
    return measuredHeight
}

/**
 * Grows every side by the same amount; see the four-sided form for how the area is applied.
 */
fun View.increaseTouchArea(pixel: Int) {
    increaseTouchArea(pixel, pixel, pixel, pixel)
}

/**
 * The hit rect is read in parent coordinates at call time. With 10 on every side, a rect of
 * (0,0,40,40) becomes (-10,-10,50,50). A parent holds a single touchDelegate, so a later call for
 * another child of the same parent replaces this one.
 */
fun View.increaseTouchArea(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    val increasedArea = Rect()
    getHitRect(increasedArea)
    with(increasedArea) {
        this.top -= top
        this.left -= left
        this.right += right
        this.bottom += bottom
    }
    (parent as? ViewGroup)?.apply {
        touchDelegate = TouchDelegate(increasedArea, this@increaseTouchArea)
    }
}

fun View.getWidthOfView(): Int {
    measure(0, 0)
    return measuredWidth
}

/**
 * A null transition lets TransitionManager use its default AutoTransition. The callback runs only
 * when the parent is a ViewGroup, and it runs after the transition begins, so changes made inside
 * it are animated.
 */
inline fun View.beginDelayedTransition(
    transition: Transition? = null,
    callBack: (view: View) -> Unit
) {
    val parentViewGroup = parent as? ViewGroup
    parentViewGroup?.apply {
        TransitionManager.beginDelayedTransition(this, transition)
        callBack(this@beginDelayedTransition)
    }
}

/**
 * Transitions are added in argument order; TransitionSet's default ordering plays them together.
 */
fun transitionSetOf(vararg set: Transition): TransitionSet {
    val parentViewGroup = TransitionSet()
    for (currentView in set) {
        parentViewGroup.addTransition(currentView)
    }
    return parentViewGroup
}

/**
 * One color for all states; this replaces any tint list the image already had.
 */
fun ImageView.setDrawableColor(
    color: Int
) {
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(color)
    )
}

/**
 * A negative attribute in a state spec means "not in that state", and the first matching spec
 * wins. With the default, the view gets enableTextColor when selected and disableTextColor
 * otherwise.
 */
fun TextView.setDoubleStateTextColor(
    enableTextColor: Int,
    disableTextColor: Int,
    state: Int = android.R.attr.state_selected
) {
    val states = arrayOf(
        intArrayOf(state),
        intArrayOf(-state)
    )
    val colors = intArrayOf(enableTextColor, disableTextColor)
    setTextColor(ColorStateList(states, colors))
}

/**
 * Assigning the flag replaces every other system UI flag on the view. A null receiver or an API
 * level below 23 does nothing.
 */
fun View?.setSystemUiLightStatusBar() {
    if (Build.VERSION.SDK_INT >= 23) {
        this?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag, including the light status bar flag,
 * which brings back light icons.
 */
fun View?.changeStatusBarIconToLight() {
    if (Build.VERSION.SDK_INT >= 23) {
        this?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}

/**
 * Leaves OneClickListener's delay at its own default; the overload below passes one explicitly.
 */
inline fun View.setOnSingleClickListener(
    noinline listener: (View) -> Unit
) =
    setOnClickListener(OneClickListener(listener = listener))

inline fun View.setOnSingleClickListener(
    delay: Long,
    noinline listener: (View) -> Unit
) =
    setOnClickListener(OneClickListener(delay, listener))

/**
 * The view is GONE while the text is collapsed. Posted runnables run in order, so the collapse
 * posted by makeExpandableTextView runs before the post that shows the view again.
 */
fun TextView.setTextWithReadMore(
    text: CharSequence,
    maxLine: Int,
    listener: ReadMoreClickListener? = null
) {
    gone()
    setText(text)
    makeExpandableTextView(maxLine, listener)
    post {
        show()
    }
}

/**
 * Posted so lineCount and layout reflect the new text. The tag keeps the uncollapsed text, and
 * consumeClick is false for the read-more span. An empty result means no collapse applies, so the
 * text stays as it is.
 */
fun TextView.makeExpandableTextView(maxLine: Int, listener: ReadMoreClickListener? = null) {
    post {
        tag = text
        val collapsed = getCollapsedText(maxLine, consumeClick = false, listener = listener)
        if (collapsed.isNotEmpty()) {
            text = collapsed
        }
    }
}

/**
 * Returns an empty string when the text fits in maxLine lines or maxLine is below 1. The TextView
 * must already be laid out, because the line end comes from its layout.
 */
fun TextView.getCollapsedText(
    maxLine: Int,
    consumeClick: Boolean = true,
    listener: ReadMoreClickListener? = null
): CharSequence {
    if (lineCount <= maxLine || maxLine < 1) {
        return ""
    } else {
        val lineEndIndex = layout.getLineEnd(maxLine - 1)
        // The keyword is 10 characters (lastIndex 9). If line maxLine-1 ends at index 120,
        // characters 0 to 110 are kept, then "..." and the keyword follow.
        val keyWord = "\nread more"
        //see if key word is bigger than last line
        return if (keyWord.lastIndex > lineEndIndex) {
            ""
        } else {
            //subtract the key word
            val text = text.subSequence(0, lineEndIndex - keyWord.lastIndex)
            // Building a String here drops every span, so the spans are reapplied below.
            val str = "$text..."

            val ss = SpannableString(str)
            //retrieve important html spans and reattach
            if (text is SpannedString) {
                // Spans are reattached only when the cut text is a SpannedString. Subsequences
                // keep clipped span offsets, and those still fit inside ss, which is three
                // characters longer.
                text.getSpans(0, text.lastIndex, ParcelableSpan::class.java).forEach { span ->
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    // A start or end of -1 means the span is no longer attached to this text.
                    if (start != -1 && end != -1) {
                        if (span is URLSpan) {
                            ss.setSpan(span, start, end, 0)
                        } else {
                            ss.setSpan(span, start, end, 0)
                        }
                    }
                }
            }

            //fix link tap movement method
            if (movementMethod == null || movementMethod != LinkMovementMethod.getInstance()) {
                // LinkMovementMethod is what delivers taps to the URL spans kept above.
                movementMethod = LinkMovementMethod.getInstance()
            }


            // The leading newline puts the keyword in its own paragraph, so ALIGN_OPPOSITE pushes
            // it to the end side and StyleSpan makes it bold. The cast requires the TextView's
            // parent to be a ViewGroup.
            Spanny(ss).append(
                keyWord,
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE),
                ReadMoreSpan(
                    context,
                    parent as ViewGroup,
                    consumeClick = consumeClick,
                    listener = listener
                ),
                StyleSpan(Typeface.BOLD)
            )
        }
    }
}

/**
 * Copies the text, then swaps each URLSpan for URLSpanNoUnderline over the same range with the
 * same url. All other spans are kept.
 */
fun TextView.removeLinkUnderline() {
    SpannableString(text).run {
        getSpans(0, length, URLSpan::class.java).forEach {
            val start = getSpanStart(it)
            val end = getSpanEnd(it)
            removeSpan(it)
            setSpan(URLSpanNoUnderline(it.url), start, end, 0)
        }
        text = this
    }
}

fun TextView.setResTextColor(@ColorRes id: Int) {
    setTextColor(context.getResColor(id))
}

/**
 * A value of 0 means no drawable on that side. These are relative positions, so in right-to-left
 * layouts "left" is drawn on the right.
 */
fun TextView.setDrawable(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bot: Int = 0
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bot)
}

fun TextView.setDrawable(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bot: Drawable? = null,
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bot)
}

/**
 * The color resource is resolved first, then the non-legacy (relative) tint path is used.
 */
fun TextView.setDrawablesColorRes(@ColorRes id: Int) {
    changeDrawablesColor(this.context.getResColor(id))
}

/**
 * Applies a color filter to the absolute compound drawables only; null sides are skipped.
 */
@Deprecated("", replaceWith = ReplaceWith("changeDrawablesColor(color)"))
fun TextView.setDrawablesColor(color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.MULTIPLY) {
    this.compoundDrawables.filterNotNull().forEach {
        it.colorFilter = PorterDuffColorFilter(color, mode)
    }
}

/**
 * isLegacy picks the absolute drawable array over the relative one. Drawables set through
 * setDrawable are relative.
 */
fun TextView.changeDrawablesColor(@ColorInt color: Int, isLegacy: Boolean = false) {
    if (isLegacy) {
        compoundDrawables.forEach { it?.setTint(color) }
    } else {
        compoundDrawablesRelative.forEach { it?.setTint(color) }
    }
}

/**
 * Null and "" hide the view with GONE; whitespace-only text is still shown.
 */
fun TextView.showIsNotNullOrEmpty(text: String?) {
    when {
        text.isNullOrEmpty() -> gone()
        else -> {
            setText(text)
            show()
        }
    }
}

/**
 * Behaves exactly as showIsNotNullOrEmpty.
 */
fun TextView.setTextOrHide(text: String?) {
    if (text.isNullOrEmpty()) {
        gone()
    } else {
        setText(text)
        show()
    }
}

/**
 * Applies the alpha from toIntAlpha to every state of the current color list.
 */
fun TextView.setTextColorAlpha(percent: Float) {
    this.setTextColor(
        this.textColors.withAlpha(
            percent.toIntAlpha()
        )
    )
}

/**
 * The text fades out over 150 ms, and REVERSE repeat fades it back in, for 300 ms in all. The text
 * is swapped at the repeat, when it is fully transparent.
 */
fun TextView.setTextWithAlphaAnimation(newText: String) {
    val animation: Animation = AlphaAnimation(1.0f, 0.0f)
    animation.duration = 150
    animation.repeatCount = 1
    animation.repeatMode = Animation.REVERSE
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {
            setText(newText)
        }

        override fun onAnimationEnd(animation: Animation) {}
    })
    startAnimation(animation)
}

fun TextView.setTextWithAlphaAnimation(@StringRes newTextRes: Int) {
    val newText =
        context.getString(newTextRes)
    setTextWithAlphaAnimation(newText)
}

/**
 * Takes focus in touch mode first, so the keyboard has a focused field to attach to.
 */
fun EditText.requestTouchWithKeyboard() {
    requestFocusFromTouch()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(
        this,
        InputMethodManager.SHOW_IMPLICIT
    )
}

/**
 * Does not request focus, unlike requestTouchWithKeyboard, so the field should already be focused.
 */
fun EditText.showSoftKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(
        this,
        InputMethodManager.SHOW_IMPLICIT
    )
}

fun EditText.setSelectionToEnd() {
    setSelection(text.length)
}

/**
 * Uses the view's window token; flag 0 means hiding is unconditional.
 */
fun View.hideSoftKeyboard() {
    val inputMethodManager = context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(
        windowToken,
        0
    )
}

/**
 * Only IME_ACTION_DONE is handled. Returning false passes other actions to the default handling.
 * This replaces any editor action listener, so a later setOnSearchAction on the same field
 * overrides it.
 */
fun EditText.setOnDoneAction(
    function: () -> Unit
) {
    setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                function()
                hideSoftKeyboard()
                return true
            }
            return false
        }
    })
}

fun EditText.setOnSearchAction(
    function: () -> Unit
) {
    setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                function()
                hideSoftKeyboard()
                return true
            }
            return false
        }
    })
}


fun EditText.getTrimText() = text.toString().trim()

/**
 * layoutParams must be non-null. Assigning them back triggers a new layout pass with the new size.
 */
fun View.setWidthLayoutParams(newWidth: Int) {
    val layoutParams = layoutParams
    layoutParams.width = newWidth
    this.layoutParams = layoutParams
}

fun View.setHeightLayoutParams(newHeight: Int) {
    val layoutParams = layoutParams
    layoutParams.height = newHeight
    this.layoutParams = layoutParams
}

@Suppress("deprecation")
@Deprecated(
    message = "remove this method after change to applyEdgeToEdge and following implementation. Also check places in code where uses the method ViewCompat.setOnApplyWindowInsetsListener"
)
/**
 * Zeroes the left, top and right system window insets and keeps the bottom. The view's default
 * inset handling then runs with these values, and the same values are returned as the result.
 */
fun ViewGroup.fixInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view: View, insets: WindowInsetsCompat ->
        val newInsets = insets.replaceSystemWindowInsets(
            0, 0, 0, insets.systemWindowInsetBottom
        )
        ViewCompat.onApplyWindowInsets(
            view, newInsets
        )
        newInsets
    }
}

/**
 * Null when the group has no children.
 */
fun ViewGroup.getLastChild() = if (childCount == 0) {
    null
} else {
    getChildAt(childCount - 1)
}

/**
 * onTouch always returns true, so every touch is consumed and any click or long-click listener on
 * this view stops firing.
 */
fun View.setOnDoubleClickListener(
    func: () -> Unit
) {
    setOnTouchListener(object : View.OnTouchListener {
        private val gestureDetector =
            GestureDetector(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        func()
                        return super.onDoubleTap(e)
                    }
                })

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            gestureDetector.onTouchEvent(event)
            return true
        }
    })
}

fun View.setOnDoubleAndSingleClickListener(
    doubleFunc: () -> Unit,
    singleFunc: () -> Unit
) {
    setOnTouchListener(
        getSingleAndDoubleTouchListener(doubleFunc = doubleFunc, singleFunc = singleFunc)
    )
}

/**
 * onSingleTapConfirmed fires only after the double-tap timeout passes without a second tap, so the
 * single action is delayed. A double tap runs only doubleFunc.
 */
fun View.getSingleAndDoubleTouchListener(
    doubleFunc: () -> Unit,
    singleFunc: () -> Unit
): View.OnTouchListener {
    return object : View.OnTouchListener {
        private val gestureDetector =
            GestureDetector(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        doubleFunc()
                        return super.onDoubleTap(e)
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                        singleFunc()
                        return super.onSingleTapConfirmed(e)
                    }
                })

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            gestureDetector.onTouchEvent(event)
            return true
        }
    }
}

/**
 * With consumeClick false, the view's own touch handling still runs after the detector. The
 * listener is returned so callers can reuse it or compare against it.
 */
fun View.setOnClickListeners(
    consumeClick: Boolean = true,
    listener: OnClickListeners
): View.OnTouchListener {
    val toReturn = object : View.OnTouchListener {
        private val gestureDetector =
            GestureDetector(context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        listener.onDoubleClickListener(this@setOnClickListeners)
                        return true
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                        listener.onSingleClickListener(this@setOnClickListeners)
                        return true
                    }

                    override fun onLongPress(e: MotionEvent?) {
                        listener.onLongClickListener(this@setOnClickListeners)
                        super.onLongPress(e)
                    }
                })

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            gestureDetector.onTouchEvent(event)
            return consumeClick
        }
    }
    setOnTouchListener(toReturn)
    return toReturn
}

fun ViewHolder.getResColor(@ColorRes id: Int) =
    ContextCompat.getColor(itemView.context, id)

fun ViewHolder.getContext(): Context = itemView.context

fun ViewHolder.getResDrawable(@DrawableRes id: Int) =
    ContextCompat.getDrawable(getContext(), id)

/**
 * previous starts as null, so the first observer callback always reports. After that, only changes
 * between empty and non-empty are reported: counts 3, 5, 0 report true, then false.
 */
fun Adapter<out ViewHolder>.registerEmptyStateChangeListener(
    function: (Boolean) -> Unit
) {
    var previous: Boolean? = null
    registerAdapterDataObserver(
        CheckUpdateAdapterDataObserver {
            val current = itemCount > 0
            if (previous != current) {
                previous = current
                function(previous!!)
            }
        }
    )
}

/**
 * -1 is the "no tint" marker. A missing drawable resource adds no divider.
 */
fun RecyclerView.addDivider(
    @DrawableRes id: Int,
    @ColorRes color: Int = -1
) {
    context.getDrawable(id)?.let {
        val colorInt = if (color != -1) context.getResColor(color) else -1
        addDivider(it, colorInt)
    }
}

/**
 * As an ARGB int, -1 is opaque white, so white can't be applied as a tint through this parameter.
 */
fun RecyclerView.addDivider(
    drawable: Drawable,
    color: Int = -1
) {
    if (color != -1) {
        drawable.changeColorTo(color)
    }
    addItemDecoration(DividerItemDecoration(drawable))
}

/**
 * getDimension returns the size already converted to pixels, as a Float.
 */
fun ViewHolder.getResDip(@DimenRes id: Int) =
    itemView.context.resources.getDimension(id)


fun ViewHolder.getResString(@StringRes id: Int): String =
    itemView.resources.getString(id)


fun ViewHolder.getResFont(@FontRes id: Int) =
    itemView.context.getFont(id)

@Suppress("unchecked_cast")
fun <T : ViewDataBinding> ViewHolder.inflateDataBinding(@LayoutRes id: Int): T {
    return DataBindingUtil.inflate<T>(
        LayoutInflater.from(itemView.context),
        id,
        null,
        false
    )
}

fun ViewHolder.getResString(@StringRes id: Int, vararg format: Any): String =
    itemView.resources.getString(id, *format)

fun ViewHolder.getResource() = itemView.resources

fun ViewHolder.getPackageName() = itemView.context.packageName

/**
 * getIdentifier returns 0 when no drawable has that name, and that 0 is returned as is.
 */
fun ViewHolder.getResourceDrawable(name: String): Int {
    val value = getResource()?.getIdentifier(
        name,
        "drawable",
        getPackageName()
    ) ?: 0
    return value
}

/**
 * Clones the current constraints, lets the block edit the copy, then applies it. The transition
 * starts before applyTo, so the edits are animated.
 */
inline fun ConstraintLayout.update(
    withAnimation: Boolean = false,
    transition: Transition? = null,
    block: ConstraintSet.() -> Unit
) {
    if (withAnimation) {
        TransitionManager.beginDelayedTransition(this, transition)
    }
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    block(constraintSet)
    constraintSet.applyTo(this)
}

/**
 * SRC_IN replaces the drawable's colors with the given color but keeps its alpha. Only the
 * indeterminate drawable is changed.
 */
fun ProgressBar.setColorFilter(color: Int) {
    this.indeterminateDrawable.setColorFilter(
        color, android.graphics.PorterDuff.Mode.SRC_IN
    )
}

/**
 * The listener stays registered until a layout gives a positive width and height, so a view that
 * stays zero-sized never runs the function. It is removed before the call, so layouts the function
 * triggers don't run it again.
 */
inline fun <T : View> T.afterMeasured(crossinline function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function()
            }
        }
    })
}

/**
 * A null argument keeps the current padding. Sides are absolute left and right, not start and end.
 */
fun View.applyPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom,
    )
}

/**
 * false maps to GONE, not INVISIBLE.
 */
fun getVisibility(isVisible: Boolean): Int = if(isVisible) View.VISIBLE else View.GONE

// Property forms of getContext, getResource and getTrimText that some callers use.
val ViewHolder.context: Context
    /**
     * Without JvmName this getter would compile to the same JVM signature as the getContext
     * extension and clash; the same applies to the getters below.
     */
    @JvmName("contextOf") get() = getContext()

val ViewHolder.resource: Resources?
    @JvmName("resourceOf") get() = getResource()

val EditText.trimText: String
    /**
     * The getter compiles to trimTextOf, which keeps it apart from the getTrimText extension on
     * the JVM.
     */
    @JvmName("trimTextOf") get() = getTrimText()

// Call forms that pass the receiver as the first argument, as many callers do.
@JvmName("showIsNotNullOrEmptyOf")
fun showIsNotNullOrEmpty(view: TextView, text: String?) = view.showIsNotNullOrEmpty(text)

/**
 * Both overloads share the JVM name getResColorOf and differ only in the first parameter type.
 * That keeps them apart from the extension forms, which take the same parameters.
 */
@JvmName("getResColorOf")
fun getResColor(holder: ViewHolder, @ColorRes id: Int) = holder.getResColor(id)

@JvmName("getResColorOf")
fun getResColor(context: Context, @ColorRes id: Int) = context.getResColor(id)
