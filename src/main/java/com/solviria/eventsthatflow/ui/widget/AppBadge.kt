package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Simple badge that display int number
 *
 * @param maxDisplayCount Limit the displayed badge to a number if it exceeds.
 *                        When setting to -1 or Integer.MAX_VALUE badge will not use max display count.
 *                        Rounded attribute will not apply either
 * @param isRounded Should be set false when maxDisplayCount is Integer.MAX_VALUE or -1.
 *
 * */
class AppBadge : TextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            // attribute indices within R.styleable.AppBadge
            val styleArray = context.obtainStyledAttributes(attrs, R.styleable.AppBadge, defStyleAttr, 0)
            // Index 1 is read as isRounded; it is applied before maxDisplayCount, whose setter
            // then overrides isRounded whenever index 2 is present.
            if (styleArray.hasValue(1)) {
                isRounded = styleArray.getBoolean(1, false)
            }
            if (styleArray.hasValue(2)) {
                maxDisplayCount = styleArray.getInt(2, 9)
            }
            // Index 0 is the background color, defaulting to white when absent.
            color = styleArray.getColor(0, Color.WHITE)

            styleArray.recycle()
        }
        // Built after the attributes are read so the drawable uses the styled color.
        background = createBg()
        typeface = ResourcesCompat.getFont(context, R.font.open_sans_regular)

        dip(5).apply { setPadding(this, 0, this, 0) }
    }

    /**
     * Zero, negative values and Integer.MAX_VALUE turn off rounding so the full count is shown;
     * any other positive value turns it on. With 9, a count of 12 shows "9+".
     */
    var maxDisplayCount: Int = 9
        set(value) {
            field = if (value <= 0 || (value == Integer.MAX_VALUE)) {
                isRounded = false
                value
            } else {
                isRounded = true
                value
            }
        }

    private var color: Int = Color.WHITE

    var currentBadgeCount = 0
        private set

    var isRounded = false

    private fun createBg() = GradientDrawable().apply {
        // A radius of 100dp rounds the ends into a pill for any badge height up to 200dp.
        cornerRadius = dip(100).toFloat()
        setColor(ColorStateList.valueOf(this@AppBadge.color))
    }

    /**
     * Set badge backgroud color
     * @param bgColor color within int
     */
    fun setColor(@ColorInt bgColor: Int) {
        color = bgColor
        background = createBg()
    }

    /**
     * Sets the badge count that will be displayed.
     *
     * @param count int.
     */
    fun setBadge(count: Int) {
        // Negative counts are clamped to 0, which hides the badge.
        this.currentBadgeCount = if (count > 0) count else 0
        setBadgeText()
    }

    /**
     * Add the valur to current badge
     */
    fun plus(v: Int) {
        // Unlike setBadge, plus and minus do not clamp, so the count can go negative; the badge is
        // then hidden.
        currentBadgeCount = currentBadgeCount.plus(v)
        setBadgeText()
    }

    /**
     * Minus the value to current badge
     */
    fun minus(v: Int) {
        currentBadgeCount = currentBadgeCount.minus(v)
        setBadgeText()
    }

    /**
     * Sets the badge background color.
     *
     * @param colorRes color resource.
     */
    fun setBadgeBackgroundColorRes(@ColorRes colorRes: Int) {
        val c = context.getResColor(colorRes)
        // Tints the existing background; the color used by createBg is left unchanged, so a later
        // setColor rebuilds the drawable with its own color.
        backgroundTintList = ColorStateList.valueOf(c)
    }

    /**
     * set badge background by color
     * @param color
     */
    fun setBadgeBackgroundColor(@ColorInt color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Increments badge count by one.
     *
     * @return badge count after increment.
     */
    fun inc(): Int {
        currentBadgeCount++
        setBadgeText()
        return currentBadgeCount
    }

    /**
     * Decrements badge count by one.
     *
     * @return badge count after decrement.
     */
    fun dec(): Int {
        currentBadgeCount--
        setBadgeText()
        return currentBadgeCount
    }

    /**
     * Adds a value to the badge count.
     *
     * @param value the amount to add.
     */
    operator fun plusAssign(value: Int) {
        plus(value)
    }

    /**
     * Subtracts a value from the badge count.
     *
     * @param value the amount to subtract.
     */
    operator fun minusAssign(value: Int) {
        minus(value)
    }

    private fun setBadgeText() {
        // The capped "N+" text appears only when rounding is on; otherwise the exact count is
        // shown.
        text = if (isRounded && currentBadgeCount > maxDisplayCount)
            "$maxDisplayCount+"
        else currentBadgeCount.toString()

        // Hidden whenever the count is zero or below.
        show(currentBadgeCount > 0)
    }
}
