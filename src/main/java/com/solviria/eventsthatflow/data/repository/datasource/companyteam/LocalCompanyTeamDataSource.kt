/*
 * Reads and replaces the company teams kept in the CompanyTeamContract table through StorIO.
 * getTeams emits the whole table once per subscription. save does nothing until subscribed,
 * because it runs inside Observable.fromCallable; it then clears the table and puts the new list
 * in one transaction.
 */
package com.solviria.eventsthatflow.data.repository.datasource.companyteam

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.database.contract.CompanyTeamContract
import com.solviria.eventsthatflow.data.entity.CompanyTeamEntity

import io.reactivex.Observable

/**
 * The attendee teams of the company as last stored.
 */
class LocalCompanyTeamDataSource(private val storIOSQLite: StorIOSQLite) {

    fun getTeams(): Observable<List<CompanyTeamEntity>> =
        storIOSQLite.get()
            .listOfObjects(CompanyTeamEntity::class.java)
            .withQuery(Query.builder().table(CompanyTeamContract.TABLE_NAME).build())
            .prepare()
            .asRxSingle()
            .toObservable()

    /**
     * Replaces the stored teams with the given ones.
     */
    fun save(teams: List<CompanyTeamEntity>): Observable<List<CompanyTeamEntity>> =
        Observable.fromCallable {
            // The delete and the put share one transaction, so a failed put rolls back to the
            // previous teams instead of leaving an empty table.
            storIOSQLite.lowLevel().beginTransaction()
            try {
                storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder().table(CompanyTeamContract.TABLE_NAME).build())
                    .prepare()
                    .executeAsBlocking()
                storIOSQLite.put().objects(teams).prepare().executeAsBlocking()
                storIOSQLite.lowLevel().setTransactionSuccessful()
            } finally {
                // Runs even when the delete or the put throws. Without setTransactionSuccessful
                // the work is rolled back, and the error fails the Observable.
                storIOSQLite.lowLevel().endTransaction()
            }
            // Emits the very list it was given, so callers can chain on the teams they saved.
            teams
        }
}
