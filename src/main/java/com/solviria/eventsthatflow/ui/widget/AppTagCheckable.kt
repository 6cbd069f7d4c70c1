/*
 * Checkbox shown as a centered single-line tag: init applies fixed padding, text size, font and a
 * selector background, then colors it with the default tag color. setTagColor tints the background
 * and builds a text color list, so unchecked text uses the tag color and checked text uses a fixed
 * light color.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip

class AppTagCheckable @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CheckBox(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
        setPadding(
            dip(DEF_HORIZONTAL_PADDING_DP),
            dip(DEF_VERTICAL_PADDING_DP),
            dip(DEF_HORIZONTAL_PADDING_DP),
            dip(DEF_VERTICAL_PADDING_DP)
        )
        gravity = Gravity.CENTER

        textSize = DEF_TEXT_SIZE_SP
        typeface = ResourcesCompat.getFont(context, R.font.gotham_rounded_book)
        setLines(DEF_LINES_COUNT)

        background = ContextCompat.getDrawable(context, R.drawable.selector_bg_filter_item)
        setTagColor(ContextCompat.getColor(context, DEF_COLOR))
    }

    fun setTagText(text: String) {
        this.text = text
    }

    /**
     * Can be called at any time after construction; it replaces both the background tint and the
     * text colors, so a later setTextColor call would override the checked and unchecked switch.
     */
    fun setTagColor(@ColorInt color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
        setTextColor(createTextColorChooser(color))
    }

    // Unchecked state uses the tag color, checked state uses the default text color
    private fun createTextColorChooser(@ColorInt color: Int): ColorStateList {
        // Order matters: the first entry matches any state without state_checked, and the empty
        // set after it matches everything else, which here means the checked state.
        val statesColors = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf())
        val colorsStateList = intArrayOf(color, ContextCompat.getColor(context, DEf_TEXT_COLOR))
        return ColorStateList(statesColors, colorsStateList)
    }

    companion object {
        @ColorRes
        private var DEF_COLOR = R.color.black_two

        @ColorRes
        private var DEf_TEXT_COLOR = R.color.white_four

        private var DEF_HORIZONTAL_PADDING_DP = 30

        private var DEF_VERTICAL_PADDING_DP = 11

        private var DEF_LINES_COUNT = 1

        private var DEF_TEXT_SIZE_SP = 14f
    }
}
