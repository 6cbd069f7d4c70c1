package com.solviria.eventsthatflow.ui.component.live_presentation

import android.graphics.Paint

import com.solviria.eventsthatflow.utils.extention.getSp

/**
 * Creates a new Paint on every call, with its text size taken from getSp(14).
 */
internal object SlideTitlePaintFactory : Function0<Paint> {

    override fun invoke(): Paint {
        return Paint().apply {
            textSize = getSp(14).toFloat()
        }
    }
}
