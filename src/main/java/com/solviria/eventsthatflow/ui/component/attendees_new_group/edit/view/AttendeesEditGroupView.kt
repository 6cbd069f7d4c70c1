/*
 * Declares the view contract for editing an existing attendee group, extending the new-group view
 * with calls to prefill the group name, list and pick persons, confirm deletion and close
 * afterwards.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.attendees_new_group.AttendeesNewGroupView
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person

interface AttendeesEditGroupView: AttendeesNewGroupView, BaseView{

    fun showEditTeamForm(groupName: String)

    fun showAvailablePersons(availablePersons: List<Person>, selected: Boolean = true)

    fun removeAvailablePersons()

    fun goToAddPersonScreen(selectedPersons: List<Person>)

    fun showDeleteGroupDialog()

    fun finishWithDeletedTeam()

}
