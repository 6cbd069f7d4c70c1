/*
 * Finds the session to show on the home screen from the seminar's events. It keeps only events
 * whose start falls on today's date, ordered by start time. It first looks for an event whose
 * start-to-end window contains the current moment, which is reported as ongoing. If none is found,
 * it takes the first event that starts later today, which is not ongoing. If neither exists, the
 * model holds null.
 */
package com.solviria.eventsthatflow.domain.interactor.session

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.session.HomeSessionModel
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.toLocalDateTimeUTC
import com.solviria.eventsthatflow.utils.extention.toLocalDateUTC

import io.reactivex.Observable

import org.joda.time.LocalDateTime

class GetCurrentSessionUseCase(
    executor: AppExecutors,
    private val eventRepository: EventRepository
) : UseCase<HomeSessionModel, GetCurrentSessionUseCase.Params>(executor, true) {

    override fun buildUseCaseObservable(params: Params): Observable<HomeSessionModel> {
        return eventRepository.getEvents(SeminarUtils.getSeminarId(), params.strategy).map {
            val currentDateTime = LocalDateTime.now()
            val currentDate = currentDateTime.toLocalDate()
            var currentSession: Event? = null
            var isOngoing = false

            // Events with a null start are dropped here. A start's date, read as UTC, is compared
            // with the device's local date. The result is a lazy sequence, so the filter and sort
            // run again for each pass over it.
            val eventList = it.asSequence().filter { event ->
                event.startDateTime?.toLocalDateUTC() == currentDate
            }.sortedBy { event ->
                event.startDateTime!!.time
            }

            val currentTime = currentDateTime.toDateTime().millis
            // Returning to the loop label ends the scan at the first match. Because the list is
            // sorted by start, overlapping events resolve to the earliest starter. For example, at
            // 10:30 with events 9–11 and 10–12, the 9–11 event is chosen.
            run loop@{
                eventList.forEach { event ->
                    val endTime = event.endDateTime!!.toLocalDateTimeUTC().toDateTime().millis
                    val startTime = event.startDateTime!!.toLocalDateTimeUTC().toDateTime().millis
                    if (startTime <= currentTime && endTime >= currentTime) {
                        currentSession = event
                        isOngoing = true
                        return@loop
                    }
                }
            }

            // Worked example: at 13:00 with events 9–11 and 14–15, no event is ongoing, so the
            // 14–15 event is chosen and isOngoing stays false.
            if (currentSession == null) {
                currentSession = eventList.firstOrNull { event ->
                    event.startDateTime!!.toLocalDateTimeUTC().isAfter(currentDateTime)
                }
            }

            HomeSessionModel(currentSession, isOngoing)
        }
    }

    data class Params(
        val strategy: RepositoryStrategy = RepositoryStrategy.default
    )
}
