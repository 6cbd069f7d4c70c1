/*
 * Decoration codes, plus the lookup through which a list decoration asks the adapter which code
 * each row position gets.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter

interface AppointmentActivityItemDecorationTypeProvider {
    companion object {
        const val DECORATION_TYPE_EMPTY = 0
        const val DECORATION_TYPE_FULL = 1
        const val DECORATION_TYPE_START = 2
        const val DECORATION_TYPE_END = 3
        const val DECORATION_TYPE_NO = 4
    }

    fun getItemDecorationType(childPositions: Int): Int
}
