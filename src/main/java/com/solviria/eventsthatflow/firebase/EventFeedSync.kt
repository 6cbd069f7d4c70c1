package com.solviria.eventsthatflow.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.data.api.model.GetSeminarRecentCountersByCategoriesArgs
import com.solviria.eventsthatflow.data.api.model.GetSeminarRecentCountersByCategoryArgs
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.solviria.eventsthatflow.utils.sharedpreference.FirebaseSyncPrefUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.KoinComponent
import org.koin.core.inject

object EventFeedSync : FeedSync, KoinComponent {
    private var isSubscribe = false

    private val seminarApiService: SeminarApiService by inject()
    private val executors: AppExecutors by inject()

    private var firebaeFeedSyncReference: DatabaseReference = getReference()

    private var disposer = CompositeDisposable()

    private val cache = mutableMapOf<Long, Int>()

    override val newFeedPost: BehaviorSubject<LastPost> by lazy {
        BehaviorSubject.create<LastPost>().apply {
            filter { it.userId > 0 }
        }
    }

    override val newFeedPostsCount: BehaviorSubject<Int> by lazy {
        BehaviorSubject.createDefault(0)
    }

    override val newFeedPostsCountForCategories: BehaviorSubject<List<FeedsByCategory>> by lazy {
        BehaviorSubject.create<List<FeedsByCategory>>()
    }

