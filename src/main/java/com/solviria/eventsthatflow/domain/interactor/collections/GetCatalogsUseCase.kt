/*
 * Builds the catalog list for the current seminar. It loads the catalog config, then fetches that
 * seminar's remote activities. It puts a synthetic first entry in front of the real programs, with
 * the activity total as that entry's item count. The work runs on the IO scheduler, and results
 * arrive on the main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.collections

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.api.model.ProgramCatalogTypes
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.CatalogProgram
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetCatalogsUseCase(
    private val repository: CatalogRepository,
    private val resProviderImpl: ResProviderImpl
) {

    /**
     * Loads the catalog programs and prepends a fake "all" entry holding the activities count.
     */
    fun react(
        repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<List<CatalogProgram>> {
        // concatMap fetches activities for each config emission in turn, so the output keeps the
        // config order. The pair carries both the programs and the activity count into the next
        // step.
        return repository.getCatalogConfig(repositoryStrategy, SeminarUtils.getSeminarId(), true)
            .concatMap { catalogPrograms ->
                repository.getRemoteActivities(SeminarUtils.getSeminarId())
                    .map { catalogPrograms to it.size }
            }
            .map {
                // The config emission is itself paired, and its first part is the program list.
                // That list is copied so the extra entry can be inserted at index 0. With 3
                // programs and 12 activities, the result has 4 entries: the first has programId
                // -1, the upper-cased "all" string and itemsCount 12.
                val catalogPrograms = it.first.first.toMutableList()
                catalogPrograms.add(
                    0, CatalogProgram(
                        programId = FAKE_PROGRAM_ID,
                        addedByUserID = null,
                        name = resProviderImpl.getString(R.string.all).toUpperCase(),
                        description = null,
                        catalogImagePath = null,
                        catalogImageTabletPath = null,
                        catalogType = ProgramCatalogTypes.Unknown,
                        itemsCount = it.second,
                        lastModifiedByDateTime = null,
                        programSuffixUrl = null
                    )
                )
                catalogPrograms.toList()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        const val FAKE_PROGRAM_ID = -1L
    }

}
