/*
 * Caches company users in SQLite through StorIO for paged name searches and lookups by id.
 * saveUsers writes a fetched page inside a transaction and, unless appending, clears the table
 * first. As a result, paged reads cover exactly the pages fetched since the last first page.
 */
package com.solviria.eventsthatflow.data.repository.datasource.user

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.database.contract.CompanyUserContract
import com.solviria.eventsthatflow.data.entity.CompanyUserEntity

import io.reactivex.Single

/**
 * The users of the company kept in the local database.
 */
class CompanyUserLocalDataSource(private val storIOSQLite: StorIOSQLite) {

    /**
     * Pages are 1-based: page 3 with pageSize 20 skips 40 rows and takes 20, and page 0 or less
     * reads from row 0. An empty query gives the pattern %%, which matches every non-null name.
     */
    fun getUsers(page: Int, pageSize: Int, query: String): Single<List<CompanyUserEntity>> =
        storIOSQLite.get()
            .listOfObjects(CompanyUserEntity::class.java)
            .withQuery(Query.builder()
                .table(CompanyUserContract.Request.TABLE_NAME)
                .where("${CompanyUserContract.Column.FULL_NAME} LIKE ?")
                .whereArgs("%$query%")
                .orderBy(CompanyUserContract.Column.FULL_NAME)
                .limit((page - 1).coerceAtLeast(0) * pageSize, pageSize)
                .build())
            .prepare()
            .asRxSingle()

    /**
     * One ? per id keeps the ids as bound arguments; an empty list gives IN (), which matches
     * nothing.
     */
    fun getUsers(ids: List<Long>): Single<List<CompanyUserEntity>> =
        storIOSQLite.get()
            .listOfObjects(CompanyUserEntity::class.java)
            .withQuery(Query.builder()
                .table(CompanyUserContract.Request.TABLE_NAME)
                .where("${CompanyUserContract.Column.USER_ID} IN (${ids.joinToString(",") { "?" }})")
                .whereArgs(*ids.toTypedArray())
                .build())
            .prepare()
            .asRxSingle()

    /**
     * The first page replaces the stored users; later pages are added to them.
     */
    fun saveUsers(users: List<CompanyUserEntity>, append: Boolean) {
        storIOSQLite.lowLevel().beginTransaction()
        try {
            // A non-append save empties the whole table, not only the users matching some query or
            // team.
            if (!append) {
                storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder().table(CompanyUserContract.Request.TABLE_NAME).build())
                    .prepare()
                    .executeAsBlocking()
            }
            storIOSQLite.put().objects(users).prepare().executeAsBlocking()
            storIOSQLite.lowLevel().setTransactionSuccessful()
        } finally {
            // endTransaction without the success mark rolls back, so a failed put also restores
            // the deleted rows.
            storIOSQLite.lowLevel().endTransaction()
        }
    }
}
