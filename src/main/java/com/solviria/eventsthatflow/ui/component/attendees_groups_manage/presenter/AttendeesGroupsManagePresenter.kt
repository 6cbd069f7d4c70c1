/*
 * Loads the seminar's teams into the view and, on back press, saves their order when it changed or
 * when a group was created or edited, otherwise it cancels. The `teams` list is state shared
 * between loading and saving. `loadTeams` stores the sorted list, and `teamsOrderChanged` compares
 * the view's order against it. Create and edit callbacks set a flag and reload, so a later back
 * press saves even if the order looks the same. Each subscription is added to `disposables`.
 */
package com.solviria.eventsthatflow.ui.component.attendees_groups_manage.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTeamDataMapper
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.ui.component.attendees_groups_manage.view.AttendeesGroupsManageView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class AttendeesGroupsManagePresenter(view: AttendeesGroupsManageView) :
    BasePresenter<AttendeesGroupsManageView>(view) {

    /**
     * Only the create and edit callbacks set this flag, and nothing resets it, so after one of
     * them every back press takes the save path.
     */
    private var itemsChanged = false

    private val seminarTeamRepository: SeminarTeamRepository by inject()

    private val executors: AppExecutors by inject()

    /**
     * Stays empty until the first load emits, so a back press before that treats any non-empty
     * order as changed.
     */
    private var teams: List<AttendeeTeam> = emptyList()

    fun prepareView() {
        loadTeams()
    }

    private fun loadTeams() {
        // Each emission replaces `teams` with a copy sorted by `teamOrdinal`, which becomes the
        // baseline for the back-press check. The view gets its own mutable copy, so reordering on
        // screen does not alter this list.
        disposables += seminarTeamRepository.getSeminarTeams(SeminarUtils.getSeminarId())
            .map(SeminarTeamDataMapper::transform)
            .addSchedulers(executors)
            .doOnSubscribe { view?.showLoading() }
            .subscribeBy(
                onError = { view?.showLoading(false) },
                onNext = { teams ->
                    view?.showLoading(false)
                    this.teams = teams.sortedBy { it.teamOrdinal }
                    view?.showTeams(this.teams.toMutableList())

                    if (teams.isEmpty()) {
                        view?.showEmptyState()
                    } else {
                        view?.showEmptyState(false)
                    }
                }
            )
    }

    fun onBackPressed(teamsOrder: List<Long>) {
        // For example, with `teams` loaded as [3, 1] and the screen returning [1, 3], the order
        // differs and a save runs.
        if (teamsOrderChanged(teamsOrder) || itemsChanged) {
            saveTeamsOrder(teamsOrder)
        } else {
            view?.finishWithCancel()
        }
    }

    private fun saveTeamsOrder(teamsOrder: List<Long>) {
        // An error or a false result finishes as cancelled, and only a true result finishes with
        // success.
        disposables += seminarTeamRepository.changeTeamOrder(SeminarUtils.getSeminarId(), "Regular", teamsOrder)
            .addSchedulers(executors)
            .doOnSubscribe { view?.showLoading() }
            .subscribeBy(
                onError = {
                    view?.finishWithCancel()
                    L.e(it, "Failed while changing the order of groups")
                },
                onSuccess = {
                    if (it) {
                        view?.finishWithSuccess()
                    } else {
                        view?.finishWithCancel()
                    }
                }
            )
    }

    /**
     * Compares the ids in sorted load order with the new order element by element. [5, 2, 9]
     * against [2, 5, 9] is true, and a different length also counts as changed.
     */
    private fun teamsOrderChanged(newTeamsOrder: List<Long>) =
        teams.map { it.teamId } != newTeamsOrder

    fun onAddGroupClick() {
        view?.goToAddOrganization()
    }

    fun onItemClick(clickedTeam: AttendeeTeam) {
        view?.goToEditOrganization(clickedTeam)
    }

    fun onGroupCreated() {
        itemsChanged = true
        resetList()
    }

    fun onGroupEdited() {
        itemsChanged = true
        resetList()
    }

    /**
     * Reloading replaces `teams`, so the baseline for the order check moves to the freshly loaded
     * order.
     */
    private fun resetList() {
        loadTeams()
    }

    fun onCancelClick() {
        view?.finishWithCancel()
    }
}
