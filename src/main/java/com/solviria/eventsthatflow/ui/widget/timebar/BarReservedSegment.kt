/*
 * Holds a reserved range's pixel borders on the bar, with an optional icon and its size.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

import android.graphics.Bitmap

class BarReservedSegment(

        val roomReservationId: Long,
        val leftBorderPx: Float,
        val rightBorderPx: Float,
        var userIcon: Bitmap?,
        var userIconWidth: Int,
        var userIconHeight: Int
)
