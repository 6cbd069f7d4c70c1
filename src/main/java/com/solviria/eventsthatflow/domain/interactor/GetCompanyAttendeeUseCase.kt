/*
 * Loads one seminar user by id straight from UserRepository, without a UseCase base class or
 * executor. The seminar id comes from SeminarUtils rather than from SeminarRepository. Each
 * repository result is reduced to the user when it is a Success.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.exception.NoSuchUserException
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable

/**
 * Get the seminar user by id.
 */
class GetCompanyAttendeeUseCase(
        private val seminarSeminarUserRepository: UserRepository
) {
    /**
     * Only Success results pass the filter and are unwrapped to their data. If the source
     * completes before any Success arrives, switchIfEmpty emits NoSuchUserException carrying the
     * requested userId. The strategy defaults to RepositoryStrategy.default.
     */
    fun run(userId: Long, strategy: RepositoryStrategy = RepositoryStrategy.default)
            : Observable<SeminarUser> = seminarSeminarUserRepository
        .getAttendee(userId, SeminarUtils.getSeminarId(), strategy)
        .doOnNext { }
        .doOnError { }
        .filter { it.result is Result.Success<SeminarUser> }
        .map { (it.result as Result.Success<SeminarUser>).data }
        .switchIfEmpty(Observable.error(NoSuchUserException(userId)))
}
