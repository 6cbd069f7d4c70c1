/*
 * Binding adapters that let layout XML attributes call the View inset extensions: one attribute
 * turns on edge-to-edge handling, and two groups of four side flags select which system-window
 * insets become padding or margin.
 */
package com.solviria.eventsthatflow.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyMarginSystemWindows
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows

// The attribute value is not checked; the insets are applied whenever the attribute is set.
@BindingAdapter("applyEdgeToEdge")
fun applyEdgeToEdge(view: View, attr: Boolean) {
    view.applyEdgeToEdge()
}

/**
 * With requireAll = false, data binding calls the adapter when any subset of these attributes is
 * set, and it passes false for each attribute that is not set.
 */
@BindingAdapter(
        value = ["paddingLeftSystemWindowInsets", "paddingTopSystemWindowInsets", "paddingRightSystemWindowInsets", "paddingBottomSystemWindowInsets"],
        requireAll = false
)
fun applyPaddingSystemWindows(view: View, applyLeft: Boolean, applyTop: Boolean, applyRight: Boolean, applyBottom: Boolean) {
    view.applyOnlyPaddingSystemWindows(applyLeft, applyTop, applyRight, applyBottom)
}

@BindingAdapter(
        value = ["marginLeftSystemWindowInsets", "marginTopSystemWindowInsets", "marginRightSystemWindowInsets", "marginBottomSystemWindowInsets"],
        requireAll = false
)
/**
 * This mirrors the padding adapter, but the selected sides receive the insets as margins instead.
 */
fun applyMarginSystemWindows(view: View, applyLeft: Boolean, applyTop: Boolean, applyRight: Boolean, applyBottom: Boolean) {
    view.applyOnlyMarginSystemWindows(applyLeft, applyTop, applyRight, applyBottom)
}
