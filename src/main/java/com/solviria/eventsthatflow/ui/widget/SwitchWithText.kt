/*
 * A two-label toggle: a thumb view slides over a track between a left and a right label. The label
 * on the thumb's side gets the selected color and the other label gets the unselected one. The
 * constructor reads styled attributes, places the thumb for the initial state and then installs
 * the listeners. Clicks, taps, thumb drags and the public setters all end in switchTheSwitch,
 * which flips isSwitchOnLeft, notifies the listener, moves the thumb and recolors both labels.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.setTextColorAlpha
import com.solviria.eventsthatflow.utils.extention.toIntAlpha

class SwitchWithText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Called from switchTheSwitch with the new side after each flip, for programmatic changes as
     * well as user input.
     */
    fun interface SwitchStateChangedListener {
        fun onSwitchStateChanged(isSwitchOnLeft: Boolean)
    }

    private val track: View
    private val leftTextView: TextView
    private val rightTextView: TextView

    private val thumb: View

    /**
     * Read from the inflated layout params. thumbLength is also the translation that puts the
     * thumb on the right, and trackLength sets the drag snap threshold.
     */
    private var trackLength = 0
    private var thumbLength = 0

    private var textSize: Int = 12

    private var listener: SwitchStateChangedListener? = null

    var isLock: Boolean = false
        private set

    var isSwitchOnLeft = true
    private var isThumbDraggable = true
    /**
     * Becomes true once a drag has actually moved the thumb; the release check uses it and then
     * clears it.
     */
    private var isScrolling = false

    private var colorSelected: Int? = null
    private var colorUnselected: Int? = null
    private var thumbColor: Int? = null
    private var trackColor: Int? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.switch_with_text, this)
        track = findViewById(R.id.track)
        leftTextView = findViewById(R.id.tv_left_text)
        rightTextView = findViewById(R.id.tv_right_text)
        thumb = findViewById(R.id.thumb)

        layoutTransition = LayoutTransition()

        trackLength = track.layoutParams.width
        thumbLength = thumb.layoutParams.width

        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchWithText, 0, 0)
        leftTextView.text = styledAttributes.getText(R.styleable.SwitchWithText_left_text)
        rightTextView.text = styledAttributes.getText(R.styleable.SwitchWithText_right_text)
        colorSelected = styledAttributes.getColor(R.styleable.SwitchWithText_color_selected,
                ResourcesCompat.getColor(resources, R.color.black_two, null))
        colorUnselected = styledAttributes.getColor(R.styleable.SwitchWithText_color_unselected,
                ResourcesCompat.getColor(resources, R.color.pine_two, null))
        isSwitchOnLeft = styledAttributes.getBoolean(R.styleable.SwitchWithText_switch_state, true)
        // A zero value counts as no tint. Any other value is painted with SRC_ATOP over the opaque
        // shape of the background.
        thumbColor = styledAttributes.getInt(R.styleable.SwitchWithText_thumb_color, 0)
        if (thumbColor != null && thumbColor != 0) {
            thumb.background.setColorFilter(thumbColor!!, PorterDuff.Mode.SRC_ATOP)
        }
        trackColor = styledAttributes.getInt(R.styleable.SwitchWithText_track_color, 0)
        if (trackColor != null && trackColor != 0) {
            track.background.setColorFilter(trackColor!!, PorterDuff.Mode.SRC_ATOP)
        }
        isThumbDraggable = styledAttributes.getBoolean(R.styleable.SwitchWithText_thumb_draggable, true)

        // A size in pixels, 12 when the attribute is absent, applied with COMPLEX_UNIT_PX so it is
        // not scaled again.
        textSize = styledAttributes.getDimensionPixelSize(R.styleable.SwitchWithText_text_size, 12)
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // The label colors and the thumb position are set here to match the initial state.
        if (isSwitchOnLeft) {
            processTextViewsSwitchOn()
        } else {
            // The thumb starts on the right, shifted by its own width, which is the same offset
            // switchTheSwitch uses.
            thumb.translationX = thumbLength.toFloat()
            processTextViewsSwitchOff()
        }

        setupListeners()
    }

    fun setSwitchStateChangedListener(listener: SwitchStateChangedListener) {
        this.listener = listener
    }

    fun setLeftTet(text: String) {
        this.leftTextView.text = text
    }

    fun setRightTet(text: String) {
        this.rightTextView.text = text
    }

    private fun setupListeners() {
        // The drag mode is decided once here from the attribute. Without dragging, the thumb only
        // reacts to clicks.
        if (isThumbDraggable) {
            thumb.setOnTouchListener(object : View.OnTouchListener {
                private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
                    var motionDownX = 0f
                    var motionDownY = 0f

                    override fun onDown(e: MotionEvent): Boolean {
                        // Keeps the finger's offset from the current translation, so a drag
                        // continues from where the thumb sits instead of jumping.
                        motionDownX = e.rawX - thumb.translationX
                        motionDownY = e.rawY - thumb.translationY
                        return true
                    }

                    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                        // The thumb moves only while the translation is positive and its right
                        // edge (layout right plus translation) stays inside the track. Otherwise
                        // it stays at its last accepted position.
                        var nextTranslationX = e2.rawX - motionDownX
                        val nextRightBorder = thumb.right + nextTranslationX
                        if (nextRightBorder < track.right && nextTranslationX > 0) {
                            thumb.translationX = nextTranslationX
                            isScrolling = true
                        }
                        return true
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                        switchTheSwitch()
                        return super.onSingleTapConfirmed(e)
                    }
                }

                var gestureDetector = GestureDetector(context, gestureListener)

                override fun onTouch(v : View?, event: MotionEvent?): Boolean {
                    // Events the detector consumes, such as the down and scroll events, return
                    // here. Only unconsumed events reach the release check.
                    var onTouchEvent = gestureDetector.onTouchEvent(event)
                    if (onTouchEvent) {
                        return true
                    }

                    if (event?.action == MotionEvent.ACTION_UP && isScrolling) {
                        isScrolling = false
                        // Stores the opposite of the target side, because switchTheSwitch flips
                        // it. With trackLength 200, a release at 30 (under 50) stores false and
                        // the thumb snaps left. A release at 80 stores true and the thumb snaps
                        // right.
                        isSwitchOnLeft = !(0 < thumb.translationX && thumb.translationX < trackLength / 4)
                        switchTheSwitch()
                    }

                    return false
                }

            })
        } else {
            thumb.setOnClickListener { switchTheSwitch() }
        }

        track.setOnClickListener { switchTheSwitch() }
    }

    /**
     * Forces the right-hand state, which notifies the listener. Then it dims the track and the
     * left label with a 0.4 alpha and disables both views.
     */
    fun lockAtRight() {
        setSwitcherChecked(true)
        track.background.alpha = 0.4f.toIntAlpha()
        track.isEnabled = false
        track.isSelected = false
        thumb.isEnabled = false
        thumb.isSelected = false

        leftTextView.setTextColorAlpha(0.4f)
        isLock = true
    }

    /**
     * The mirror of lockAtRight: it forces the left-hand state and dims the right label instead.
     */
    fun lockAtLeft() {
        setSwitcherChecked(false)

        track.background.alpha = 0.4f.toIntAlpha()
        track.isEnabled = false
        track.isSelected = false
        thumb.isEnabled = false
        thumb.isSelected = false

        rightTextView.setTextColorAlpha(0.4f)
        isLock = true
    }

    /**
     * Restores full alpha and re-enables the views. The thumb position and the label colors stay
     * as they are.
     */
    fun unlock() {
        track.background.alpha = 1.0f.toIntAlpha()
        track.isEnabled = true
        track.isSelected = true
        thumb.isEnabled = true
        thumb.isSelected = true

        leftTextView.setTextColorAlpha(1.0f)
        rightTextView.setTextColorAlpha(1.0f)
        isLock = false
    }

    /**
     * The flip comes first, so the listener receives the new side. Then the thumb moves to 0 or to
     * thumbLength and the labels are recolored.
     */
    fun switchTheSwitch() {
        isSwitchOnLeft = !isSwitchOnLeft
        var isLeft = isSwitchOnLeft
        if (listener != null) {
            listener?.onSwitchStateChanged(isLeft)
        }
        if (isSwitchOnLeft) {
            thumb.translationX = 0f
            processTextViewsSwitchOn()
        } else {
            thumb.translationX = thumbLength.toFloat()
            processTextViewsSwitchOff()
        }
    }

    /**
     * switchTheSwitch inverts the stored value. Passing true ends with isSwitchOnLeft false and
     * the thumb on the right, and the listener is notified either way.
     */
    fun setSwitcherChecked(isSwitchOnRight: Boolean) {
        isSwitchOnLeft = isSwitchOnRight
        switchTheSwitch()
    }

    /**
     * One color becomes both the unselected label color and the thumb tint. The labels are
     * recolored for the current side, and a zero color leaves the thumb filter unchanged.
     */
    fun setMainColor(color: Int) {
        colorUnselected = color
        thumbColor = color
        if (isSwitchOnLeft) {
            processTextViewsSwitchOn()
        } else {
            processTextViewsSwitchOff()
        }

        if (thumbColor != null && thumbColor != 0) {
            thumb.background.setColorFilter(thumbColor!!, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The left label gets colorSelected and the right label gets colorUnselected;
     * processTextViewsSwitchOff swaps the two.
     */
    private fun processTextViewsSwitchOn() {
        if (colorSelected != null) {
            applyColorToTheTextView(leftTextView, colorSelected!!)
        }
        if (colorUnselected != null) {
            applyColorToTheTextView(rightTextView, colorUnselected!!)
        }
    }

    private fun processTextViewsSwitchOff() {
        if (colorUnselected != null) {
            applyColorToTheTextView(leftTextView, colorUnselected!!)
        }
        if (colorSelected != null) {
            applyColorToTheTextView(rightTextView, colorSelected!!)
        }
    }

    private fun applyColorToTheTextView(textView: TextView, @ColorInt textColor: Int) {
        textView.setTextColor(textColor)
    }
}
