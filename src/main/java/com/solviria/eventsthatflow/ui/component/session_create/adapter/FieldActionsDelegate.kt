/*
 * Declares the callbacks that a session-create form's host implements: taps on individual fields,
 * appearance of field groups, a visibility toggle, and runOnUi, which receives a function to run.
 */
package com.solviria.eventsthatflow.ui.component.session_create.adapter

import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel

import org.joda.time.DateTime

interface FieldActionsDelegate {
    fun runOnUi(function: () -> Unit)
    fun onSpecifiedFieldsAppear()
    fun onVisibilityModeChanged(isChecked: Boolean)
    fun onTrackClicked()
    fun onOnlineMeetingFieldsAppear()
    fun onAttendeeClicked()
    /**
     * Both date and time arrive nullable, so implementations must handle a field that has not been
     * set yet.
     */
    fun onDateClicked(date: DateTime?, time: TimeIntervalModel?)
    fun onTimeClicked(date: DateTime?, time: TimeIntervalModel?)
    fun onGroupClicked()
    fun onDescriptionClicked()
    fun onLocationEditClicked()
    fun onLocationClicked()
    fun onImageRemoveClicked()
    fun onImageReplaceClicked()
    fun onImageSelectClicked()
    fun onPresenterClicked()
}
