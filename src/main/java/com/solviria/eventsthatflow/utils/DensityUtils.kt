/*
 * Both functions defer to TypedValue.applyDimension; sp also applies the user's font scale, so 16
 * sp at density 2 and a font scale of 1.3 gives 41.6 px.
 */
package com.solviria.eventsthatflow.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dp and sp to pixels with the given resources' display metrics.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(resources: Resources, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    @JvmStatic
    fun spToPx(resources: Resources, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
}
