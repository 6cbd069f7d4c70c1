/*
 * Looks up one attendee of the seminar whose id SeminarUtils holds and unwraps the repository's
 * results into plain SeminarUser values. Failed results are dropped, and if no success arrives the
 * stream errors with NoSuchUserException for the requested id.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.exception.NoSuchUserException
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable

class GetSeminarAttendeeUseCase(
    private val seminarSeminarUserRepository: UserRepository
) {
    fun run(
        userId: Long,
        strategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<SeminarUser> {
        return seminarSeminarUserRepository.getAttendee(userId, SeminarUtils.seminarId, strategy)
            .doOnNext {
            }
            .doOnError {
            }
            .filter {
                // Fail results are filtered out rather than rethrown, so a stream of only failures
                // completes empty and reaches the switchIfEmpty error below.
                it.result is Result.Success
            }
            .map {
                (it.result as Result.Success).data as SeminarUser
            }
            .switchIfEmpty(Observable.error(NoSuchUserException(userId)))
    }
}
