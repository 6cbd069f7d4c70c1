/*
 * Turns an activity's estimated time, counted in minutes, into hour and minute text, or null when
 * there is no estimate.
 */
package com.solviria.eventsthatflow.ui.component.collections

import com.solviria.eventsthatflow.domain.model.ActivityItem

fun ActivityItem.getDurationString(): String? {
  return if (estimatedTime != null) {
    val hours = estimatedTime!! / 60
    val minutes = estimatedTime!! % 60

    // Zero parts are skipped, so 125 gives "2 Hours 5 Minutes", 60 gives "1 Hour " and 0 gives "".
    buildString {
      if (hours > 1) {
        append("$hours Hours ")
      }
      if (hours == 1L) {
        append("$hours Hour ")
      }

      if (minutes > 1) {
        append("$minutes Minutes")
      }
      if (minutes == 1L) {
        append("$minutes Minute")
      }
    }
  } else {
    null
  }
}
