/*
 * Presenter for editing an attendee team. It fills the edit form from `team`, fetching members
 * from non-remote sources when the team carries none, and on back press either saves the name and
 * member ids or cancels. Saving and deleting show loading on subscribe and hide it on success or
 * error. Subscriptions are added to the inherited `disposables`, and results return to the view
 * through its finish callbacks.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTeamDataMapper
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.view.AttendeesEditGroupView
import com.solviria.eventsthatflow.ui.component.newteam.TeamFormModel
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUser
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class AttendeesEditGroupPresenter(view: AttendeesEditGroupView) : BasePresenter<AttendeesEditGroupView>(view) {

    private val executors: AppExecutors by inject()
    private val seminarTeamRepository: SeminarTeamRepository by inject()

    private var membersChanged = false

    /**
     * Must be assigned before `prepareView` or any other call reads it, otherwise accessing this
     * lateinit property throws.
     */
    lateinit var team: AttendeeTeam

    fun prepareView() {
        view?.showEditTeamForm(groupName = team.teamName)
        // A team that arrived without members is looked up in the repository; otherwise its own
        // members are shown directly.
        if (team.members.isEmpty()) {
            getTeamMembers()
        } else {
            view?.showAvailablePersons(team.members.map { it.toPerson() })
        }
    }

    private fun getTeamMembers() {
        val strategy = RepositoryStrategy()
        // Skipping REMOTE limits the lookup to the strategy's other data sources.
        strategy.skip.add(RepositoryStrategy.DataSource.REMOTE)

        disposables += seminarTeamRepository.getTeams(teamsIds = listOf(team.teamId), strategy = strategy)
            .map { it.map { SeminarTeamDataMapper.transform(entity = it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first returned team is used; an empty result leaves the list untouched,
                // and failures are only logged.
                if (it.isNotEmpty()) {
                    view?.showAvailablePersons(it[0].members.map { it.toPerson() })
                }
            }, {
                L.e(it)
            })
    }

    /**
     * Sends the team id, current seminar id, form name and member ids. On each `onNext` it hands
     * the view a copy of `team` built from the form, not from the emitted value.
     */
    private fun saveTeam(newTeamForm: TeamFormModel) {
        val teamName = newTeamForm.name
        // Only a null name is rejected; an empty or blank string is still saved.
        if (teamName == null) {
            view?.showTeamNameError()
            return
        }
        disposables += seminarTeamRepository.saveSeminarTeams(
            teamId = team.teamId,
            seminarId = SeminarUtils.seminarId,
            name = teamName,
            userIds = newTeamForm.members.map { it.id }
        )
            .addSchedulers(executors)
            .doOnSubscribe { view?.showLoading() }
            .subscribeBy(
                onNext = {
                    view?.showLoading(false)
                    val newTeam = team.copy(
                        teamName = teamName,
                        members = newTeamForm.members.map { it.toUser() }
                    )
                    view?.finishWithNewTeam(team = newTeam)
                    L.d("Attendee group saved successfully")
                },
                onError = {
                    view?.showLoading(false)
                    L.e(throwable = it, message = "Error while saving a team")
                }
            )
    }

    private fun isTeamChanged(newTeam: TeamFormModel): Boolean {
        // Compares whole lists, so order matters: members [A, B] against a form holding [B, A]
        // counts as changed and triggers a save.
        return (!(team.members.map { it.toPerson() } == newTeam.members)) || team.teamName != newTeam.name
    }

    fun onBackPressed(newTeam: TeamFormModel) {
        //if members or name changed then update new team name and members else just cancel
        if (isTeamChanged(newTeam = newTeam)) {
            saveTeam(newTeamForm = newTeam)
        } else {
            view?.finishWithCancel()
        }
    }

    /**
     * Trusts the caller's flag and does not compare the form with the current team.
     */
    fun onBackPressed(newTeam: TeamFormModel, isSaveWorthy: Boolean) {
        //save when the caller marks the form as worth saving, else just cancel
        if (isSaveWorthy) {
            saveTeam(newTeamForm = newTeam)
        } else {
            view?.finishWithCancel()
        }
    }


    fun onAddAvailablePersonsClick(persons: List<Person>) {
        view?.goToAddPersonScreen(selectedPersons = persons)
    }

    fun onAvailablePersonsAdded(newPersons: List<Person>) {
        // Clears the shown persons first, so the new selection replaces the list rather than
        // adding to it.
        view?.removeAvailablePersons()
        // The new selection is sorted by `fullName`, so its order can differ from `team.members`
        // in `isTeamChanged`.
        view?.showAvailablePersons(newPersons.sortedBy { it.fullName })
    }

    fun onOptionsClick() {
        view?.showDeleteGroupDialog()
    }

    fun onDeleteGroupClick() {
        disposables += seminarTeamRepository.deleteSeminarTeam(teamId = team.teamId, seminarId = SeminarUtils.seminarId)
            .addSchedulers(executors)
            .doOnSubscribe { view?.showLoading() }
            .subscribeBy(
                onSuccess = {
                    view?.showLoading(false)
                    if (it) {
                        // The screen closes only when the repository reports true; a false result
                        // hides loading and leaves the screen open.
                        view?.finishWithDeletedTeam()
                    }
                    L.d("Attendee group deleted successfully")
                },
                onError = {
                    view?.showLoading(false)
                    L.e(throwable = it, message = "Error while deleting a team")
                }
            )
    }

    fun onCancelClick() {
        view?.finishWithCancel()
    }
}
