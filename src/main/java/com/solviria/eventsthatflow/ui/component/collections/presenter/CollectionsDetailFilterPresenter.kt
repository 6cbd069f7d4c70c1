/*
 * Builds the option lists for a collection's filter screen. It loads activities, either for one
 * catalog or for the current seminar. It then fetches each activity's topics and attaches them,
 * and derives the distinct activity types and topics into a FilterData. The work runs on the io
 * scheduler and the result goes to the view on the main thread, while errors are only logged. The
 * subscription is added to the presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.collections.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.ui.component.collections.model.FilterData
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionsDetailFilterView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.containsWhere

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.koin.core.inject

class CollectionsDetailFilterPresenter(view: CollectionsDetailFilterView)
    : BasePresenter<CollectionsDetailFilterView>(view), KoinComponent {

    private val repository: CatalogRepository by inject()

    fun loadFilterData(catalogId: Long) {
        // The same parallel strategy is passed to whichever of the two load calls is chosen below.
        val strategy = RepositoryStrategy.Builder()
                .parallel()
                .build()
        // A catalogId of -1 selects all activities of the current seminar instead of a single
        // catalog.
        disposables += if (catalogId != -1L) {
            repository.getCatalog(catalogId, strategy)
        } else {
            repository.getActivities(strategy, SeminarUtils.seminarId)
        }.concatMap { activities ->
            val topicObservables = activities.map { activity -> repository.getTopics(activity.activityID) }
            // zipped results come back in the same order as the activities
            Observable.zip(topicObservables, { topics ->

                activities.forEachIndexed { index, activity ->
                    activity.topics = (topics[index] as? List<TagCloud>) ?: emptyList()
                }

                // Activities come back with their topics set, and a topic result that is not a
                // List leaves an empty list.
                return@zip activities
            })
        }.map { items ->

            return@map FilterData().apply {
                activities = items
                // Null or blank types are dropped, and sorting before toSet keeps the set in
                // sorted order, so "b", "a", "b" gives "a", "b".
                types = items.asSequence()
                        .filter { !it.activityType.isNullOrEmpty() }
                        .map { it.activityType!! }
                        .sorted()
                        .toSet()
                        .toList()

                // Topics are deduplicated by id, keeping the first one seen in activity order, so
                // ids 3, 1, 3 give 3, 1.
                val distinctTopics = ArrayList<TagCloud>()
                items.asSequence()
                        .filter { !it.topics.isNullOrEmpty() }
                        .map { it.topics!! }
                        .flatten()
                        .toList()
                        .forEach { topic ->
                            distinctTopics.containsWhere { it.id == topic.id }
                                    .takeIf { !it }
                                    ?.apply {
                                        distinctTopics.add(topic)
                                    }
                        }

                topics = distinctTopics
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filterData ->
                    view?.setFilterData(filterData)
                }, { e ->
                    L.e(e)
                })
    }
}
