/*
 * Reads, clears and adds search-history rows in the "base_search" table through StorIOSQLite, each
 * scoped to one user id and source pair. Reads go out as an Observable built from an Rx Single.
 * Clear and add run blocking on the caller's thread, then wrap the outcome in a Single of whether
 * any table was touched.
 */
package com.solviria.eventsthatflow.data.repository.datasource.basesearch

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.BaseSearchEntity
import com.solviria.eventsthatflow.utils.extention.containsWhere

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

import org.joda.time.DateTime

class BaseSearchLocalDataStore(private val storIOSQLite: StorIOSQLite) {


    fun getSearchHistory(userId: Long, source: String): Observable<List<BaseSearchEntity>> {


        // Both the user id and the source must match, so another source's history for the same
        // user is excluded; there is no ordering clause.
        val query = Query.builder().table("base_search")
                .where("base_search_user_id = ? AND base_search_source = ?")
                .whereArgs(userId, source)
                .build()

        return storIOSQLite.get()
                .listOfObjects(BaseSearchEntity::class.java)
                .withQuery(query)
                .prepare()
                .asRxSingle()
                .toObservable()
                .map {
                    //distinct
                    val filteredList = mutableListOf<BaseSearchEntity>()
                    // Keeps a row only when no earlier kept row has the same item, so items [a, b,
                    // a] become [a, b].
                    for (q in it) {
                        if (!filteredList.containsWhere { it.item == q.item }) {
                            filteredList.add(q)
                        }
                    }
                    filteredList
                }

    }


    fun clearSearchHistory(userId: Long, source: String): Single<Boolean> {

        // executeAsBlocking runs the delete when this method is called, not on subscription.
        return storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("base_search")
                        .where("base_search_user_id = ? AND base_search_source = ?")
                        .whereArgs(userId, source)
                        .build()
                ).
                prepare()
                .executeAsBlocking()
                .toSingle()
                .map { result ->

                    result.affectedTables().isNotEmpty()
                }


    }

    fun addToSearchHistory(userId: Long, source: String, searchQuery: String): Single<Boolean> {

        // The first constructor argument is the current time in milliseconds.
        val entity = BaseSearchEntity(DateTime.now().millis, userId, source, searchQuery)

        // The put also runs at call time.
        return storIOSQLite
                .put()
                .`object`(entity)
                .prepare()
                .executeAsBlocking()
                .toSingle()
                .map { result ->

                    result.affectedTables().isNotEmpty()
                }

    }

}
