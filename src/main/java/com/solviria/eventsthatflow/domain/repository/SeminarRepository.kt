/*
 * Provides the current seminar, its id, tracks and company seminar, reloads seminar data and
 * answers a meet-up confirmation.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel

import io.reactivex.Observable
import io.reactivex.Single

interface SeminarRepository {
   /**
    * Defaults declared on an interface are inherited by implementations and cannot be redeclared
    * there. The result arrives wrapped in RepositoryResult.
    */
   fun currentSeminar(strategy: RepositoryStrategy = RepositoryStrategy.default): Observable<RepositoryResult<Seminar>>
   fun currentSeminarId(): Observable<Long>
   fun getTrack(seminarId: Long): Observable<List<SeminarTrackModel>>
   fun getCompanySeminar(strategy: RepositoryStrategy = RepositoryStrategy.default): Observable<SeminarEntity>
   fun reloadSeminarData(seminarId: Long?): Single<Seminar>
   fun meetUpConfirmDecline(id: Long, confirm: Boolean): Observable<Boolean>
}
