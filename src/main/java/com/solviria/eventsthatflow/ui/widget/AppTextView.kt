/*
 * Plain TextView defaulting to the theme's textViewStyle instead of 0, so themed text styling
 * still applies.
 */
package com.solviria.eventsthatflow.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class AppTextView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr)
