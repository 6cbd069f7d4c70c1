/*
 * Loads every material of the current seminar through the home section repository and trims the
 * list in two passes. First it drops items that the release-date check rejects. Then, when the
 * live presentation build flag is off, it also removes items whose modality is named
 * Presentations. Params only carries the repository strategy, which defaults to a new
 * RepositoryStrategy.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.utils.filterNotReleased
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Observable

class GetAllSeminarMaterialsUseCase(executor: AppExecutors,
                                    private val homeSectionRepository: HomeSectionRepository) :
        UseCase<List<SeminarHomeSectionMaterialItem>, GetAllSeminarMaterialsUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<List<SeminarHomeSectionMaterialItem>> =
            homeSectionRepository.allSeminarMaterials(seminarId = SeminarUtils.getSeminarId(), repositoryStrategy = params.strategy)
                    .map {
                        // Weed out non-released items
                        it.filter { it.seminarModalityInfo?.releaseDateUTC.filterNotReleased() }
                    }
                    .map {
                        if (!AppBuildConfig.get().ENABLE_LIVE_PRESENTATION) {
                            // Items with no modality info or no modality compare as null here, so
                            // they are kept.
                            it.filter { it.seminarModalityInfo?.modality?.name != "Presentations" }
                        } else {
                            it
                        }
                    }

    data class Params(val strategy: RepositoryStrategy = RepositoryStrategy())
}
