/*
 * Stores ARS instance entities in the local SEMINAR_ARS table through StorIO and returns RxJava
 * Singles. The update method chains a count query in front of a deferred put, so the write happens
 * only when a matching row exists.
 */
package com.solviria.eventsthatflow.data.repository.datasource.ars

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.SeminarARSInstanceEntity
import io.reactivex.Single

class ArsDataSourceLocal constructor(private val database: StorIOSQLite) {

    /**
     * The Single emits the entity that was passed in, not the put result, so callers get back
     * exactly the object they saved.
     */
    fun saveArsModel(entity: SeminarARSInstanceEntity): Single<SeminarARSInstanceEntity> {

        return database.put()
            .`object`(entity)
            .prepare()
            .asRxSingle()
            .flatMap { Single.just(entity) }
    }

    /**
     * Reads the whole table once and emits it as one list. It does not watch for later changes.
     */
    fun getSeminarArsList(): Single<List<SeminarARSInstanceEntity>> {

        return database.get()
            .listOfObjects(SeminarARSInstanceEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("SEMINAR_ARS")
                    .build()
            )
            .prepare()
            .asRxSingle()
    }

    // Writes the model only if a row with its id already exists; emits false otherwise.
    fun updateArsModelWithoutInsert(arsModel: SeminarARSInstanceEntity): Single<Boolean> {

        // Building the put Single does not write anything. It is kept as requestSingle and
        // subscribed only inside flatMap, after the count query has emitted.
        return database.put()
            .`object`(arsModel)
            .prepare()
            .asRxSingle()
            .let { requestSingle ->

                database.get()
                    .numberOfResults()
                    .withQuery(
                        Query.builder()
                            .table("SEMINAR_ARS")
                            .where("SEMINAR_ARS_ID = ?")
                            .whereArgs(arsModel.seminarARSInstanceID)
                            .build()
                    )
                    .prepare()
                    .asRxSingle()
                    .flatMap { result ->

                        return@flatMap when (result == 0) {
                            // A count of 0 means no row has this id, so the put Single is dropped
                            // without being subscribed and nothing is written.
                            true -> Single.just(false)
                            // For example, a count of 1 subscribes the put, and its result is
                            // replaced with true.
                            false -> requestSingle.map { true }
                        }
                    }
            }
    }
}
