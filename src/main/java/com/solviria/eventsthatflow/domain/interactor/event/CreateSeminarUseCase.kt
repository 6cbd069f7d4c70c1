/*
 * Creates a seminar and then uploads its images, emitting each upload progress value paired with
 * the Long that the creation step produced. createSeminar runs first, and only once it emits does
 * flatMapObservable start uploadSeminarImages with that Long. If creation fails, the upload is
 * never started and the error reaches subscribers.
 */
package com.solviria.eventsthatflow.domain.interactor.event

import com.solviria.eventsthatflow.data.api.model.event.CreateSeminarProgressModel
import com.solviria.eventsthatflow.data.api.request.CreateSeminarArgs
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.repository.event.CreateSeminarRepository

import io.reactivex.Observable

class CreateSeminarUseCase(
    appExecutors: AppExecutors,
    private val createSeminarRepository: CreateSeminarRepository
) :
    UseCase<Pair<Long, CreateSeminarProgressModel>, CreateSeminarUseCase.Params>(
        appExecutors
    ) {
    override fun buildUseCaseObservable(params: Params): Observable<Pair<Long, CreateSeminarProgressModel>> {
        return createSeminarRepository.createSeminar(params.createArgs).flatMapObservable {
            createSeminarRepository.uploadSeminarImages(
                it,
                imagePhonePath = params.imageMobilePath,
                imageTabletPath = params.imageTabletPath,
                imageWebPath = params.imageWebPath
            ).map { progress ->
                Pair(it, progress)
            }
                .toObservable()
        }
    }

    data class Params(
        val createArgs: CreateSeminarArgs, val imageMobilePath: String,
        val imageTabletPath: String,
        val imageWebPath: String,
        val imageWebOriginalPath: String
    )
}
