/*
 * Declares per-user search history scoped by a source string. It is read as an Observable list,
 * while adding a query and clearing history each complete once with a Boolean.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.BaseSearchModel
import io.reactivex.Observable
import io.reactivex.Single

interface BaseSearchRepository {

    fun getSearchHistory(userId: Long, source: String): Observable<List<BaseSearchModel>>

    fun addToSearchHistory(userId: Long, source: String, searchQuery: String): Single<Boolean>

    fun clearSearchHistory(userId: Long, source: String): Single<Boolean>
}
