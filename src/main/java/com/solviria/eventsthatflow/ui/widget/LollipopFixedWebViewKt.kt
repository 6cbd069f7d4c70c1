/*
 * Returns a context built from an empty Configuration on API 21 and 22 only; on every other
 * version it returns the given context unchanged.
 */
@file:JvmName("LollipopFixedWebViewKt")

package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build

internal fun getFixedContext(context: Context): Context {
    return if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && Build.VERSION_CODES.LOLLIPOP_MR1 >= Build.VERSION.SDK_INT) {
        context.createConfigurationContext(Configuration())
    } else {
        context
    }
}
