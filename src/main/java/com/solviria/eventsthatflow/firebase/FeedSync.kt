/*
 * Contract for a feed source exposing replayed unread counts and the newest post, with calls to
 * mark feeds seen and to release.
 */
package com.solviria.eventsthatflow.firebase

import io.reactivex.subjects.BehaviorSubject

interface FeedSync {

    val newFeedPostsCount: BehaviorSubject<Int>
    val newFeedPostsCountForCategories: BehaviorSubject<List<FeedsByCategory>>
    val newFeedPost: BehaviorSubject<LastPost>

    fun updateSyncDate(category: Long?)
    fun updateLastFeedUpdateDate()
    fun release()
}
