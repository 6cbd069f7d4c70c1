/*
 * Shows a small tag label with white, all-caps 10sp text and padding on a black rounded-rectangle
 * background. All styling is set in the initializer, which runs after the TextView constructor has
 * read any XML attributes, so these values replace matching attributes.
 */
package com.solviria.eventsthatflow.ui.widget.lead

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

import com.solviria.eventsthatflow.utils.extention.dip

class CustomerCompanyTag @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        isAllCaps = true
        setTextColor(Color.WHITE)
        textSize = 10f
        val horizontalPadding = dip(8)
        val verticalPadding = dip(5.5f)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        background = GradientDrawable().apply {
            setColor(ColorStateList.valueOf(Color.BLACK))
            // cornerRadius takes a Float, so the result of dip is converted.
            cornerRadius = dip(3).toFloat()
        }
    }
}
