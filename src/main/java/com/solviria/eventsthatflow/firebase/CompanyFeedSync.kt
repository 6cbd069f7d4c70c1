/*
 * subscribe attaches feedValueListener to the company's feed node in Firebase. Each change is
 * parsed into a LastPost and published, and a post by another user that is newer than the stored
 * read date starts a server request whose companyFeedCount goes into newFeedPostsCount.
 * updateSyncDate marks the feed read, and release resets every subject and detaches the listener.
 * The outputs are BehaviorSubjects, so a late observer gets the latest value at once.
 */
package com.solviria.eventsthatflow.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.solviria.eventsthatflow.utils.sharedpreference.FirebaseSyncPrefUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The company feed's counterpart of EventFeedSync: listens to synccompany/<company>/feed and counts
 * the company posts made since the user last read the company feed.
 */
object CompanyFeedSync : FeedSync, KoinComponent {
    /**
     * Keeps subscribe from attaching the listener twice; only release clears it.
     */
    private var isSubscribe = false

    private val seminarApiService: SeminarApiService by inject()
    private val executors: AppExecutors by inject()

    private var reference: DatabaseReference? = null

    /**
     * Holds in-flight count requests. release replaces it after disposing it, because a disposed
     * CompositeDisposable would dispose each later request as soon as it is added.
     */
    private var disposer = CompositeDisposable()

    override val newFeedPost: BehaviorSubject<LastPost> by lazy { BehaviorSubject.create<LastPost>() }

    override val newFeedPostsCount: BehaviorSubject<Int> by lazy { BehaviorSubject.createDefault(0) }

    override val newFeedPostsCountForCategories: BehaviorSubject<List<FeedsByCategory>> by lazy {
        BehaviorSubject.create<List<FeedsByCategory>>()
    }

    private val feedValueListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            L.e(error)
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val post = dataSnapshot.parseLastPost() ?: return
            newFeedPost.onNext(post)
            // The user's own posts never raise the count.
            if (post.userId != AuthUtils.getUserId() && post.time.isAfter(getLastCompanyFeedSyncDate())) {
                // The server counts from the stored read date, sent as the ISO-8601 text of that
                // UTC DateTime.
                doOffsetRequest(getLastCompanyFeedSyncDate().toString())
            }
        }
    }

    fun getNewFeedPost(): Observable<LastPost> = newFeedPost

    fun subscribe() {
        // Repeated calls attach one listener only. With no company id the flag stays false, so a
        // later call tries again.
        if (isSubscribe) return
        val companyId = SeminarUtils.getCompanyId()
        // Without a company there is no company feed to follow.
        if (companyId.isNullOrEmpty()) return
        reference = FirebaseHelper.database.reference
            .child(FirebaseConstants.NODE_SYNCCOMPANY)
            .child(companyId)
            .child(FirebaseConstants.NODE_FEED)
            .apply { addValueEventListener(feedValueListener) }
        isSubscribe = true
    }

    /**
     * The counts drop to 0 at once and the current UTC millis are stored, so later posts are
     * compared against this moment.
     */
    override fun updateSyncDate(category: Long?) {
        newFeedPostsCount.onNext(0)
        newFeedPostsCountForCategories.onNext(listOf(FeedsByCategory(category, 0)))
        FirebaseSyncPrefUtil.setCompanyFeedUpdateDate(category, DateTime.now().withZone(DateTimeZone.UTC).millis)
    }

    override fun updateLastFeedUpdateDate() {
        FirebaseSyncPrefUtil.updateCompanyFeedDate(null)
        subscribe()
    }

    override fun release() {
        newFeedPostsCount.onNext(0)
        // The placeholder LastPost built from -1, the current time and null replaces the last real
        // post, so observers do not keep one from before release.
        newFeedPost.onNext(LastPost(-1, DateTime(), null))
        newFeedPostsCountForCategories.onNext(emptyList())

        disposer.disposeIfNeeded()
        disposer = CompositeDisposable()

        reference?.removeEventListener(feedValueListener)
        reference = null
        // Clearing the flag lets a later subscribe attach again, reading the company id afresh.
        isSubscribe = false
    }

    /**
     * Returns the stored read time in UTC. When none is stored, it calls updateSyncDate, which
     * also zeroes the counts, and returns now.
     */
    private fun getLastCompanyFeedSyncDate(): DateTime {
        val timestamp = FirebaseSyncPrefUtil.getLastCompanyFeedUpdateDate(null)
        // As for the event feed, a first post does not count the whole feed history.
        return if (timestamp == null) {
            updateSyncDate(null)
            DateTime.now().withZone(DateTimeZone.UTC)
        } else {
            DateTime(timestamp).withZone(DateTimeZone.UTC)
        }
    }

    private fun doOffsetRequest(date: String) {
        // Each request joins disposer so release can cancel it; on error the count keeps its last
        // value.
        disposer += seminarApiService.getFeedOffset(SeminarUtils.getSeminarId(), fromDateCompany = date)
            .toObservable()
            .addSchedulers(executors)
            .map { it.returnValue!! }
            .subscribe({ newFeedPostsCount.onNext(it.companyFeedCount) }, { L.e(it) })
    }
}
