/*
 * Saves attendee teams for the current seminar through the repository and reports the outcome
 * through LiveData. saveNewTeam builds a team from a form, while saveTeam resends an existing one.
 * Both run the repository stream on the executors' schedulers. On success they post an
 * AttendeeTeam to saveTeam, and on failure they post a fixed message to errorSaving. Each
 * subscription goes into the base class's disposables.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group

import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.ui.component.newteam.TeamFormModel
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUser
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class AttendeeGroupViewModel(
    private val executors: AppExecutors,
    private val seminarTeamRepository: SeminarTeamRepository
) : BaseViewModel() {
    /**
     * Starts out holding the form built by createTeam, which has an empty name and an empty member
     * list.
     */
    val team = MutableLiveData(createTeam())
    val saveTeam = MutableLiveData<AttendeeTeam>()
    val errorSaving = MutableLiveData<String>()

    fun saveNewTeam(teamForm: TeamFormModel) {
        // A null form name throws before any repository call is made, while an empty string gets
        // through.
        val name = teamForm.name ?: throw Exception("")
        disposables +=
                seminarTeamRepository
                    .saveSeminarTeams(
                        teamId = null,
                        seminarId = SeminarUtils.getSeminarId(),
                        name = name,
                        userIds = teamForm.members.map { it.id }
                    )
                    .addSchedulers(executors)
                    .subscribeBy(
                        onError = {
                            errorSaving.postValue("Error while saving a team")
                            L.e(it, "Error while saving a team")
                        },
                        onNext = { teamId ->
                            saveTeam.postValue(AttendeeTeam(teamId, name, members = teamForm.members.map { it.toUser() }))
                        }
                    )
    }

    fun saveTeam(t: AttendeeTeam, userIds: List<Long>) {
        disposables += seminarTeamRepository
            .saveSeminarTeams(t.teamId, SeminarUtils.getSeminarId(), t.teamName, userIds = userIds)
            .addSchedulers(executors)
            .subscribeBy(
                onError = {
                    errorSaving.postValue("Error while saving a team")
                    L.e(it, "Error while saving a team")
                },
                onNext = { _ ->
                    saveTeam.postValue(t)
                }
            )
    }

    private fun createTeam(): TeamFormModel = TeamFormModel().apply {
        name = ""
        members = ArrayList()
    }
}
