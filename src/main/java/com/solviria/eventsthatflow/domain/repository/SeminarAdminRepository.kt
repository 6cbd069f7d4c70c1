/*
 * Declares the admin data operations for one event: reading an event instance and a seminar's
 * facilitators, then editing the event, its image and its instance. Results and failures arrive
 * through RxJava streams rather than return values.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.model.event.EventInstanceAdminModel
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EditEventResult
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventInstanceModelArgs
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventModelArgs

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

interface SeminarAdminRepository {

    fun getEventInstance(eventID: Long): Single<EventInstanceAdminModel>
    /**
     * This is an Observable rather than a Single, so a subscriber may receive the facilitator list
     * more than once.
     */
    fun getFacilitators(seminarId: Long): Observable<List<Facilitator>>

    fun editEvent(args: EventModelArgs): Single<EditEventResult>

    fun updateEventImage(eventID: Long, eventImageFile: File?): Single<Unit>

    fun deleteEventImage(eventID: Long): Single<Unit>

    fun editEventInstance(args: EventInstanceModelArgs): Single<SaveSuccess>
}
