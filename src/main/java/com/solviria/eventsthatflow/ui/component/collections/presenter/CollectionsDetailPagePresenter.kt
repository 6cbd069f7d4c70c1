/*
 * Loads a collection's activities from the catalog repository, marks each with whether its
 * material is already downloaded, attaches its locally stored topics, applies an optional filter
 * and passes the result to the view. The chain runs on the io scheduler and delivers on the main
 * thread. Progress is shown on subscribe and hidden on success or error. Items are changed in
 * place as they pass through, and each subscription goes into the presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.collections.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.ui.component.collections.model.ResultFilter
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionsDetailPageView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.containsWhere

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.koin.core.inject

class CollectionsDetailPagePresenter(view: CollectionsDetailPageView) :
		BasePresenter<CollectionsDetailPageView>(view), KoinComponent {
	
	private val repository: CatalogRepository by inject()
	private val materialManager: DownloadMaterialsUseCase by inject()
	
	/**
	 * Load activities
	 * programId = -1L loads the activities of the categories without a program
	 */
	fun loadActivities(programId: Long, categoriesId: List<Long>, filter: ResultFilter? = null) {
		disposables += (if (programId == -1L) repository.getActivities(categoriesId) else repository.getActivities(programId, categoriesId))
				.doOnSubscribe { view?.showProgress(true) }
				.map {
					// Only items with a content link get a cache status; the rest keep the status
					// they already had.
					it.forEach { activityItem ->
						if (activityItem.contentLink != null) {
							val isDownloaded = materialManager.checkMaterialExists(
									activityItem.contentLink!!.openModality,
									activityItem.contentLink!!.modalityEntityID
							)
							activityItem.materialCacheStatus = if (isDownloaded) ActivityItem.LoadingStatus.DOWNLOADED
							else ActivityItem.LoadingStatus.DOWNLOAD
						}
					}
					it
				}
				.concatMap { activities ->
					// zip over no sources emits nothing, so pass an empty list straight through
					if (activities.isEmpty()) return@concatMap Observable.just(activities)
					// One local topics lookup per activity, in list order, so the zipped results
					// line up with the activities by index.
					val listTags = arrayListOf<Observable<List<TagCloud>>>()
					activities.forEach { activityItem ->
						listTags.add(repository.getTopicsLocal(activityItem.activityID))
					}
					// Zip waits for one emission from every lookup; a result that is not a List
					// gives that activity an empty topic list.
					Observable.zip(listTags, Function<Array<Any>, List<ActivityItem>> {
						activities.forEachIndexed { index, activityItem ->
							activityItem.topics = it[index] as? List<TagCloud> ?: listOf()
						}
						activities
					})
				}
				.map { activities ->
					if (filter != null) {
						activities.filterData(filter).filter {
							// Any offline-access setting other than ALL keeps only DOWNLOADED
							// items, applied after the query, type and topic filter.
							if (filter.offlineAccess != ResultFilter.OfflineAccessItems.ALL.code)
								it.materialCacheStatus.status == ActivityItem.LoadingStatus.DOWNLOADED.status
							else true
						}
					} else {
						activities
					}
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ activities: List<ActivityItem> ->
					view?.setActivities(activities)
					// The count is only pushed for the category-only load.
					if (programId == -1L) {
						view?.setCount(activities.size)
					}
					view?.showProgress(false)
				}, { e ->
					view?.showProgress(false)
					// On error the list on screen is left as it was.
					L.e(e)
				})
	}
	
	/**
	 * Applies one group of criteria, checked in this order: query with types, query alone, types
	 * alone, then topics alone. For example, query "art" with types {X} keeps items whose
	 * lowercased title contains "art" and whose type is X, and topics are not consulted.
	 */
	private fun List<ActivityItem>.filterData(filter: ResultFilter): List<ActivityItem> =
			when {
				filter.query.isEmpty() && filter.types.isEmpty() && filter.topics.isEmpty() -> this
				else -> when {
					filter.query.trim().isNotEmpty() && filter.types.isNotEmpty() -> {
						val query = filter.query.toLowerCase()
						filter { it.title?.toLowerCase()?.contains(query) == true && filter.types.contains(it.activityType) }
					}
					filter.query.trim().isNotEmpty() -> {
						val query = filter.query.toLowerCase()
						filter { it.title?.toLowerCase()?.contains(query) == true }
					}
					filter.types.isNotEmpty() -> {
						filter { filter.types.contains(it.activityType) }
					}
					filter.topics.isNotEmpty() -> {
						// Keeps an item if any of its topics shares an id with a selected topic.
						filter { it.topics.any { topics -> filter.topics.containsWhere { top -> top.id == topics.id } } }
					}
					else -> listOf()
				}
			}
}
