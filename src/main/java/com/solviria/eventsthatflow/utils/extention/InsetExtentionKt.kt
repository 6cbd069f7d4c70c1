package com.solviria.eventsthatflow.utils.extention

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.ViewCompat

/**
 * Adds the current system window insets on the chosen sides to the padding the view had when this
 * was called, so repeated inset passes never accumulate.
 */
fun View.applyOnlyPaddingSystemWindows(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // Padding is recomputed from the snapshot each time, so a side left unapplied returns to its
    // original value.
    doOnApplyWindowInsets { view: View, insets: WindowInsets, padding: Initial ->
        view.setPadding(
            padding.left + if (left) insets.systemWindowInsetLeft else 0,
            padding.top + if (top) insets.systemWindowInsetTop else 0,
            padding.right + if (right) insets.systemWindowInsetRight else 0,
            padding.bottom + if (bottom) insets.systemWindowInsetBottom else 0
        )
    }
}

fun View.applyOnlyMarginSystemWindows(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // The cast throws if the view's layout params are not MarginLayoutParams, even though the
    // recorded initial margins fall back to zero in that case.
    doOnApplyMarginWindowInsets { view: View, insets: WindowInsets, margins: Initial ->
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
                margins.left + if (left) insets.systemWindowInsetLeft else 0,
                margins.top + if (top) insets.systemWindowInsetTop else 0,
                margins.right + if (right) insets.systemWindowInsetRight else 0,
                margins.bottom + if (bottom) insets.systemWindowInsetBottom else 0
            )
            // Reassigning layoutParams makes the view request a new layout so the changed margins
            // take effect.
            view.layoutParams = this
        }
    }
}

/**
 * Lets content draw behind the status and navigation bars; the views then need inset padding or
 * margins to stay clear of them.
 */
fun View.applyEdgeToEdge() {
    systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/**
 * The snapshot is taken once, before the listener is set, and any later padding change made
 * outside the lambda is overwritten on the next inset pass.
 */
fun View.doOnApplyWindowInsets(f: (View, WindowInsets, Initial) -> Unit) {
    // Create a snapshot of the view's padding state
    val initialPadding = recordInitialPaddingForView(this)
    // Set an actual OnApplyWindowInsetsListener which proxies to the given lambda, also
    // passing in the original padding state
    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, initialPadding)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
    // request some insets
    requestApplyInsetsWhenAttached()
}

/**
 * Replaces any listener set by doOnApplyWindowInsets on the same view, since a view holds only one
 * inset listener.
 */
fun View.doOnApplyMarginWindowInsets(f: (View, WindowInsets, Initial) -> Unit) {
    // Create a snapshot of the view's margin state
    val initialMargin = recordInitialMarginForView(this)
    // Set an actual OnApplyWindowInsetsListener which proxies to the given lambda, also
    // passing in the original margin state
    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, initialMargin)
        insets
    }
    // request some insets
    requestApplyInsetsWhenAttached()
}

/**
 * Insets requested on a detached view are not dispatched, so the request waits until the view is
 * attached.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (ViewCompat.isAttachedToWindow(this)) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(this)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so the request runs only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

// Padding
private fun recordInitialPaddingForView(view: View) =
    Initial(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

// Margin
private fun recordInitialMarginForView(view: View) =
    when (val lp = view.layoutParams) {
        is ViewGroup.MarginLayoutParams -> Initial(
            lp.leftMargin,
            lp.topMargin,
            lp.rightMargin,
            lp.bottomMargin
        )
        else -> Initial(0, 0, 0, 0)
    }

/** A view's four paddings or margins as they were before any inset was applied. */
data class Initial(val left: Int, val top: Int, val right: Int, val bottom: Int)
