/*
 * Starts a personal teleconference for the given users through the repository and returns the
 * result as a Single. The repository call is subscribed on the app's background executor.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.TeleconferencePersonalModel
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetPersonalTeleconferenceUseCase(private val appExecutors: AppExecutors,
                                       private val ipadDataRepository: IpadDataRepository) {

    fun react(seminarId: Long?, usersIds: List<Long>): Single<TeleconferencePersonalModel> {
        // Throws IllegalArgumentException at call time, before any Single is created, when no user
        // ids are given.
        require(usersIds.isNotEmpty())

        return ipadDataRepository.startPersonalTeleconference(seminarId, usersIds)
                .subscribeOn(Schedulers.from(appExecutors.background))
    }
}
