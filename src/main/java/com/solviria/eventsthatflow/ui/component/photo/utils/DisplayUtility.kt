package com.solviria.eventsthatflow.ui.component.photo.utils

import android.content.Context

object DisplayUtility {

    /**
     * The width of the display in pixels, in its current orientation.
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
