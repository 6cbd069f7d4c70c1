/*
 * Fetches the images metadata from CreateSeminarRepository and emits it as an Observable; the use
 * case needs no input, so callers pass Unit as its parameter.
 */
package com.solviria.eventsthatflow.domain.interactor.event

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.domain.repository.event.CreateSeminarRepository

import io.reactivex.Observable

class GetImagesMetadataUseCase(
    appExecutors: AppExecutors,
    private val seminarCreateSeminarRepository: CreateSeminarRepository
) : UseCase<ImagesMetadataModel, Unit>(
    appExecutors
) {
    override fun buildUseCaseObservable(params: Unit): Observable<ImagesMetadataModel> {
        // toObservable adapts the repository result to the required Observable return type.
        return seminarCreateSeminarRepository.getImagesMetadata().toObservable()
    }
}
