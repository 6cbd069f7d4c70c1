/*
 * Loads the locally stored materials for the current seminar. The current seminar id is read
 * first, and each emitted id is passed through flatMap to the local materials query. Results for
 * successive ids are all forwarded without cancelling earlier ones.
 */
package com.solviria.eventsthatflow.domain.interactor.material

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetAllSeminarMaterialsLocalUseCase(
    executor: AppExecutors,
    private val seminarRepository: SeminarRepository,
    private val homeSectionRepository: HomeSectionRepository
    ) : UseCase<List<SeminarHomeSectionMaterialItem>, Unit>(executor) {

    /**
     * Ignores its Unit params; the seminar comes only from currentSeminarId.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<SeminarHomeSectionMaterialItem>> {
        return seminarRepository.currentSeminarId()
            .flatMap {
                homeSectionRepository.allSeminarMaterialsLocal(it)
            }
    }
}
