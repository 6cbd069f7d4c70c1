/*
 * Stacks rows vertically and draws a divider drawable only between children, over a background
 * drawable. Half a dip of padding is added at the top and bottom, converted to pixels through the
 * dip extension on Float.
 */
package com.solviria.eventsthatflow.ui.widget.action_row

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.dip

class ActionRowViewGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
  init {
    orientation = LinearLayout.VERTICAL

    dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_rows_view)
    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    background = ContextCompat.getDrawable(context, R.drawable.bg_rows_view)
    setPadding(0, 0.5f.dip, 0, 0.5f.dip)
  }
}
