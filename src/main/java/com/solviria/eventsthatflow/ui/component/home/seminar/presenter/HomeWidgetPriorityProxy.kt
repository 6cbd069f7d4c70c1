/*
 * Chooses one home-screen widget for the current seminar from four kinds of item: an ARS instance,
 * a presentation, an ask-question event and a live-feed post. Each public show or hide call
 * updates one of four maps keyed by SeminarUtils.seminarId and then calls checkPriority.
 * checkPriority walks priorityOrder and passes the first type that has an entry for that id to the
 * registered PriorityChange listener, or asks it to hide the widget. Ask events and posts are
 * checked again when shown. All state lives in this singleton, and setting a listener replays the
 * current choice.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.firebase.LastPost
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.solviria.eventsthatflow.utils.sharedpreference.FirebaseSyncPrefUtil
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime

object HomeWidgetPriorityProxy {

    /**
     * Receives the result of checkPriority; showAsk and showPost also get an end time, taken from
     * isEventFresh or from the post time plus three hours.
     */
    interface PriorityChange {

        fun showArs(ars: SeminarARSInstance)

        fun showAsk(event: Event, endWidgetShow: Date)

        fun showPost(post: LastPost, endWidgetShow: Date)

        fun showPresentation(presentation: SeminarPresentationModel)

        fun hideWidget()
    }

    internal enum class Priority {
        SuperHigh, High, Medium, Low
    }

    internal enum class WidgetType {
        Ars,
        Ask,
        Post,
        Presentation
    }


    private var listener: PriorityChange? = null

    private var LOG_TAG = "HomeWidgetPriorityProxy"


    /**
     * Order of this list is the precedence: checkPriority stops at the first match, so ARS beats
     * Presentation, which beats Ask, which beats Post.
     */
    private val priorityOrder = listOf(
        Priority.SuperHigh, Priority.High, Priority.Medium,
        Priority.Low
    )
    private val prioritySettings = mapOf(
        Priority.SuperHigh to WidgetType.Ars,
        Priority.High to WidgetType.Presentation,
        Priority.Medium to WidgetType.Ask,
        Priority.Low to WidgetType.Post
    )

    /**
     * Each map holds at most one item per seminar id, so a newer show call replaces the older
     * item.
     */
    private val currentPresentation = mutableMapOf<Long, SeminarPresentationModel>()
    private val currentArses = mutableMapOf<Long, SeminarARSInstance>()
    private val currentAskEvents = mutableMapOf<Long, Event>()
    private val currentPosts = mutableMapOf<Long, LastPost>()

    private var currentItem: Any? = null

    /**
     * Points at the same mutable maps, so changes made by the show and hide methods are visible
     * here without rebuilding.
     */
    private var priorityData = mapOf<WidgetType, Map<Long, Any>>(
        WidgetType.Presentation to currentPresentation,
        WidgetType.Ars to currentArses,
        WidgetType.Ask to currentAskEvents,
        WidgetType.Post to currentPosts
    )

    fun showPresentation(presentation: SeminarPresentationModel) {
        currentPresentation[SeminarUtils.seminarId] = presentation
        checkPriority()
    }

    fun showArs(ars: SeminarARSInstance) {
        currentArses[SeminarUtils.seminarId] = ars
        checkPriority()
    }

    /**
     * A stale event removes the stored one only when the ids match, so an outdated update cannot
     * drop a different, still-fresh event.
     */
    fun showAskQuestion(event: Event) {
        isEventFresh(event, {
            currentAskEvents[SeminarUtils.seminarId] = event
            checkPriority()
        }, {
            val currentEvent = currentAskEvents[SeminarUtils.seminarId]
            if (currentEvent?.id == event.id) {
                currentAskEvents.remove(SeminarUtils.seminarId)
            }
            checkPriority()
        })
    }

    fun showLiveFeedPost(post: LastPost) {
        // Posts by the signed-in user are ignored outright, without a priority recheck.
        if (post.userId == AuthUtils.userId) return
        // An invalid post is not stored, but an earlier stored post is kept.
        if (isPostValid(post)) {
            currentPosts[SeminarUtils.seminarId] = post
        }
        checkPriority()
    }

    fun hideArs() {
        currentArses.remove(SeminarUtils.seminarId)
        checkPriority()
    }

    fun hidePresentation() {
        currentPresentation.remove(SeminarUtils.seminarId)
        checkPriority()
    }

    fun hideAsk() {
        currentAskEvents.remove(SeminarUtils.seminarId)
        checkPriority()
    }

    fun setPriorityChangeListener(listener: PriorityChange) {
        this.listener = listener
        checkPriority()
    }

    fun readPost() {
        // Records the stored post's time in millis before removing it; if no post is stored,
        // nothing is recorded.
        currentPosts[SeminarUtils.seminarId]?.time?.apply {
            FirebaseSyncPrefUtil.homeReadDate(SeminarUtils.seminarId, millis)
        }
        currentPosts.remove(SeminarUtils.seminarId)
        checkPriority()
    }

    /**
     * Does not call checkPriority, so the listener keeps its current widget until the next show,
     * hide or check call.
     */
    fun clear() {
        currentArses.clear()
        currentAskEvents.clear()
        currentPosts.clear()
        currentPresentation.clear()
    }

    /**
     * Calls function with an end time when the event has not yet ended, and isNoValid otherwise.
     * The event end is read in UTC, while today and now come from the default zone. Example: the
     * event ends today at 18:00 and it is now 12:00, so the first branch runs; an end at 11:00
     * runs isNoValid.
     */
    internal fun isEventFresh(event: Event, function: (Date) -> Unit, isNoValid: () -> Unit) {
        val eventDateTime = DateTime(event.endDateTime).withZone(DateTimeZone.UTC)
        val eventDate = eventDateTime.toLocalDate()
        val eventTime = eventDateTime.toLocalTime()
        val today = LocalDate.now()
        val now = LocalTime.now()
        if (eventDate == today && eventTime.isAfter(now)) {
            L.d(LOG_TAG, "Event for ask question not ended. $eventDateTime")
            // LocalDateTime.toDate reads the UTC wall-clock end time in the default zone.
            function(DateTime(eventDateTime).withZone(DateTimeZone.UTC).toLocalDateTime().toDate())
        } else if (eventDate.isAfter(today)) {
            L.d(LOG_TAG, "Event for ask question not for today. $eventDateTime")
            // An event on a later day keeps the widget until the end of the current day.
            function(DateTime.now().withTimeAtEndOfDay().toDate())
        } else {
            isNoValid()
        }
    }

    internal fun isPostValid(post: LastPost): Boolean {
        // Example: at 15:00 UTC a post from 11:59 has expired, while one from 12:01 has not.
        val isNotExpired = post.time.isAfter(DateTime.now(DateTimeZone.UTC).minusHours(3))
        if (isNotExpired) {
            L.d(LOG_TAG, "Last post is up to date.")
        } else {
            L.d(LOG_TAG, "Last post is expired.")
        }
        // Read state is looked up by seminar id, category and the post time in millis.
        val isPostRead = FirebaseSyncPrefUtil.isEventPostRead(
            SeminarUtils.seminarId,
            post.categoryId,
            post.time.millis
        )
        if (isPostRead) {
            L.d(LOG_TAG, "this post already read.")
        } else {
            L.d(LOG_TAG, "this post haven't been read yet.")
        }
        // All three conditions must hold; the user check repeats the guard in showLiveFeedPost so
        // that it also applies when the post is shown.
        return isNotExpired && !isPostRead && post.userId != AuthUtils.userId
    }

    /**
     * Returns after the first type with data; notify may still end up hiding the widget if that
     * item fails its show-time check.
     */
    fun checkPriority() {
        val id = SeminarUtils.seminarId
        for (priority in priorityOrder) {
            val data = priorityData[prioritySettings[priority]]
            if (data?.containsKey(id) == true) {
                notify(priority)
                L.d("SHOW widget by priority: $priority data $priorityData")
                return
            }
        }
        hideWidget()
    }

    /**
     * Walks the same order as checkPriority without re-validating, and is true only when a post is
     * the top stored item.
     */
    fun isCurrentWidgetPost(): Boolean {
        val id = SeminarUtils.seminarId
        for (priority in priorityOrder) {
            val data = priorityData[prioritySettings[priority]]
            if (data?.containsKey(id) == true) {
                return priority == Priority.Low
            }
        }
        return false
    }


    private fun hideWidget() {
        L.d(LOG_TAG, "Hide home widget.")
        listener?.hideWidget()
    }

    private fun checkCurrentWidget(item: Any, function: () -> Unit) {
        function()
    }

    private fun notify(priority: Priority) {
        when (prioritySettings[priority]) {
            WidgetType.Presentation -> {
                currentPresentation[SeminarUtils.seminarId]?.let {
                    checkCurrentWidget(it) {
                        L.d(LOG_TAG, "Show presentation widget.")
                        listener?.showPresentation(it)
                    }
                }
            }
            WidgetType.Ars -> {
                currentArses[SeminarUtils.seminarId]?.let {
                    checkCurrentWidget(it) {
                        L.d(LOG_TAG, "Show ars widget.")
                        listener?.showArs(it)
                    }
                }
            }
            // An event found stale at show time is removed and checkPriority runs again, so a
            // stored post can take its place.
            WidgetType.Ask -> {
                currentAskEvents[SeminarUtils.seminarId]?.let { event ->
                    checkCurrentWidget(event) {
                        isEventFresh(event, {
                            L.d(LOG_TAG, "Show ask quest widget.")
                            listener?.showAsk(event, it)
                        }, {
                            val currentEvent = currentAskEvents[SeminarUtils.seminarId]
                            if (currentEvent?.id == event.id) {
                                currentAskEvents.remove(SeminarUtils.seminarId)
                                L.d(LOG_TAG, "Remove ask question event and check for another .")
                                checkPriority()
                            }
                        })
                    }

                }
            }
            WidgetType.Post -> {
                currentPosts[SeminarUtils.seminarId]?.let { post ->
                    checkCurrentWidget(post) {
                        L.d(LOG_TAG, "Show last post widget.")
                        listener?.apply {
                            // Rechecks expiry and read state at show time; an invalid post stays
                            // stored and the widget is hidden.
                            if (isPostValid(post))
                                // The end time is the post time in the default zone plus three
                                // hours, the same window that isPostValid uses.
                                showPost(post, post.time.withZone(DateTimeZone.getDefault()).plusHours(3).toDate())
                            else
                                hideWidget()
                        }
                    }
                }
            }
            // Needed because the map lookup returns a nullable type.
            null -> {}
        }
    }

}
