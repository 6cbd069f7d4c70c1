/*
 * Loads users by id for a people screen and hands them to the view on the main thread. The local
 * copy is preferred, and the remote source is used when the local copy is incomplete. Users are
 * sorted by first name, then last name, ignoring case. The local stream is built once and serves
 * both as the first choice and as the fallback when the remote request fails.
 */
package com.solviria.eventsthatflow.ui.common.people

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.utils.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject
import org.koin.core.qualifier.named

class ViewPeoplePresenter(
    view: ViewPeopleView,
    isCompany: Boolean
) : BasePresenter<ViewPeopleView>(view) {

    /**
     * With isCompany set, the repository bound under the company_users qualifier is injected;
     * otherwise the unqualified binding is used, resolved lazily on first access.
     */
    private val repository: UserRepository by inject(qualifier = if (isCompany) named("company_users") else null)

    fun loadUsers(ids: List<Long>) {
        view?.showProgress(true)
        val cache = repository.getAttendees(ids, RepositoryStrategy.justLocal)
        // For example, three ids with two cached users fail the filter, so the remote result is
        // used; if that request errors, the two cached users are emitted.
        disposables += cache
                // the cached result is used only when it holds every requested user
                .filter { ((it.result as? Result.Success<List<SeminarUser>>)?.data?.size ?: 0) == ids.size }
                .switchIfEmpty(repository.getAttendees(ids, RepositoryStrategy.justRemote).onErrorResumeNext(cache)) // if there was error on remote request, do request on cache and emit even empty result
                .map { users -> (users.result as Result.Success<List<SeminarUser>>).data.sortedWith(compareBy({ user -> user.firstName?.toLowerCase() }, { user -> user.lastName?.toLowerCase() })) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { friends ->
                            // Progress is hidden first, as hiding it hides the empty view too.
                            view?.showProgress(false)
                            if (friends.isNotEmpty()) {
                                view?.setChatMembers(friends)
                            } else view?.showEmptyView()
                        },
                        { error ->
                            L.e(error)
                            view?.showError()
                            view?.showProgress(false)
                        }
                )
    }
}
