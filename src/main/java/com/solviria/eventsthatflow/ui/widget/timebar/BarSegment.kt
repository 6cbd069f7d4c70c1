/*
 * Describes one time slot by its start and end times and whether it is available.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

import org.joda.time.DateTime

data class BarSegment(
        val leftTimeBorder: DateTime,
        val rightTimeBorder: DateTime,
        var isAvailable: Boolean = true
) {
    fun isSegmentNotAvailable() = !isAvailable
}
