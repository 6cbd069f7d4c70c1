/*
 * Fetches elective events from SeminarApiService and unwraps returnValue from each response. A
 * null returnValue makes the !! throw inside map, and the exception reaches subscribers as the
 * Single's error.
 */
package com.solviria.eventsthatflow.data.repository.datasource.eventelective

import com.solviria.eventsthatflow.data.api.model.EventElectiveItemModelApi
import com.solviria.eventsthatflow.data.api.model.EventModelApi
import com.solviria.eventsthatflow.data.api.request.UnRegisterToElectiveEventsParameters
import com.solviria.eventsthatflow.data.api.service.SeminarApiService

import io.reactivex.Single

class EventElectiveRemoteDataStore (private val seminarApiService: SeminarApiService) {

    fun getAllEvents(seminarId: Long): Single<List<EventElectiveItemModelApi>> = seminarApiService.getElectives(seminarId).map { it.returnValue!!.items }

    /**
     * Uses the same endpoint as getAllEvents but filters it to one track, which is sent as a
     * one-element list.
     */
    fun getElectiveByTrack(seminarId: Long, track: Long): Single<List<EventElectiveItemModelApi>> = seminarApiService.getElectives(seminarId, listOf(track)).map { it.returnValue!!.items }

    fun getFullEventModel(eventId: Long): Single<EventModelApi> = seminarApiService.getEvent(eventId).map { it.returnValue!!}

    /**
     * toWaitList is negated before the call, so a wait-list request (true) passes false to
     * registerToElectiveEvent.
     */
    fun register(eventId: Long, toWaitList: Boolean): Single<EventElectiveItemModelApi> = seminarApiService.registerToElectiveEvent(eventId, !toWaitList).map { it.returnValue!!.eventElectiveItem }

    fun unregister(eventId: Long): Single<EventElectiveItemModelApi> = seminarApiService.unregisterElectiveEvent(UnRegisterToElectiveEventsParameters(eventId)).map { it.returnValue!!.eventElectiveItem }

}
