/*
 * Declares one read of the events list as an Observable, with forUserOnly narrowing the list and a
 * RepositoryStrategy choosing which source answers.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminaritem

import com.solviria.eventsthatflow.data.entity.SeminarItemEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy

import io.reactivex.Observable

/**
 * The events the user can switch to, from the source the strategy picks.
 */
interface SeminarItemDataStore {
    fun seminarItemEntityList(forUserOnly: Boolean, strategy: RepositoryStrategy): Observable<List<SeminarItemEntity>>
}
