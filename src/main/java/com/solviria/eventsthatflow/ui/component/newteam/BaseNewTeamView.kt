/*
 * Screen contract for building a new team: showing loading, the chosen leader and the members, and
 * opening the pickers for members or for the leader.
 */
package com.solviria.eventsthatflow.ui.component.newteam

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person

interface BaseNewTeamView : BaseView {

    /**
     * Calling with no argument turns loading on.
     */
    fun showLoading(enabled : Boolean = true)

    fun showTeamLeader(leader : Person?)

    fun showTeamMembers(members : List<Person>)

    fun goToMemberSelectScreen(members: List<Person>)

    fun goToLeaderSelectScreen(responsibleUser: User?)

}
