/*
 * Read-only tag label that can only be built through its Builder, since the constructor is
 * private. The Builder creates the view up front and collects text, line limit, colors and a
 * checked flag. build() writes these values onto that view and returns it. init sets the fixed
 * padding, start gravity, small text size and end ellipsis that are the same for every tag.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip

class AppTagStatic private constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    init {
        setPadding(
            dip(DEF_HORIZONTAL_PADDING_DP),
            dip(DEF_VERTICAL_PADDING_DP),
            dip(DEF_HORIZONTAL_PADDING_DP),
            dip(DEF_VERTICAL_PADDING_DP)
        )
        gravity = Gravity.START

        textSize = DEF_TEXT_SIZE_SP
        typeface = ResourcesCompat.getFont(context, R.font.gotham_rounded_book)
        ellipsize = TextUtils.TruncateAt.END
    }

    class Builder(context: Context) {
        /**
         * One view per Builder: calling build() again reconfigures and returns the same instance
         * rather than a new one.
         */
        private val tagView: AppTagStatic = AppTagStatic(context)
        private var itemText = ""
        private var itemContentColor: Int = ContextCompat.getColor(context, R.color.black_two)
        private var itemTextColor: Int = ContextCompat.getColor(context, R.color.white_four)
        private var itemMaxTextLineCount: Int = 1
        private var isItemChecked = false

        fun setTagText(text: String) = apply { itemText = text }
        fun setMaxTextLineCount(lineCount: Int) = apply { itemMaxTextLineCount = lineCount }
        fun setContentColor(color: Int) = apply { itemContentColor = color }
        fun setTextColor(color: Int) = apply { itemTextColor = color }
        fun setIsChecked(isChecked: Boolean) = apply { isItemChecked = isChecked }

        fun build(): AppTagStatic {
            tagView.text = itemText
            tagView.maxLines = itemMaxTextLineCount
            // When the tag is checked, the text color is fixed and the value from setTextColor is
            // ignored.
            tagView.setTextColor(
                if (isItemChecked) {
                    ContextCompat.getColor(tagView.context, R.color.white_four)
                } else {
                    itemTextColor
                }
            )
            // Checked tags get the solid rounded drawable and unchecked ones the stroked drawable;
            // in both cases the content color tints whichever drawable is chosen.
            tagView.background = ContextCompat.getDrawable(
                tagView.context, if (isItemChecked) {
                    R.drawable.bg_solid_round_10
                } else {
                    R.drawable.bg_stroke_round_10
                }
            )
            tagView.backgroundTintList = ColorStateList.valueOf(itemContentColor)
            return tagView
        }
    }

    companion object {
        private const val DEF_HORIZONTAL_PADDING_DP = 13
        private const val DEF_VERTICAL_PADDING_DP = 5
        private const val DEF_TEXT_SIZE_SP = 11f
    }
}
