/*
 * Callback that receives the left and right times of a changed interval.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

import org.joda.time.DateTime

interface TimeRangeChangeListener {

    fun onIntervalChangeListener(leftTime: DateTime, rightTime: DateTime)
}
