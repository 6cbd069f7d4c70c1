/*
 * Wraps the local search-history store, keyed by user id and source, and subscribes each call on a
 * new thread from Schedulers.newThread so the store work does not run on the caller's thread.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.map
import com.solviria.eventsthatflow.data.repository.datasource.basesearch.BaseSearchLocalDataStore
import com.solviria.eventsthatflow.domain.model.BaseSearchModel
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class BaseSearchDataRepository(private val localDataStore: BaseSearchLocalDataStore) : BaseSearchRepository {

    override fun getSearchHistory(userId: Long, source: String): Observable<List<BaseSearchModel>> {
        // distinctUntilChanged compares entity lists before mapping, so a store emission equal to
        // the previous one produces no new domain list; each remaining entity is then converted
        // with the map extension.
        return localDataStore.getSearchHistory(userId, source)
            .subscribeOn(Schedulers.newThread())
            .distinctUntilChanged()
            .map { it.map { it.map() } }
    }

    override fun clearSearchHistory(userId: Long, source: String): Single<Boolean> {
        return localDataStore.clearSearchHistory(userId, source)
            .subscribeOn(Schedulers.newThread())
    }

    override fun addToSearchHistory(userId: Long, source: String, searchQuery: String): Single<Boolean> {
        return localDataStore.addToSearchHistory(userId, source, searchQuery)
            .subscribeOn(Schedulers.newThread())
    }
}
