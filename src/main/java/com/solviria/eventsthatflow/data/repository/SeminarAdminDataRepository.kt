/*
 * Sends seminar admin work to a remote data source and converts between domain and API models on
 * the way. Reads map API results to domain models through the mapper objects. Edits map domain
 * arguments to API models before the call, and the image calls pass straight through. Everything
 * goes to the remote source; nothing is stored locally.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.EditEventApiResultMapper
import com.solviria.eventsthatflow.data.api.mapper.EventApiModelMapper
import com.solviria.eventsthatflow.data.api.mapper.EventInstanceAdminModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.EventInstanceApiModelMapper
import com.solviria.eventsthatflow.data.api.mapper.FacilitatorModelApiMapper
import com.solviria.eventsthatflow.data.repository.datasource.seminaradmin.SeminarAdminRemoteDataSource
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.model.event.EventInstanceAdminModel
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EditEventResult
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventInstanceModelArgs
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventModelArgs
import com.solviria.eventsthatflow.domain.repository.SeminarAdminRepository

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

class SeminarAdminDataRepository(
        private val remoteDataSource: SeminarAdminRemoteDataSource
) : SeminarAdminRepository {

    /**
     * The remote Single of facilitators is mapped item by item and turned into an Observable that
     * emits the whole list once and then completes.
     */
    override fun getFacilitators(seminarId: Long): Observable<List<Facilitator>> {
        return remoteDataSource.getFacilitators(seminarId)
                .map { list -> list.map { FacilitatorModelApiMapper.mapToDomain(it) } }
                .toObservable()
    }

    override fun editEvent(args: EventModelArgs): Single<EditEventResult> {
        // EventApiModelMapper.map runs when editEvent is called, before subscription, so a mapping
        // exception is thrown to the caller and does not arrive through onError.
        return remoteDataSource.editEvent(EventApiModelMapper.map(args))
                .map { EditEventApiResultMapper.map(it) }
    }

    /**
     * The result becomes a SaveSuccess carrying the id of the nested saveSuccess, or a null id
     * when that part is null.
     */
    override fun editEventInstance(args: EventInstanceModelArgs): Single<SaveSuccess> {
        return remoteDataSource.editEventInstance(EventInstanceApiModelMapper.map(args))
                .map { SaveSuccess(it.saveSuccess?.id) }
    }

    override fun updateEventImage(eventID: Long, eventImageFile: File?): Single<Unit> {
        // The !! throws NullPointerException at call time when the file is null, before any Single
        // exists, so that error never arrives through onError.
        return remoteDataSource.updateEventImages(eventID, eventImageFile!!)
    }

    override fun deleteEventImage(eventID: Long): Single<Unit> {
        return remoteDataSource.deleteEventImage(eventID)
    }

    override fun getEventInstance(eventID: Long): Single<EventInstanceAdminModel> {
        return remoteDataSource.getEventInstance(eventID)
                .map { EventInstanceAdminModelApiMapper.mapToDomain(it) }
    }
}
