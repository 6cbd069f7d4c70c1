package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.utils.extention.joinString
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Observable

/**
 * Returns a list of all seminar users ([UserCheckable]) who can be selected from a list.
 *
 * When the user list changes you must get and build a new list.
 */

class GetUsersForSelectUseCase (executor: AppExecutors,
                                private val repository: UserRepository)
    : UseCase<List<UserCheckable>, GetUsersForSelectUseCase.Params>(executor) {

    data class Params(
            /**
             * Set to false if the current user should be in the list
             */
            val skipCurrentUser: Boolean = true)

    /**
     * Only successful attendee results pass through; other results are dropped, so subscribers
     * keep the last list they had.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<UserCheckable>> {

        return repository.getAttendees()
                .filter { it.result is Result.Success }
                .map { (it.result as Result.Success<List<SeminarUser>>).data }
                .switchMap {
                    // The current user is removed only when skipping is requested, and users with
                    // a null id are always kept.
                    val users = it
                            .filter {!params.skipCurrentUser || it.userId == null || it.userId != AuthUtils.getUserId() }
                            .map {
                                // A null user id becomes 0, so several such users can share the
                                // same id.
                                UserCheckable(it.userId ?: 0, it.firstName, it.lastName,
                                        joinString(strings = arrayOf(it.firstName, it.lastName)), it.position, it.company, it.icon, it.email)
                            }
                    // switchMap drops the list still being built when newer attendees arrive, and
                    // distinctUntilChanged then suppresses an unchanged result.
                    users.toObservableList()
                }
                .distinctUntilChanged()
                .switchIfEmpty(Observable.just(emptyList()))
    }
}
