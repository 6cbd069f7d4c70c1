/*
 * Serves the seminar item entity list from a local and a remote source. The given
 * RepositoryStrategy decides, through its toObservable extension, how the two are combined into
 * one stream.
 */
package com.solviria.eventsthatflow.data.repository.seminar

import com.solviria.eventsthatflow.data.entity.SeminarItemEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemRemoteDataStore
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable

class SeminarEntityItemDataRepository(
    private val seminarItemLocalDataStore: SeminarItemLocalDataStore,
    private val seminarItemRemoteDataStore: SeminarItemRemoteDataStore
) : SeminarItemDataStore {
    override fun seminarItemEntityList(forUserOnly: Boolean, strategy: RepositoryStrategy): Observable<List<SeminarItemEntity>> {
        // Both source calls run before the strategy is applied, so any work they do when called
        // happens whichever strategy is chosen.
        return strategy.toObservable(
            seminarItemLocalDataStore.seminarItemEntityList(forUserOnly),
            seminarItemRemoteDataStore.seminarItemEntityList(forUserOnly)
        )
    }
}
