/*
 * Callbacks that row holders of the new-appointment list use to report clicks, edits and toggle
 * changes, plus themeColor. NewAppointmentAdapter implements this interface and forwards each
 * callback to its navigator.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

interface NewAppointmentAdapterDelegate {

    val themeColor: Int

    fun onNotesRowClick()

    fun onPeopleRowClick()

    fun onLocationRowClick()

    fun onNoteEditClick()

    fun onDetailEdit()

    fun onLocationEdit()

    fun onOnlineMeetingClick()

    fun onOnlineMeetingEdit()

    fun onDetailRowClick()

    fun onSendInviteUpdate(isChecked: Boolean)

    fun onSendUpdatesUpdate(isChecked: Boolean)

    fun onPeopleEdit()

    fun onPeopleViewAvailability()

    fun onHostEditClick()

    fun onHostViewAvailability()

    fun onSendButtonClicked()
}
