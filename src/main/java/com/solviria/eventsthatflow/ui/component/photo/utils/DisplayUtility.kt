package com.solviria.eventsthatflow.ui.component.photo.utils

import android.content.Context

/**
 * Screen measures for sizing full-screen photos.
 */
object DisplayUtility {

    /** The display's width in pixels, in the current orientation. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
