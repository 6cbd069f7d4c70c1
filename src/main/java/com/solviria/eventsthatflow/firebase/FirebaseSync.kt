/*
 * Coordinates background sync for the current seminar: it restarts the event and company feed
 * syncs, sums their unread counts into notificationCount and watches the menu modified date in the
 * realtime database. When that date moves past the one stored in preferences, it reloads the
 * seminar and then notifies every registered SyncCallback. subscribe rebinds everything to the
 * current seminar id, and clear tears it down, disposing pending reloads and forgetting the stored
 * date.
 */
package com.solviria.eventsthatflow.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.PrefsUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import org.koin.core.KoinComponent
import org.koin.core.inject

object FirebaseSync : KoinComponent {

    private val getSeminarUseCase: GetCurrentSeminarUseCase by inject()

    const val PREF_LAST_MENU_UPDATE_DATE = "LAST_MENU_UPDATE_DATE"

    private val subscribers: MutableList<SyncCallback> = mutableListOf()

    private var disposable: CompositeDisposable = CompositeDisposable()
    /**
     * combineLatest emits only once both feed subjects hold a value, then the sum on every change;
     * counts 3 and 2 give 5.
     */
    val notificationCount: Observable<Int> = Observable.combineLatest(
        EventFeedSync.newFeedPostsCount,
        CompanyFeedSync.newFeedPostsCount,
        BiFunction { count, count2 -> count + count2 })

    /**
     * Points at sync/<seminarId>/menu/modifieddate; the seminar id is read when the reference is
     * built, so subscribe rebuilds it to follow a seminar change.
     */
    private var firebaeMenuSyncReference: DatabaseReference =
        FirebaseHelper.database.reference.child(FirebaseConstants.NODE_SYNC)
            .child(SeminarUtils.getSeminarId().toString()).child(FirebaseConstants.NODE_MENU)
            .child(FirebaseConstants.NODE_FEED_MODIFIEDDATE)

    interface SyncCallback {
        fun onMenuChange()
    }

    fun addSubscribe(listener: SyncCallback) {
        subscribers.add(listener)
    }

    fun removeSubscribe(listener: SyncCallback) {
        subscribers.remove(listener)
    }

    fun clear() {
        disposable.disposeIfNeeded()
        EventFeedSync.release()
        CompanyFeedSync.release()

        firebaeMenuSyncReference.removeEventListener(menuListener)

        // With the stored date gone, the next snapshot is treated as a first launch and triggers
        // no reload.
        PrefsUtils.getPrefs().edit().remove(PREF_LAST_MENU_UPDATE_DATE).apply()
    }

    private val menuListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            L.e(error)
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                // A missing or unparsable value throws here and is caught below, so no reload
                // happens.
                val dateTime =
                    DateTime(snapshot.getValue(String::class.java)).withZone(DateTimeZone.UTC)
                var isNeedReloadMenu = false
                // -1 means no date has been stored yet.
                if (PrefsUtils.getPrefs().getLong(PREF_LAST_MENU_UPDATE_DATE, -1L) == -1L) {
                    // store to pref and no needs rebuild menu because it is first launch.
                    PrefsUtils.getPrefs().edit().putLong(PREF_LAST_MENU_UPDATE_DATE, dateTime.millis)
                        .apply()
                } else {
                    val lastLoadedDate =
                        DateTime(PrefsUtils.getPrefs().getLong(PREF_LAST_MENU_UPDATE_DATE, -1L))
                            .withZone(DateTimeZone.UTC)
                    // Only a strictly later server date reloads; an equal date leaves the menu as
                    // it is.
                    isNeedReloadMenu = dateTime.isAfter(lastLoadedDate)
                }

                if (isNeedReloadMenu) {
                    val user =
                        GetCurrentSeminarUseCase.Params(forceUpdate = true)

                    // Callbacks run only when the reload emits; errors are only logged.
                    val seminarReloading =
                            getSeminarUseCase.react(user)
                        .subscribe({

                            for (callback in subscribers) {
                                callback.onMenuChange()
                            }
                        }, { error ->
                            L.e("Something went wrong during reload seminar for rebuild menu.")
                            L.e(error)
                        })

                    // Kept in the composite so subscribe and clear can cancel an unfinished
                    // reload.
                    disposable.plusAssign(seminarReloading)
                }
            } catch (e: Exception) {
                L.e("Something went wrong during parse date time $snapshot")
                L.e(e)
            }
        }
    }

    /**
     * Runs after the property initializers above, so menuListener already exists when subscribe
     * registers it.
     */
    init {
        subscribe()
    }

    private fun subscribeMenuSync() {

        firebaeMenuSyncReference.addValueEventListener(menuListener)
    }

    /**
     * Call this method when user open a app.
     */
    fun subscribe() {
        disposable.disposeIfNeeded()
        disposable = CompositeDisposable()

        // The listener must come off the old node before the reference is replaced, or the old
        // seminar's changes would still trigger reloads.
        firebaeMenuSyncReference.removeEventListener(menuListener)
        firebaeMenuSyncReference = FirebaseHelper.database.reference.child(FirebaseConstants.NODE_SYNC)
            .child(SeminarUtils.getSeminarId().toString()).child(FirebaseConstants.NODE_MENU)
            .child(FirebaseConstants.NODE_FEED_MODIFIEDDATE)

        // Each feed sync is released before it subscribes again, so repeated calls start from a
        // released state.
        EventFeedSync.release()
        EventFeedSync.subscribe()

        CompanyFeedSync.release()
        CompanyFeedSync.subscribe()

        subscribeMenuSync()
    }

    fun updateLastFeedUpdateDate() {
        EventFeedSync.updateLastFeedUpdateDate()
        CompanyFeedSync.updateLastFeedUpdateDate()
    }
}

/**
 * Builds a LastPost from a feed snapshot's children: startedbyuserid and modifieddate are
 * required, and activityfeedcategoryid is optional. For example, children holding 42, a parsable
 * date and no category give LastPost(42, date, null); without a date the result is null.
 */
fun DataSnapshot.parseLastPost(): LastPost? {

    var startedByUserId: Long = -1L
    var modifiedDate: DateTime? = null
    var activityFeedCategoryId: Long? = null

    try {
        this.children.forEach { child ->

            val key = child.key ?: return@forEach

            when (key) {
                FirebaseConstants.NODE_FEED_STARTEDBYUSERID -> {
                    // A non-Long value throws and is logged below; fields already read stay set
                    // and the remaining children are not read.
                    startedByUserId = child.value as Long
                }
                FirebaseConstants.NODE_FEED_MODIFIEDDATE -> {
                    modifiedDate = ISODateTimeFormat.dateTime()
                        .withZone(DateTimeZone.UTC)
                        .parseDateTime(child.value as String)
                }
                FirebaseConstants.NODE_FEED_ACTIVITYFEEDCATEGORYID -> {
                    activityFeedCategoryId = child.value as? Long
                }
            }
        }
    } catch (e: Exception) {
        L.e(e)
    }

    if (startedByUserId != -1L && modifiedDate != null)
        return LastPost(
            userId = startedByUserId,
            time = modifiedDate!!,
            categoryId = activityFeedCategoryId
        )

    return null
}
