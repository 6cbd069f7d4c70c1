/*
 * Single-method contract for list rows that reset their state when release is called.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.holder

interface ClosableView {
    fun release()
}
