/*
 * Loads team lists, attendee lists and filtered attendee counts for an attendee filter screen and
 * hands each result to the view. The constructor flag isCompanyStatus picks between company and
 * seminar team sources, and also picks which UserRepository binding Koin injects. Each load builds
 * an Rx chain, sets its threads, and adds the subscription to the inherited disposables container.
 * Success callbacks reach the view through view?, so a result that arrives after the view is gone
 * is dropped. Errors are logged; the user and count loads also reset the view to an empty list or
 * zero.
 */
package com.solviria.eventsthatflow.ui.component.attendees.presenter

import android.text.TextUtils

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTeamDataMapper
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCompanyTeamUserCase
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.attendees.AttendeeFilter
import com.solviria.eventsthatflow.ui.component.attendees.view.AttendeesFilterView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Presenter of attendees search functionality
 *
 * @param view presenter's view
 */
class AttendeesFilterPresenter(view: AttendeesFilterView, private val isCompanyStatus: Boolean) : BasePresenter<AttendeesFilterView>(view) {

    private val teamRepository: SeminarTeamRepository by inject()
    /**
     * With company status the binding named "company_users" is injected; otherwise the unnamed
     * default UserRepository binding is used.
     */
    private val userRepository: UserRepository by inject(if (isCompanyStatus) named("company_users") else null)
    private val executor: AppExecutors by inject()
    private val getCompanyTeamUserCase: GetCompanyTeamUserCase by inject()

    /**
     * Get company or seminar teams, depending on the status
     */
    fun getTeams(filter: AttendeeFilter) {
        if (isCompanyStatus) loadCompanyTeams(filter) else loadSeminarTeams(filter)
    }

    private fun loadCompanyTeams(filter: AttendeeFilter) {
        disposables  += getCompanyTeamUserCase
                .fetch(true)
                .map {
                            val teams = it.toMutableList()
                            // Sorting by ordinal is skipped for zero or one team, since such a
                            // list is already in order.
                            teams.takeIf { teams.size > 1 }?.let { teams.sortBy { it.teamOrdinal } }
                            // teams selected in the filter go first
                            teams.takeIf { teams.size > 5 }?.let {
                                // Runs only with more than five teams. Sorting a Boolean key in
                                // descending order puts teams in filterGroup first, and because
                                // the sort is stable the ordinal order holds within each group.
                                // Example: teams A to F in ordinal order with filterGroup {D}
                                // become D, A, B, C, E, F. A null filterGroup gives every team
                                // false, so the order does not change.
                                teams.sortWith(
                                        compareByDescending<AttendeeTeam> { filter.filterGroup?.contains(it.teamId) ?: false })
                            }
                            return@map teams
                    }
                .addSchedulers(executor)
                .subscribe({
                    it.let { view?.setTeams(it) }
                }, { L.e(it) })
    }

    private fun loadSeminarTeams(filter: AttendeeFilter) {
        // Reads only locally stored teams for the current seminar id and maps them to domain
        // AttendeeTeam objects before sorting.
        disposables  += teamRepository
                .getSeminarTeams(SeminarUtils.getSeminarId(), RepositoryStrategy.justLocal)
                .map(SeminarTeamDataMapper::transform)
                .map {
                    it.toMutableList().apply {
                        // Unlike the company path, this sort by ordinal runs for every list size.
                        // The result is the same, since short lists are already sorted.
                        sortWith(java.util.Comparator { team1, team2 -> team1.teamOrdinal.compareTo(team2.teamOrdinal) })
                        // teams selected in the filter go first
                        if (size > 5) {
                            sortWith(compareByDescending<AttendeeTeam> { filter.filterGroup?.contains(it.teamId) ?: false })
                        }
                    }
                }
                .addSchedulers(executor)
                .subscribe({
                    it.let { view?.setTeams(it) }
                }, { L.e(it) })
    }

    /**
     * Get all seminar attendees
     */
    fun getAllMembers() {
        disposables         += userRepository
                .getAttendees(null, SeminarUtils.getSeminarId(), 1, Int.MAX_VALUE, "", RepositoryStrategy.justLocal)
                .map { (it.result as Result.Success).data }
                .addSchedulers(executor)
                    .subscribe({
                        view?.setUsers(it)
                    }, {
                        L.e(it)
                        view?.setUsers(emptyList())
                    })
    }

    /**
     * Get users of a schedule event
     */
    fun loadScheduleUsers(eventId: Long) {
        disposables += userRepository
                .getGetEventUsers(eventId, RepositoryStrategy.justLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the second element of the emitted pair is used; each of its items
                    // becomes a short SeminarUser.
                    view?.setUsers(it.second.mapTo(arrayListOf()) { SeminarUser.createShort(it) })
                }, {
                    L.e(it)
                    view?.setUsers(emptyList())
                })
    }

    /**
     * Get attendees count based on filter
     *
     * @param filter search filter
     */
    fun getAttendeesCount(filter: AttendeeFilter) {
        // Whether query text is present and whether a group set exists pick one of four sources. A
        // non-null but empty group set still counts as a group. Example: query "an" with a null
        // filterGroup takes the second branch.
        val query = !TextUtils.isEmpty(filter.filterQuery)
        val group = filter.filterGroup != null
        val source = when {
            !query && !group -> userRepository
                    .getAttendees(null, SeminarUtils.getSeminarId(), 1, 9000, "", RepositoryStrategy.justLocal)
                    .map { (it.result as Result.Success).data }
            query && !group -> userRepository
                    .getAttendees(null, SeminarUtils.getSeminarId(), 1, 9000, filter.filterQuery ?: "", RepositoryStrategy.justLocal)
                    .map { (it.result as Result.Success).data }
            // Reached only when a group set exists, since the first two branches cover every case
            // without one.
            !query -> {
                val list = filter.filterGroup?.toList() ?: emptyList()
                userRepository.getUniqueSeminarUsersFrom(list)
            }
            else -> {
                // Both a query and a group set exist, so users from the groups are also filtered
                // by the query text.
                val list = filter.filterGroup?.toList() ?: emptyList()
                userRepository.getUniqueSeminarUsersFrom(list, filter.filterQuery ?: "")
            }
        }
        // distinctUntilChanged drops a repeat emission equal to the previous list, and
        // defaultIfEmpty makes a source that completes without emitting report a count of 0.
        disposables += source
                .distinctUntilChanged()
                .defaultIfEmpty(emptyList())
                .addSchedulers(executor)
                .subscribe({
                    view?.setAttendeesCount(it.size)
                }, {
                    L.e(it)
                    view?.setAttendeesCount(0)
                })
    }
}
