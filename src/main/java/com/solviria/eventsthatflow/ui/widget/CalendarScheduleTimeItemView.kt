/*
 * Inflates one schedule list item and exposes its two labels and two plain views, so a caller can
 * fill in text and style them. Its LayoutTransition animates layout changes of the item's direct
 * children.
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

class CalendarScheduleTimeItemView @JvmOverloads constructor(
   context: Context,
   attrs : AttributeSet? = null,
   defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

   val scheduleItemText : TextView
   val scheduleItemTime : TextView


   val leftLine : View
   val botView : View

   init {
      LayoutInflater.from(context).inflate(R.layout.list_item_calendar_shedule_item, this)

      scheduleItemText = findViewById(R.id.tv_schedule_text)
      scheduleItemTime = findViewById(R.id.tv_schedule_time)
      leftLine = findViewById(R.id.side_view)
      botView = findViewById(R.id.bot_view)

      // Set after inflation, so adding the inflated children is not animated.
      this.layoutTransition= LayoutTransition()

   }


}
