/*
 * Builds a floating action button from an inflated layout, with an icon over a tinted background
 * view and a white drawable on the container itself. The colour and icon come from XML attributes
 * at construction, and setThemColor later retints both the background view and the icon.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getResColor

class AppDetailsFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val LAYOUT_RES_ID = R.layout.view_app_details_fab
    }

    private val imageView: ImageView
    private val backgroundView: View
    private val foregroundView: View

    init {
        LayoutInflater.from(context).inflate(LAYOUT_RES_ID, this, true)

        imageView = findViewById(R.id.imageView_appFab_icon)
        backgroundView = findViewById(R.id.view_appFab_bg)
        foregroundView = findViewById(R.id.view_appFab_fg)

        setBackgroundResource(R.drawable.bg_app_details_fab_white)
        // Without XML attributes no tint or icon is applied here, so the inflated layout's own
        // settings stand.
        if (attrs != null) {
            // attribute indices within R.styleable.AppDetailsFab
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppDetailsFab, defStyleAttr, 0)

            // Index 0 holds the fab colour, and when it is unset the colour falls back to the
            // black colour resource.
            val fabColor = typedArray.getColor(
                0,
                context.getResColor(R.color.black)
            )

            val icon = typedArray.getDrawable(1)

            ViewCompat.setBackgroundTintList(backgroundView, ColorStateList.valueOf(fabColor))

            // An absent icon attribute keeps the layout's image rather than clearing it.
            if (icon != null) {
                imageView.setImageDrawable(icon)
            }

            typedArray.recycle()
        }
    }

    fun setThemColor(@ColorInt color: Int) {
        ViewCompat.setBackgroundTintList(backgroundView, ColorStateList.valueOf(color))
        imageView.setColorFilter(color)
    }
}
