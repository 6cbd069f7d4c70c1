/*
 * A WebView whose context first passes through getFixedContext, which replaces it on API 21–22.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(getFixedContext(context), attrs, defStyleAttr)