    private val feedValueListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            L.e(error)
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val post = dataSnapshot.parseLastPost()
            if (post != null) {
                newFeedPost.onNext(post)
                checkOffset(post)
            }
        }
    }

    /**
     * The listener is attached the first time this object is touched, so any use of it starts the
     * sync when the event menu is visible.
     */
    init {
        subscribe()
    }

    override fun updateSyncDate(categoryId: Long?) {
        // Counts for the general feed (null category) are kept under key -1. The total drops by
        // what this category contributed, e.g. a total of 7 with 3 cached for this category
        // becomes 4.
        val toExtract = cache[categoryId ?: -1] ?: 0
        newFeedPostsCount.onNext((newFeedPostsCount.value ?: 0) - toExtract)

        if (toExtract != 0) {
            cache[categoryId ?: -1] = 0
        }

        // Only this category is published, with a count of zero, so observers can clear its badge.
        newFeedPostsCountForCategories.onNext(listOf(FeedsByCategory(categoryId, 0)))

        val now = DateTime.now().withZone(DateTimeZone.UTC)
        FirebaseSyncPrefUtil.setEventFeedUpdateDate(SeminarUtils.getSeminarId(), categoryId, now.millis)
    }

    override fun release() {
        cache.clear()

        newFeedPostsCount.onNext(0)
        // userId -1 marks an empty post after release.
        newFeedPost.onNext(LastPost(-1, DateTime(), 0))
        newFeedPostsCountForCategories.onNext(emptyList())

        disposer.disposeIfNeeded()
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed for later requests.
        disposer = CompositeDisposable()

        firebaeFeedSyncReference.removeEventListener(feedValueListener)

        isSubscribe = false
    }

    override fun updateLastFeedUpdateDate() {
        FirebaseSyncPrefUtil.updateDate(SeminarUtils.getSeminarId(), null)
        getCategories().forEach {
            FirebaseSyncPrefUtil.updateDate(SeminarUtils.getSeminarId(), it)
        }

        subscribe()
    }

    private fun getLastEventFeedUpdateDate(eventFeedCategoryId: Long?): Long? = FirebaseSyncPrefUtil.getLastEventFeedUpdateDate(SeminarUtils.getSeminarId(), eventFeedCategoryId)

    fun getLastEventFeedSyncDate(eventFeedCategoryId: Long?): DateTime {
        val timestamp = getLastEventFeedUpdateDate(eventFeedCategoryId)
        // When no date is stored, now is saved as the sync date, so a first post does not count
        // the whole feed history.
        return if (timestamp == null) {
            updateSyncDate(eventFeedCategoryId)
            DateTime.now().withZone(DateTimeZone.UTC)
        } else {
            DateTime(timestamp).withZone(DateTimeZone.UTC)
        }
    }

    fun subscribe() {
        // This guard stops the same listener from being added twice.
        if (isSubscribe) return

        // When the event menu is hidden, isSubscribe stays false so a later call can still
        // subscribe.
        if (!AuthUtils.isEventMenuHidden()) {
            // The path is rebuilt from the current seminar id before attaching.
            firebaeFeedSyncReference = getReference()
            subscribeEventFeedSync()
            isSubscribe = true
        }
    }

    private fun checkOffset(post: LastPost) {
        // The user's own posts never raise the new-post counts.
        if (post.userId == AuthUtils.getUserId()) return

        val categories = getCategories()
        if (categories.isEmpty()) {
            checkJustFeedOffset(post)
        } else {
            checkOffsetForCategories(categories, post.time)
        }
    }

    // Category ids are taken from the second "_"-separated part of the event feed wheel codes
    private fun getCategories(): MutableList<Long> {
        // This reads wheels whose parent is the event feed. Codes without a numeric second part
        // are dropped.
        return (WheelMemoryCache.wheels
                .filter { it.parentCode == "EVENT_FEED_IPHONE" }
                .map { it.code.split("_").getOrNull(1)?.toLongOrNull() }).filterNotNull().toMutableList()
    }

    private fun checkJustFeedOffset(post: LastPost) {
        val offset = getLastEventFeedSyncDate(post.categoryId)

        // Milliseconds are zeroed so a post in the same second as the last sync is not counted as
        // new.
        if (post.time.withMillisOfSecond(0).isAfter(offset.withMillisOfSecond(0))) {
            doOffsetRequest(offset.toString())
        }
    }

    private fun subscribeEventFeedSync() {
        firebaeFeedSyncReference.addValueEventListener(feedValueListener)
    }

    private fun getReference(): DatabaseReference {
        return FirebaseHelper.database.reference
            .child("sync")
            .child(SeminarUtils.getSeminarId().toString())
            .child("feed")
    }

    private fun checkOffsetForCategories(feedCategories: List<Long>, lastPostDate: DateTime) {
        val pairs = mutableListOf<GetSeminarRecentCountersByCategoryArgs>()
        val offset = getLastEventFeedSyncDate(null)

        // A null category asks for the general feed count. Only feeds synced before the post are
        // queried.
        if (offset.isBefore(lastPostDate)) {
            pairs.add(GetSeminarRecentCountersByCategoryArgs(null, offset.toString()))
        }

        feedCategories.forEach {
            val offset = getLastEventFeedSyncDate(it)
            if (offset.isBefore(lastPostDate)) {
                pairs.add(GetSeminarRecentCountersByCategoryArgs(it, offset.toString()))
            }
        }

        val disposable = seminarApiService.getFeedOffset(GetSeminarRecentCountersByCategoriesArgs(SeminarUtils.getSeminarId(), pairs))
            .map { it.returnValue!!.evetnCategories }
            .toObservable()
            .addSchedulers(executors)
            .subscribe(
                { feeds ->
                    val result = mutableListOf<FeedsByCategory>()
                    feeds.forEach {
                        // Per-category counts are cached so updateSyncDate can subtract them from
                        // the total when that category is read.
                        cache[it.feedCategoryID ?: -1] = it.count
                        result.add(FeedsByCategory(it.feedCategoryID, it.count))
                    }

                    // The total replaces the previous value and is the sum of the returned
                    // categories only.
                    newFeedPostsCount.onNext(feeds.sumBy { it.count })
                    newFeedPostsCountForCategories.onNext(result)
                },
                { L.e(it) }
            )
        // This is tracked so release() cancels requests still in flight.
        disposer += disposable
    }

    private fun doOffsetRequest(date: String) {
        val disposable = seminarApiService.getFeedOffset(SeminarUtils.getSeminarId(), date)
            .toObservable()
            .addSchedulers(executors)
            .map { it.returnValue!! }
            .subscribe(
                { result ->
                    cache[-1] = result.feedCount
                    // With no categories, the whole count belongs to key -1, matching
                    // updateSyncDate(null).
                    newFeedPostsCount.onNext(result.feedCount)
                },
                { L.e(it) }
            )
        disposer += disposable
    }
}
