/*
 * Builds an RxJava stream of elective events for the current seminar. Without a track, it loads
 * the seminar's tracks, then all elective events, and overwrites each event's tracks with the
 * seminar's matching track data. With a track, the per-track events pass through unchanged.
 * Results are delivered on the Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.schedule

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetAllElectiveEventsUseCase(val appExecutors: AppExecutors,
                                  private val seminarRepository: SeminarRepository,
                                  private val electiveEventsRepository: EventElectiveRepository) {

    /**
     * A trackId of -1, the default, selects the all-events path, and repositoryStrategy is passed
     * only to getAllEvents on that path.
     */
    fun react(trackId: Long = -1, repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default): Observable<List<Event>> {
        val seminarId = SeminarUtils.getSeminarId()
        // The flatMap chain binds only to the else branch, so a caller-given trackId gets the
        // getByTrack results without any track replacement.
        val observable = if (trackId != -1L) electiveEventsRepository.getByTrack(SeminarUtils.getSeminarId(), trackId) else seminarRepository.getTrack(seminarId)
                .flatMap { tracks ->
                    electiveEventsRepository.getAllEvents(SeminarUtils.getSeminarId(), repositoryStrategy = repositoryStrategy)
                            .doOnNext { data ->
                                L.d("EL_SESSION_LOG: Common onNext ${data.size} ${Thread.currentThread().name}")
                            }
                            .doOnError { data ->
                                L.d("EL_SESSION_LOG: Common onError ${Thread.currentThread().name}")
                            }
                            .doOnComplete {
                                L.d("EL_SESSION_LOG: Common onComplete ${Thread.currentThread().name}")
                            }
                            .map { data ->
                                // Replace each session track with the matching seminar track, if any
                                val sessions = data.map { session ->
                                    session.tracks = session.tracks.map { sessionTrack ->
                                        tracks.firstOrNull {
                                            // Matching compares the session track's id with
                                            // seminarTrackId and takes the first hit. For example,
                                            // a session track with id 7 becomes a new Track with
                                            // seminar track 7's name and color, while an id found
                                            // in no seminar track is kept as it was.
                                            it.seminarTrackId == sessionTrack.id
                                        }?.let { track ->
                                            Track(track.seminarTrackId, track.name, track.color)
                                        } ?: sessionTrack
                                    }
                                    // The tracks are reassigned in place, so the emitted sessions
                                    // are the same objects the repository emitted.
                                    session
                                }
                                sessions
                            }
                }

        // Each subscription starts a new thread for the repository work, whichever branch was
        // chosen.
        return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
    }
}
