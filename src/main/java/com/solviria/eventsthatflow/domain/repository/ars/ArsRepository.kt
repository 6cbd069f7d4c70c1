/*
 * Declares how ARS data for a seminar is read and written as RxJava streams, pairing one-shot
 * Single lookups and updates with Observable and Flowable streams that can keep emitting ArsModel
 * values.
 */
package com.solviria.eventsthatflow.domain.repository.ars

import com.pushtorefresh.storio3.Optional
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.ars.ArsModel
import com.solviria.eventsthatflow.domain.model.ars.QuestionSetMetaModel

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface ArsRepository {

    fun getLocalArsList(): Single<List<SeminarARSInstance>>
    fun getArsWithUpdateListener(seminarId: Long, arsId: String): Observable<ArsModel>
    fun getArsListAddListener(seminarId: Long) : Flowable<ArsModel>
    fun getArsListChangeListener(seminarId: Long) : Flowable<ArsModel>
    /**
     * The result is wrapped in a storio3 Optional, so the Single can succeed even when no metadata
     * is present.
     */
    fun getArsMetadataById(seminarId: Long, arsInstanceId: String): Single<Optional<QuestionSetMetaModel>>
    fun getLatestArs(seminarId: Long): Single<SeminarARSInstance>
    fun updateArsModel(arsModel: ArsModel): Single<Boolean>
}
