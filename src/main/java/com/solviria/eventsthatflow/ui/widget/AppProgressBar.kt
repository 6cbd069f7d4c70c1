/*
 * A full-size progress overlay inflated from app_progress_bar. The indicator cycles through the
 * main colors of five appearance entries, read once from AppearanceHandler at construction, so
 * later appearance changes do not reach an overlay that already exists.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.jsqix.dq.indicator.MonIndicator
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler

class AppProgressBar @JvmOverloads
constructor(context: Context, val attrs:AttributeSet? = null): FrameLayout(context,attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.app_progress_bar,this,true)
        // Being clickable lets the overlay take taps that would otherwise reach the views behind
        // it.
        isClickable = true
        isFocusable =false
        findViewById<MonIndicator>(R.id.indicator).setColors(
                intArrayOf(AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor,
                        AppearanceHandler.getAppearance("SCHEDULE_IPHONE").mainColor,
                        AppearanceHandler.getAppearance("EVENT_FEED_IPHONE").mainColor,
                        AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor,
                        AppearanceHandler.getAppearance("GUIDES_IPHONE").mainColor))
    }

}
