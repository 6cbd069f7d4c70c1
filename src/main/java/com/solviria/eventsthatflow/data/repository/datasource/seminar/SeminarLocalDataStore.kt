/*
 * Reads and writes seminar data kept locally in two places: the current seminar in
 * SeminarEntityPreference and a company seminar row in the StorIO SQLite table
 * company_seminar_table. The preference reads return one snapshot each rather than following
 * changes. The save runs blocking on the caller's thread. CompanySeminarMapper converts between
 * SeminarEntity and CompanySeminarEntity in both directions.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminar

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.CompanySeminarEntity
import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.data.entity.mapper.CompanySeminarMapper
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference

import io.reactivex.Observable
import io.reactivex.Single

class SeminarLocalDataStore(private val seminarEntityPreference: SeminarEntityPreference,
                            private val storIOSQLite: StorIOSQLite) {

    /**
     * Takes the preference's first emitted value; if the stream completes without one, the Single
     * fails with NoSuchElementException.
     */
    fun currentSeminarEntity(): Single<SeminarEntity> = seminarEntityPreference.asObservable().firstOrError()

    /**
     * take(1) gives the current id and then completes instead of following later changes.
     */
    fun currentSeminarId(): Observable<Long> = seminarEntityPreference.seminarId.asObservable().take(1)

    // An empty table (or any query error) completes without emitting
    fun companySeminarEntity(): Observable<SeminarEntity> =
            storIOSQLite.get()
                    .listOfObjects(CompanySeminarEntity::class.java)
                    .withQuery(Query.builder()
                                       .table("company_seminar_table")
                                       .orderBy("company_seminar_name")
                                       .build())
                    .prepare()
                    .asRxSingle()
                    .toObservable()
                    .map { CompanySeminarMapper.map(it.first()) }
                    .onErrorResumeNext(Observable.empty())

    // Replaces whatever company seminar was stored before
    fun saveCompanySeminar(seminarEntity: SeminarEntity) {
        // Clears every row first, so the table holds only the row put below, and the read, which
        // maps the first row by name, returns that row.
        storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                                 .table("company_seminar_table")
                                 .build())
                .prepare()
                .executeAsBlocking()
        // Stores the entity mapped to a CompanySeminarEntity, blocking until the write returns.
        storIOSQLite.put()
                .`object`(CompanySeminarMapper.map(seminarEntity))
                .prepare()
                .executeAsBlocking()
    }
}
