/*
 * Drives the screen that creates or edits a compete team, where a null team means creation and a
 * set team means editing. Callers set team and userStatus before prepareView fills and locks the
 * view. The edit handlers open picker screens and show the picks. onSaveTeam sends the form to the
 * repository and hands the result back to the view. Save subscriptions are kept in disposables
 * until onDestroy disposes them.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.ui.component.compete.teams.model.TeamUserStatus
import com.solviria.eventsthatflow.ui.component.compete.teams.model.TeamUserStatus.Companion.STATUS_ADMIN
import com.solviria.eventsthatflow.ui.component.compete.teams.model.TeamUserStatus.Companion.STATUS_MEMBER
import com.solviria.eventsthatflow.ui.component.compete.teams.view.CompeteTeamEditView
import com.solviria.eventsthatflow.ui.component.newteam.TeamFormModel
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUser
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.inject

class CompeteNewTeamPresenter(view: CompeteTeamEditView) : BasePresenter<CompeteTeamEditView>(view) {

    private val seminarTeamRepository: SeminarTeamRepository by inject()
    private val appExecutors: AppExecutors by inject()

    /**
     * Defaults to admin, so no field is locked unless a caller sets a member-only status.
     */
    var userStatus = TeamUserStatus(STATUS_ADMIN)
    var team: CompeteTeam? = null

    private val editModeEnabled: Boolean
        get() = team != null

    fun prepareView() {
        view?.configureHeader(editEnabled = editModeEnabled)
        view?.showCompeteTeamName(team?.name, team?.motto)
        view?.showTeamMembers(team?.users?.map { it.toPerson() } ?: emptyList())
        view?.showTeamLeader(team?.responsibleUser?.toPerson())
        // A member without the admin bit may change only the motto; a user holding both bits keeps
        // every field editable.
        if (userStatus.contains(STATUS_MEMBER) && !userStatus.contains(STATUS_ADMIN)) {
            view?.lockCompeteTeamName()
            view?.lockTeamMembers()
            view?.lockTeamLeader()
            view?.focusOnMotto()
        }
    }

    fun onSaveTeam(newTeamForm: TeamFormModel) {
        // A null form name ends with a name error and no request; a null team passes a null
        // teamId, which is the create case.
        val teamName = newTeamForm.name
        if (teamName != null) {
            // Loading shows on subscribe and is hidden on both error and success. On success, team
            // is copied with the form values and its members sorted by full name; when creating,
            // team stays null, so null and editModeEnabled false reach finishWithNewTeam.
            disposables += seminarTeamRepository
                .saveSeminarTeams(
                    teamId = team?.teamID,
                    seminarId = SeminarUtils.getSeminarId(),
                    name = teamName,
                    motto = newTeamForm.motto,
                    userIds = newTeamForm.members.map { it.id },
                    teamKind = "Compete",
                    responsibleUserId = newTeamForm.responsibleUserId
                )
                .addSchedulers(appExecutors)
                .doOnSubscribe { view?.showLoading() }
                .subscribeBy(
                    onError = {
                        view?.showLoading(false)
                        view?.showSaveTeamError()
                        L.e(it, "Error while saving a team")
                    },
                    onNext = {
                        view?.showLoading(false)
                        team = team?.copy(
                            name = teamName,
                            motto = newTeamForm.motto,
                            responsibleUser = newTeamForm.responsibleUser?.toUser(),
                            users = sortMembers(newTeamForm.members).map { it.toUser() }
                        )
                        view?.finishWithNewTeam(it, teamName, team, editModeEnabled)
                        L.d("Team saved successfully")
                    }
                )
        } else {
            view?.showTeamNameError()
        }
    }

    fun onEditMembersClick() {
        view?.goToMemberSelectScreen(team?.users?.map { it.toPerson() } ?: emptyList())
    }

    fun onEditLeaderClick() {
        view?.goToLeaderSelectScreen(team?.responsibleUser)
    }

    fun onBackPressed() {
        view?.finishWithCancel()
    }

    /**
     * Only the view changes here; the saved members come from the form passed to onSaveTeam.
     */
    fun onMembersSelected(members: List<Person>) {
        view?.showTeamMembers(sortMembers(members))
    }

    /**
     * Only the first selected person is used; an empty list leaves the shown leader unchanged.
     */
    fun onLeaderSelected(persons: ArrayList<Person>) {
        persons.firstOrNull()?.let { person ->
            view?.showTeamLeader(person)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * The same fullName ordering applies to displayed picks and to the users stored after a save.
     */
    private fun sortMembers(members: List<Person>): List<Person> {
        return members.sortedBy { it.fullName }
    }

}
