/*
 * Tracks which live-polling ARS instances of a seminar count as active and pushes the most recent
 * one to registered listeners. initialize stores the seminar id and evaluates either a preloaded
 * list or the locally stored one. On its first call it also subscribes to repository streams for
 * added and changed instances, and each relevant emission re-reads the local list. processArsList
 * keeps the instances that pass ArsFilter in activeArsList and notifies each subscriber of either
 * the newest one or of none. getActiveById and getAssessmentIntent only read activeArsList, so
 * their answers reflect the last evaluation.
 */
package com.solviria.eventsthatflow.domain.utils

import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.repository.ars.ArsRepository
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.model.AssessmentConfig
import com.solviria.eventsthatflow.ui.component.material.livepolling.LivePollingAssessmentFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.KoinComponent
import org.koin.core.inject

class LivePollingArsManager private constructor() : KoinComponent {

    private val arsRepository: ArsRepository by inject()
    /**
     * Ensures the repository streams are subscribed at most once; the streams stay bound to the
     * seminar id given on that first call.
     */
    private var isActive: Boolean = false


    private var seminarId: Long = -1
    private var activeArsList: List<SeminarARSInstance> = emptyList()

    private val subscribers = HashSet<ActiveArsUpdateListener>()

    /**
     * Entries in activeArsList passed ArsFilter, so lastSentDate is non-null here. The 20-minute
     * window is checked again against the current time, because the list may be stale. For
     * example, an instance sent at minute 600 (10:00 UTC) is returned at 10:15 (diff 15) but not
     * at 10:25 (diff 25).
     */
    fun getActiveById(seminarArsInstanceId: Long): SeminarARSInstance? {
        val today = DateTime.now(DateTimeZone.UTC)
        return activeArsList.find { it.seminarARSInstanceID == seminarArsInstanceId }?.let { instance ->
            instance.lastSentDate!!.let { lastSent ->
                if (DateUtils.isSameDay(lastSent.toDate(), today.toDate()).and(
                        today.minuteOfDay().get() - lastSent.minuteOfDay().get() <= 20
                    )
                ) {
                    instance
                } else {
                    null
                }
            }
        }
    }

    /**
     * Only an active by-question instance for this question set opens the live-polling screen.
     * Otherwise it falls back to a plain assessment with the caller's eventId and color, so the
     * result is never null in practice.
     */
    fun getAssessmentIntent(questionSetId: Long, eventId: Long? = null, color: Int): MainNavigationFragment? {
        return activeArsList
            .find { instance -> instance.byQuestion == true && instance.questionSetID == questionSetId }
            ?.let { singleArsInstance ->
                LivePollingAssessmentFragment
                    .newInstance(seminarId, questionSetId, singleArsInstance.seminarARSInstanceID.toString(), singleArsInstance.eventID, singleArsInstance.name)
            } ?: AssessmentFragment.newInstance(
            questionSetId,
            null,
            eventId,
            AssessmentConfig(false, color)
        )
    }

    fun initialize(
        seminarId: Long,
        preLoadedArsList: List<SeminarARSInstance> = emptyList()
    ) {
        this.seminarId = seminarId
        // Runs before the isActive guard, so every call re-evaluates and notifies subscribers even
        // when the streams are already running.
        checkActiveArs(preLoadedArsList)
        if (isActive) return
        isActive = true
        initializeListener()
    }

    fun addSubscriber(subscriber: ActiveArsUpdateListener) {
        this.subscribers.add(subscriber)
    }

    fun removeSubscriber(subscriber: ActiveArsUpdateListener) {
        this.subscribers.remove(subscriber)
    }

    private fun initializeListener() {
        //check arsInstance added to the seminar
        arsRepository
            .getArsListAddListener(seminarId)
            .flatMap {
                // The fetched value is discarded; each completion just triggers checkActiveArs,
                // which rereads the local list.
                arsRepository.getLatestArs(seminarId).toFlowable()
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { L.e(it) },
                onNext = {
                    checkActiveArs()
                }
            )

        //check arsInstance updated
        arsRepository.getArsListChangeListener(seminarId)
            .flatMap { arsRepository.updateArsModel(it).toFlowable() }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { L.e(it) },
                onNext = {
                    if (it) {
                        // Re-check only when updateArsModel reports true.
                        checkActiveArs()
                    }
                }
            )
    }


    private fun checkActiveArs(
        preLoadedArsList: List<SeminarARSInstance> = emptyList()
    ) {
        // A non-empty preloaded list bypasses the local store; an empty one means reading
        // getLocalArsList off the main thread and processing it on the main thread.
        if (preLoadedArsList.isNotEmpty()) {
            processArsList(preLoadedArsList)
            return
        }
        arsRepository
            .getLocalArsList()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { L.e(it) },
                onSuccess = {
                    processArsList(it)
                }
            )
    }

    private fun processArsList(arsList: List<SeminarARSInstance>) {
        // Replaced wholesale on each evaluation, even when the result is empty.
        activeArsList = arsList.filter { arsInstance ->
            ArsFilter.filter(arsInstance)
        }
        if (activeArsList.isNotEmpty()) {
            // Newest lastSentDate first; only that instance is sent. sortedByDescending returns a
            // copy, so activeArsList keeps its order.
            activeArsList
                .sortedByDescending { it.lastSentDate }
                .let { notifyArsExist(it.first()) }
        } else {
            notifyAryEmpty()
        }
    }

    private fun notifyAryEmpty() {
        subscribers.forEach { it.noActiveArs() }
    }

    private fun notifyArsExist(arsInstance: SeminarARSInstance) {
        subscribers.forEach {
            it.processActiveArs(arsInstance)
        }
    }

    interface ActiveArsUpdateListener {
        fun processActiveArs(arsInstance: SeminarARSInstance)
        fun noActiveArs()
    }

    object ArsFilter {
        /**
         * Open instances only. For example, sent at minute 100 and checked at minute 125 gives 25
         * > 20, so false. A null lastSentDate or a different UTC day also gives false.
         */
        fun filter(ars: SeminarARSInstance): Boolean {
            val today: DateTime = DateTime.now(DateTimeZone.UTC)
            if (ars.closedDate != null) return false
            return ars.lastSentDate?.let { lastSent ->
                if (DateUtils.isSameDay(lastSent.toDate(), today.toDate())) {
                    today.minuteOfDay().get() - lastSent.minuteOfDay().get() <= 20
                } else {
                    false
                }
            } ?: false
        }
    }

    companion object {
        private var instance: LivePollingArsManager? = null
        /**
         * Lazily creates the single shared instance on first access.
         */
        fun getInstance(): LivePollingArsManager {
            if (instance == null) {
                instance = LivePollingArsManager()
            }
            return instance!!
        }
    }


}
