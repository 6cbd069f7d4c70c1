/*
 * Receives the people list's clicks: the header's request to open the people screen, and taps on a
 * person.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter.people

import com.solviria.eventsthatflow.ui.component.selectperson.model.Person

interface PeopleAdapterActionDelegate {

    fun onOpenPeopleScreenClicked()

    fun onPersonItemClicked(person: Person)

}
