/*
 * Saves an edited session in three stages and returns the event as freshly loaded from the remote
 * source. The event is saved first, and that save supplies the ids. The instance save and the
 * image step then run together through a zip. The event is then fetched again using the id from
 * the instance save result. The work is subscribed on a new thread and its result is delivered on
 * the Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.session

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventInstanceModelArgs
import com.solviria.eventsthatflow.domain.model.schedule.newsession.EventModelArgs
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.domain.repository.SeminarAdminRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File

class CreateEditSessionUseCase(
    private val seminarAdminRepository: SeminarAdminRepository,
    private val eventRepository: EventRepository,
) {

    /**
     * Only the flags choose the image action. isImageForRemove takes precedence over
     * isImageSelected, and the file is read only when an upload is chosen.
     */
    class EventImageModelArgs(
        var eventImageFile: File,
        var isImageForRemove: Boolean = false,
        var isImageSelected: Boolean = false
    )

    fun react(
        eventModelArgs: EventModelArgs,
        eventInstanceModelArgs: EventInstanceModelArgs,
        eventImageArgs: EventImageModelArgs
    ): Single<Event> {
        return seminarAdminRepository.editEvent(eventModelArgs).flatMap {
            // These assignments change the caller's eventInstanceModelArgs object. They must run
            // before the editEventInstance call on the next lines builds its request.
            eventInstanceModelArgs.eventId = it.eventID
            eventInstanceModelArgs.eventInstanceId = it.eventInstanceID
            // The zip waits for both the instance save and the image step. It keeps only the
            // instance SaveSuccess and drops the image result. If either one fails, the whole
            // chain fails.
            Single.zip(
                seminarAdminRepository.editEventInstance(eventInstanceModelArgs),
                getUpdateEventImageSingle(it.eventInstanceID, eventImageArgs),
                BiFunction { t1: SaveSuccess, _ -> t1 }
            )
        }.flatMap {
            // This throws if the SaveSuccess has a null id.
            eventRepository.getRemoteEvent(it.id!!)
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This always returns a Single, so the zip in react always has a second source. If both flags
     * are true, the image is deleted. If neither is true, Single.just(Unit) completes at once
     * without a repository call.
     */
    private fun getUpdateEventImageSingle(
        eventId: Long,
        eventImageArgs: EventImageModelArgs
    ) = if (eventImageArgs.isImageForRemove) {
        seminarAdminRepository.deleteEventImage(eventId)
    } else if (eventImageArgs.isImageSelected) {
        seminarAdminRepository.updateEventImage(
            eventId,
            eventImageArgs.eventImageFile
        )
    } else {
        Single.just(Unit)
    }
}
