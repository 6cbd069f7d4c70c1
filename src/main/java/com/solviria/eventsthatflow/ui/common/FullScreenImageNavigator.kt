/*
 * Implementers get the image path, possibly null, and the view that shows it.
 */
package com.solviria.eventsthatflow.ui.common

import android.view.View

/**
 * A screen that opens an image (an avatar or logo) full screen from the view showing it.
 */
interface FullScreenImageNavigator {
    fun openFullScreen(iconPath: String?, view: View)
}
