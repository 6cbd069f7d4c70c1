/*
 * Loads the current seminar's materials from the home-section repository and turns them into view
 * models for the materials list. The chain drops unreleased items, then merges matching items into
 * one entry whose event name joins the merged names, then applies the modality and name-query
 * filters from Params. Each view model's download status comes from the download manager. One
 * status update per item is written back to the repository, and the offline-access setting decides
 * which items are emitted.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.ActivityItem.LoadingStatus
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.utils.filterNotReleased
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.ui.component.material.model.MaterialsFilter
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetMaterialsUseCase(private val resProvider: ResProviderImpl,
                          executor: AppExecutors,
                          private val homeSectionRepository: HomeSectionRepository,
                          private val materialManager: DownloadMaterialsUseCase): UseCase<List<MaterialItemViewModel>, GetMaterialsUseCase.Params>(executor) {

    companion object {
        /**
         * Formats a start time as weekday, month name and day, so two UTC start times on the same
         * day give equal strings in the BY_DATE comparison.
         */
        private const val PATTERN_HEADER_DATE = "EEEE, MMMM d"
    }

    override fun buildUseCaseObservable(params: GetMaterialsUseCase.Params): Observable<List<MaterialItemViewModel>> {
        return homeSectionRepository.allSeminarMaterials(SeminarUtils.seminarId, params.strategy)
            .map { item ->
                item.filter {
                    // Items without modality info pass a null release date to filterNotReleased,
                    // which alone decides whether they stay.
                    it.seminarModalityInfo?.releaseDateUTC.filterNotReleased()
                }
            }.map {
                // Merges matching materials into one entry, joining their event names
                val notDuplicates = mutableListOf<SeminarHomeSectionMaterialItem>()
                // The copy starts with every item and each matched item is removed from it, so the
                // match that remains carries the joined names. Example: A (event "X") and B (event
                // "Y") match; visiting A finds B, B's name becomes "X\nY" and A is removed;
                // visiting B then finds no partner because its own name is equal.
                notDuplicates.addAll(it)
                it.forEach { item ->
                    val tempItem = notDuplicates.firstOrNull { tempItem ->
                        determineCondition(params.filter, item, tempItem)
                    }

                    if (tempItem != null) {
                        // An item with a blank event name is still removed, but adds nothing to
                        // the kept entry's name.
                        if (item.eventShortInfo?.name.orEmpty().isNotBlank()) {
                            val tempItemIndex = notDuplicates.indexOf(tempItem)
                            notDuplicates[tempItemIndex].eventShortInfo?.name = buildString {
                                append(item.eventShortInfo?.name)
                                append("\n")
                                append(notDuplicates[tempItemIndex].eventShortInfo?.name)
                            }
                        }
                        notDuplicates.remove(item)
                    }
                }
                notDuplicates.toList()
            }
            .map { materials ->
                var preparedList = materials
                // An empty filterItems list means no modality filtering.
                if (params.filter.filterItems.isNotEmpty()) {
                    val modalitySet = params.filter.filterItems.map { it.openModalityType }
                    preparedList = materials.filter { material ->
                        material.seminarModalityInfo?.modality?.openModality in modalitySet
                    }
                }
                if (!params.filter.query.isNullOrBlank()) {
                    preparedList = preparedList.filter {
                        // Case-insensitive substring match on the modality name; items with a null
                        // name never match and are dropped.
                        it.seminarModalityInfo?.name?.lowercase(Locale.getDefault())?.contains(params.filter.query!!.lowercase(Locale.getDefault())) == true
                    }
                }
                preparedList
                    .asSequence()
                    .filter { it.seminarModalityInfo != null }
                    .map {
                        // Only a null seminarModalityInfo is filtered out above, so other missing
                        // fields hit the !! in mapToViewModel and end the stream with an error.
                        mapToViewModel(it)
                    }.toList().apply {
                        forEach {
                            // Replaces the status set in mapToViewModel with whether the material
                            // file exists locally.
                            it.materialCache =
                                if (materialManager.checkMaterialExists(it.openModality, it.id))
                                    LoadingStatus.DOWNLOADED.status
                                else
                                    LoadingStatus.DOWNLOAD.status
                        }
                    }
            }.flatMap { result ->
                val finalResult = if (params.filter.offlineAccess == MaterialsFilter.OfflineAccessItems.ALL) result else result.filter { it.materialCache == LoadingStatus.DOWNLOADED.status }
                // Observable.zip over an empty source list completes without emitting, so when no
                // materials pass the filters the empty list is emitted directly instead.
                if (result.isEmpty()) Observable.just(finalResult) else Observable.zip(
                    result.map { item -> homeSectionRepository.updateMaterialDownloadStatus(item.id, item.materialCache == LoadingStatus.DOWNLOADED.status) }
                ) {
                    // The combiner ignores the update results and emits finalResult once every
                    // update has emitted. Updates cover all of result, including items the offline
                    // filter leaves out.
                    finalResult
                }
            }
    }

    /**
     * The "names differ" clause keeps an item from matching itself. With BY_DATE, start seconds
     * are scaled to milliseconds before formatting. Joda treats a null instant as now, so two
     * items without a start date count as the same day.
     */
    private fun determineCondition(filter: MaterialsFilter, item: SeminarHomeSectionMaterialItem, tempItem: SeminarHomeSectionMaterialItem): Boolean {
        when(filter.arrangeItem) {
            MaterialsFilter.ArrangeItems.BY_DATE -> {
                return DateTime(tempItem.eventShortInfo?.startDate?.times(1000), DateTimeZone.UTC).toString(PATTERN_HEADER_DATE) ==
                        DateTime(item.eventShortInfo?.startDate?.times(1000), DateTimeZone.UTC).toString(PATTERN_HEADER_DATE)
                        && tempItem.seminarModalityInfo?.modalityEntityId == item.seminarModalityInfo?.modalityEntityId
                        && tempItem.eventShortInfo?.name != item.eventShortInfo?.name
            }
            else -> {
                return tempItem.seminarModalityInfo?.name == item.seminarModalityInfo?.name
                        && tempItem.seminarModalityInfo?.modalityEntityId == item.seminarModalityInfo?.modalityEntityId
                        && tempItem.eventShortInfo?.name != item.eventShortInfo?.name
            }
        }
    }

    /**
     * Example: modality name "PDF" gives the drawable name "material_type_pdf". A missing event
     * name becomes "Home", and start seconds become milliseconds.
     */
    internal fun mapToViewModel(item: SeminarHomeSectionMaterialItem): MaterialItemViewModel {
        return MaterialItemViewModel(
            id = item.seminarModalityInfo?.modalityEntityId!!,
            title = item.seminarModalityInfo!!.name!!,
            openModality = item.seminarModalityInfo!!.modality?.openModality!!,
            typeIconRes = resProvider.getIdentifiesDrawableByName("material_type_${item.seminarModalityInfo!!.modality!!.name!!.lowercase(Locale.getDefault())}"),
            typeIconPath = item.seminarModalityInfo!!.modality!!.activityTypeIconPath,
            type = item.seminarModalityInfo!!.modality!!.name!!,
            usedIn = item.eventShortInfo?.name ?: "Home",
            startTime = item.eventShortInfo?.startDate?.times(1000),
            pin = item.seminarModalityInfo!!.pin,
            materialCache = if (item.seminarModalityInfo!!.isMaterialDownloaded == true) LoadingStatus.DOWNLOADED.status else LoadingStatus.DOWNLOAD.status,
            progress = item.progress ?: 0.0
        )
    }

    /**
     * The defaults give the default repository strategy and an unfiltered MaterialsFilter.
     */
    data class Params(val strategy: RepositoryStrategy = RepositoryStrategy(),
                      val filter: MaterialsFilter = MaterialsFilter())
}
