/*
 * Holds the new-team form state. The name and motto setters store blank input such as "  " as
 * null, so a non-null value always has text.
 */
package com.solviria.eventsthatflow.ui.component.newteam

import com.solviria.eventsthatflow.ui.component.selectperson.model.Person

class TeamFormModel {

    var name : String? = null
        set(value) { field = if (value.isNullOrBlank()) null else value }

    var motto : String? = null
        set(value) { field = if (value.isNullOrBlank()) null else value }

    var members : List<Person> = listOf()

    var responsibleUserId : Long? = null

    var responsibleUser : Person? = null
}
