/*
 * Streams the current user's profile from CurrentUserProfileRepository. It keeps only successful
 * results and unwraps them to UserProfile.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.Result

import io.reactivex.Observable

class GetCurrentUserProfileUseCase(
        private val repository: CurrentUserProfileRepository,
        executor: AppExecutors) :
        UseCase<UserProfile, GetCurrentSessionUseCase.Params>(executor) {

    /**
     * The parameter type is GetCurrentSessionUseCase.Params. Only its strategy is read, and it
     * chooses which sources the repository uses.
     */
    override fun buildUseCaseObservable(params: GetCurrentSessionUseCase.Params): Observable<UserProfile> {
        return repository.userProfile(params.strategy)
                .filter { it.result is Result.Success<*> }
                .map { (it.result as Result.Success<UserProfile>).data }
    }

    /**
     * Holds a RepositoryStrategy that defaults to RepositoryStrategy.default.
     */
    data class Params(val strategy: RepositoryStrategy = RepositoryStrategy.default) {
    }
}
