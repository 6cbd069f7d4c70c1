/*
 * Loads attendee lists for a paged view from a Koin-injected UserRepository and pushes each
 * outcome to the view. Each load runs its repository call on the io scheduler and delivers results
 * on the Android main thread. Every subscription is added to the inherited disposables. A page
 * shorter than PAGE_SIZE marks the list as finished. Event users are instead read locally in one
 * pass and filtered in memory.
 */
package com.solviria.eventsthatflow.ui.component.attendees.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.attendees.view.AttendeesGroupView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject
import org.koin.core.qualifier.named

class AttendeesGroupPagePresenter(
    view: AttendeesGroupView,
    isCompanyMode: Boolean
) : BasePresenter<AttendeesGroupView>(view) {

    /**
     * Company mode resolves the binding qualified "company_users"; otherwise the unqualified
     * UserRepository binding is used.
     */
    private val repository: UserRepository by inject(if (isCompanyMode) named("company_users") else null)

    /**
     * Loads a page with the default strategy, treating the result as Success; a failing cast or
     * stream error ends in the error branch.
     */
    fun loadSeminarUsers(teamId: Long?, page: Int, query: String?, withAnimation: Boolean = true) {
        val disposable = repository
            .getAttendees(teamId, SeminarUtils.getSeminarId(), page, PAGE_SIZE, query ?: "", RepositoryStrategy.default)
            .map { (it.result as Result.Success).data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isEmpty()) {
                    view?.setEmpty()
                    view?.setIsLastPage()
                } else {
                    // With PAGE_SIZE 9000, a page of 120 users is short, so the view is told no
                    // further page exists before the list is shown.
                    if (it.size < PAGE_SIZE) {
                        view?.setIsLastPage()
                    }

                    view?.setUserList(it, withAnimation)
                }
            }, {
                // An error leaves the view in its empty state as well as logging it.
                L.e(it)
                view?.setEmpty()
            })

        disposables += disposable
    }

    /**
     * Appends a further page; non-Success results are dropped by the filter, so the view receives
     * nothing for them.
     */
    fun loadMoreSeminarUsers(teamId: Long?, page: Int, query: String?, withAnimation: Boolean = true) {
        val disposable = repository
            .getAttendees(teamId, SeminarUtils.getSeminarId(), page, PAGE_SIZE, query ?: "")
            .filter { it.result is Result.Success }
            .map { (it.result as Result.Success).data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isNotEmpty()) {
                    if (it.size < PAGE_SIZE) {
                        view?.setIsLastPage()
                    }

                    view?.setUserList(it, withAnimation)
                } else {
                    // An empty follow-up page means every user is already shown, so paging stops.
                    view?.allUsersAreLoaded()
                    view?.setIsLastPage()
                }
            }, {
                // Errors here are only logged and the view keeps what it already shows.
                L.e(it)
            })

        disposables += disposable
    }

    /**
     * Reads event users only from local storage, so paging does not apply.
     */
    fun loadEventUsers(eventId: Long, listOfIds: List<Long> = emptyList(), filterQuery: String? = null) {
        disposables.add(
            repository.getGetEventUsers(eventId, RepositoryStrategy.justLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The whole set arrives at once, so the list is always marked as its last
                    // page.
                    view?.let { view ->
                        view.setIsLastPage()
                        if (it.second.isEmpty()) {
                            view.setEmpty()
                        } else {
                            val filtered = if (listOfIds.isEmpty()) {
                                it.second
                            } else {
                                // A non-empty id list keeps only those users and also drops the
                                // signed-in user's id.
                                it.second.filter { (listOfIds.contains(it.id) && it.id != AuthUtils.getUserId()) }
                            }

                            view.setUserList(
                                filtered
                                    .map { SeminarUser.createShort(it) }
                                    .filter {
                                        // Case-insensitive name match; a null query or a user
                                        // without a name keeps the user.
                                        filterQuery?.let { query ->
                                            it.fullName?.toLowerCase()?.contains(query.toLowerCase()) ?: true
                                        } ?: true
                                    },
                                true
                            )
                        }
                    }
                }, {
                    L.e(it)
                    view?.setEmpty()
                })
        )
    }

    companion object {
        private const val PAGE_SIZE = 9000
    }
}
