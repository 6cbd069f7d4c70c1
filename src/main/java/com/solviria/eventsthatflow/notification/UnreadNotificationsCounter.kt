/*
 * The count lives in a BehaviorSubject starting at 0, so each badge receives the current value
 * when it subscribes and every change after that.
 */
package com.solviria.eventsthatflow.notification

import io.reactivex.subjects.BehaviorSubject

/**
 * The number of unread notifications the badges show. It is set from the count the server gives
 * and lowered as notifications are read; logging out resets it.
 */
object UnreadNotificationsCounter {

    val totalCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    fun setTotalCount(count: Int) {
        totalCountSubject.onNext(count)
    }

    fun readNotifications(count: Int) {
        // Never goes below 0: with 3 unread, reading 5 gives 0.
        totalCountSubject.onNext(((totalCountSubject.value ?: 0) - count).coerceAtLeast(0))
    }

    fun release() {
        totalCountSubject.onNext(0)
    }
}
