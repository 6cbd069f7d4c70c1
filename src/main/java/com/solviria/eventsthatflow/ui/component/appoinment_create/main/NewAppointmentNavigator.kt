/*
 * Callbacks for the new-appointment screen: the send action, the send-invitations and send-updates
 * toggles, taps and edits on the detail, location, notes, online-meeting, people and host rows,
 * and the availability views.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main

interface NewAppointmentNavigator {

    fun onSendButtonClicked()
    fun onSendInviteUpdated(isSendInvite: Boolean)
    fun onSendUpdatesUpdate(isSendUpdates: Boolean)
    fun onDetailRowClick()
    fun onDetailEdit()
    fun onLocationRowClick()
    fun onLocationEdit()
    fun onNotesRowClick()
    fun onNoteEditClick()
    fun onOnlineMeetingClick()
    fun onOnlineMeetingEdit()
    fun onPeopleRowClick()
    fun onPeopleEdit()
    fun onPeopleViewAvailability()
    fun onHostViewAvailability()
    fun onHostEditClick()
}
