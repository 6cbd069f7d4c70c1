/*
 * Base list row that keeps a selected flag and maps it onto two visual states that subclasses
 * supply. changeState flips the flag and then reports the row's position to a StateChangeListener.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class SelectableViewHolder(_view: View, private val stateChangeListener: StateChangeListener) : RecyclerView.ViewHolder(_view) {

    /**
     * The setter runs a hook on every assignment, even when the value does not change, so
     * assigning it again redraws the matching state.
     */
    var isSelected: Boolean = false
        set(value) {
            field = value
            if (value) {
                stateEnable()
            } else {
                stateDisable()
            }
        }

    protected fun changeState(adapterPosition: Int) {
        isSelected = !isSelected
        // The flag is flipped before the listener is called, so the listener already sees the new
        // state.
        stateChangeListener.onStateChangedFor(adapterPosition)
    }

    abstract fun stateEnable()

    abstract fun stateDisable()

    interface StateChangeListener {
        fun onStateChangedFor(adapterPosition: Int)
    }
}
