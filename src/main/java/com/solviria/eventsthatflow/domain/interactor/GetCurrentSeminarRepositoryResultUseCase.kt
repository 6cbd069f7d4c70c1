/*
 * Decides whether to answer with the seminar cached in UserSessionHelper or to load it from
 * SeminarRepository, and wraps the outcome as a RepositoryResult. The cached value is reused while
 * the last recorded update is under 15 minutes old, unless the caller forces an update. A remote
 * fetch that succeeds sets the shared timestamp that later calls read.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.user.UserSessionHelper

import io.reactivex.Observable
import io.reactivex.rxkotlin.toSingle

import org.joda.time.DateTime

class GetCurrentSeminarRepositoryResultUseCase(
        private val executor: AppExecutors,
        private val seminarRepository: SeminarRepository) :
    UseCase<RepositoryResult<Seminar>, GetCurrentSeminarRepositoryResultUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<RepositoryResult<Seminar>> {
        // Serve the cached seminar while it is less than 15 minutes old
        return if (!params.forceUpdate && UserSessionHelper.seminarCache != null &&
                UserSessionHelper.lastUpdateSeminarDate?.isBefore(DateTime().minusMinutes(15)) == false
        ) {
            val seminar = RepositoryResult(Type.Memory, Result.Success(UserSessionHelper.seminarCache!!))
            seminar.toSingle().toObservable()
        } else {
            val strategy = RepositoryStrategy.Builder()
                    .also { builder -> if (params.skipLocal) builder.skipLocal() }
                    .build()
            seminarRepository.currentSeminar(strategy)
                    .addSchedulers(executor)
                    .doOnNext {
                        // Only successful remote results update the timestamp. Local or failed
                        // results leave it unchanged, so they never extend the 15-minute window.
                        if (it.type is Type.Remote && it.result is Result.Success<*>)
                            UserSessionHelper.lastUpdateSeminarDate = DateTime.now()
                    }
        }
    }

    /**
     * Both flags are mutable and default to skipping local data. defaultParams sets both flags to
     * false instead.
     */
    data class Params(var skipLocal: Boolean = true, var forceUpdate: Boolean = false)

    companion object {
        val defaultParams: Params by lazy { Params(forceUpdate = false, skipLocal = false) }
    }
}
