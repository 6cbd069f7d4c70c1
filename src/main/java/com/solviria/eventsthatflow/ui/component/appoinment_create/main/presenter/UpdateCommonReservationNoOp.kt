/*
 * A zero-argument callback whose invoke does nothing, usable as an empty action.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

object UpdateCommonReservationNoOp : () -> Unit {
    override fun invoke() { }
}
