/*
 * Time slot bounded by two Long values, with a mutable availability flag that isNotAvailable
 * negates.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

class HourCell (val timeFrom: Long, val timeTo: Long, var isAvailable: Boolean = false) {

    val isNotAvailable: Boolean
        get() = !isAvailable
}
