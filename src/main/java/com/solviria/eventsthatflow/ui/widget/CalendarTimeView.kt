/*
 * Inflates one hourly row of the calendar and exposes its hour label, its day-part label and two
 * line views for a caller to fill and style. A LayoutTransition is set after inflation, so later
 * changes to the row's direct children are animated.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R

class CalendarTimeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    val hours : TextView
    val dayPart : TextView
    val thickLine : View
    val midLine: View

    init {
        LayoutInflater.from(context).inflate(R.layout.list_item_calendar_hourly, this)

        hours = findViewById(R.id.hours)
        dayPart = findViewById(R.id.day_part)

        thickLine = findViewById(R.id.v_thick_line)
        midLine = findViewById(R.id.v_mid_line)

        this.layoutTransition = LayoutTransition()
    }


}
