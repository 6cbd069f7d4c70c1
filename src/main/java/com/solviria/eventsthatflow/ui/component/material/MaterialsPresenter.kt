/*
 * Drives the materials list screen: it loads seminar materials, merges duplicate entries, applies
 * the user's filter and search, and pushes view models to MaterialsView. Both load paths run the
 * use case result through processSameDayMaterials and then processedMaterials, which also writes
 * each material's cached-file status to the home section repository before the view is updated.
 * Item actions (open, options menu, download, delete, share) go through DownloadMaterialsUseCase
 * and the digital print and registered URL repositories. Each action reports back by changing the
 * item's materialCache status and refreshing its row. filterModel and filteredItemsCount survive
 * recreation through the save and restore methods.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.os.Bundle
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.GetAllSeminarMaterialsUseCase
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.repository.DigitalPrintRepository
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.material.model.MaterialsFilter
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

/**
 * Each Rx subscription is added to disposables, except the cancellable progress-dialog download,
 * which is held in materialDownloadDisposable so the dialog's cancel button can stop it alone.
 */
class MaterialsPresenter(_view: MaterialsView) :
    BasePresenter<MaterialsView>(_view) {

    private val resProvider: ResProviderImpl by inject()

    private val materialManager: DownloadMaterialsUseCase by inject()

    private val getAllSeminarMaterialsUseCase: GetAllSeminarMaterialsUseCase by inject()

    private val digitalPrintDataRepository: DigitalPrintRepository by inject()

    private val ipadDataRepository: IpadDataRepository by inject()

    private val homeSectionDataRepository: HomeSectionRepository by inject()

    private var materialDownloadDisposable: Disposable? = null

    /**
     * Set while a download behind the progress dialog runs, so a cancel knows which partial file
     * to delete from the cache.
     */
    private var currentDownloadingMaterial: MaterialItemViewModel? = null

    private var filterModel: MaterialsFilter = MaterialsFilter()

    /**
     * Number of materials left after the modality and query filters, before the offline filter; it
     * is passed to the filter screen.
     */
    var filteredItemsCount: Int = DEF_FILTERED_ITEMS_COUNT

    fun onSaveInstanceState(outState: Bundle?) {
        outState?.run {
            putParcelable(EXTRA_SAVE_FILTER, filterModel)
            putInt(EXTRA_SAVE_FILTERED_ITEMS_COUNT, filteredItemsCount)
        }
    }

    /**
     * A missing filter entry keeps the current filterModel, while a missing count falls back to 0.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            getParcelable<MaterialsFilter>(EXTRA_SAVE_FILTER)
                ?.let { filterModel = it }
            filteredItemsCount =
                getInt(EXTRA_SAVE_FILTERED_ITEMS_COUNT, DEF_FILTERED_ITEMS_COUNT)
        }
    }

    /**
     * Full load with the use case's default Params, showing shimmering until the result or an
     * error arrives. Errors are only logged, so the previous list stays.
     */
    fun loadMaterials() {
        disposables.add(
            getAllSeminarMaterialsUseCase.react(GetAllSeminarMaterialsUseCase.Params())
                .doOnSubscribe { view?.showShimmering() }
                .subscribe({
                    view?.hideShimmering()
                    processedMaterials(processSameDayMaterials(it))
        }, {
            view?.hideShimmering()
            L.e(it)
        })

        )

    }

    /**
     * A blank or null pin opens the material at once; otherwise the pin screen gets the expected
     * pin and the item to open.
     */
    fun onMaterialClick(itemViewModel: MaterialItemViewModel) {
        if (itemViewModel.pin.isNullOrBlank()) {
            openMaterial(itemViewModel)
        } else {
            view?.showEnterPinCodeActivity(itemViewModel.pin, itemViewModel)
        }
    }

    private fun openRegisteredUrl(itemViewModel: MaterialItemViewModel) {
        loadRegisteredUrlDetails(itemViewModel.id) {
            view?.openRegisteredUrlMaterial(itemViewModel, it)
        }
    }

    fun onToolbarFilterItemClicked() {
        view?.goToMaterialsFilter(filterModel, filteredItemsCount)
    }

    /**
     * Reloads only from local data, so changing the filter doesn't go back to the remote source.
     */
    fun onFilterActivityResult(filter: MaterialsFilter) {

        filterModel = filter

        loadMaterialsLocal()

    }

    /**
     * Each menu entry is a Triple of label string resource, action and an optional colour
     * resource.
     */
    fun onMaterialItemOptionsClicked(itemViewModel: MaterialItemViewModel, position: Int) {

        val isExists = materialManager.checkMaterialExists(
            itemViewModel.openModality,
            itemViewModel.id
        )

        val menuItems = mutableListOf<Triple<Int, () -> Unit, Int?>>()

        // Only these three modalities can be downloaded, so only they get a download or delete
        // entry; every other modality gets only Share.
        when (itemViewModel.openModality) {
            "InteractiveVideo", "DigitalPrint", "Podcast" -> {
                if (isExists) {
                    menuItems.add(Triple(R.string.materials_options_delete, {
                        deleteExistsMaterial(itemViewModel, position)
                    }, R.color.scarlet))
                } else {
                    menuItems.add(Triple(R.string.materials_options_download, {
                        downloadMaterial(itemViewModel, position)
                    }, null))
                }

                // The menu is shown only once the digital print request ends. On success Share is
                // put first when the print allows sharing; on error the menu appears without
                // Share.
                disposables.add(
                    digitalPrintDataRepository.run {
                        getDigitalPrint(
                            itemViewModel.id,
                            null
                        ).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { view?.showProgress(true) }
                            .doOnComplete { view?.showProgress(false) }
                            .doOnError { view?.showProgress(false) }
                    }.subscribe({
                        if (it.isAbleToShare == true) {
                            menuItems.add(
                                0,
                                Triple(R.string.share, { shareMaterial(itemViewModel, position) }, null)
                            )
                        }
                    }, {
                        L.e(it)
                        view?.showMaterialOptionsMenu(menuItems)
                    }, {
                        view?.showMaterialOptionsMenu(menuItems)
                    })
                )
            }
            else -> {
                menuItems.add(
                        0,
                        Triple(R.string.share, { shareMaterial(itemViewModel, position) }, null)
                )
                view?.showMaterialOptionsMenu(menuItems)
            }
        }
    }

    /**
     * Only the download held in materialDownloadDisposable is stopped; downloads started from the
     * row's download icon are not affected.
     */
    fun onDownloadDialogCancelClick() {
        materialDownloadDisposable?.dispose()

        // remove the unfinished download from the cache on cancellation
        currentDownloadingMaterial?.let {
            materialManager.deleteMaterialFromCache(it.openModality, it.id)
        }

        view?.hideProgressDialog()
    }

    /**
     * The row's download icon deletes after confirmation when the file is cached. Otherwise it
     * downloads in the background without the progress dialog, and progress emissions are ignored.
     */
    fun onDownloadImageClick(itemViewModel: MaterialItemViewModel, position: Int) {
        val isExists = materialManager.checkMaterialExists(
            itemViewModel.openModality,
            itemViewModel.id
        )
        if (isExists) {
            view?.showDeleteConfirmationMenu(itemViewModel, position)
        } else {
            disposables.add(
                materialManager.downloadMaterial(
                    itemViewModel.openModality,
                    itemViewModel.id
                )
                    .subscribe(
                        {
                        },
                        {
                            // A failed download goes back to the DOWNLOAD state and drops whatever
                            // part was written to the cache.
                            L.e(it)
                            updateMaterialDownloadStatus(
                                ActivityItem.LoadingStatus.DOWNLOAD.status,
                                itemViewModel,
                                position
                            )

                            materialManager.deleteMaterialFromCache(
                                itemViewModel.openModality,
                                itemViewModel.id
                            )

                        },
                        {

                            updateMaterialDownloadStatus(
                                ActivityItem.LoadingStatus.DOWNLOADED.status,
                                itemViewModel,
                                position
                            )
                        })
            )
        }
    }

    /**
     * Like loadMaterials but with RepositoryStrategy.justLocal and the plain loading indicator.
     */
    private fun loadMaterialsLocal() {

        getAllSeminarMaterialsUseCase.run {

            disposables.add(
                    react(GetAllSeminarMaterialsUseCase.Params(RepositoryStrategy.justLocal))
                        .doOnSubscribe { view?.showLoading() }
                        .subscribe({
                        view?.hideLoading()
                        processedMaterials(processSameDayMaterials(it))
                    }, {
                        view?.hideLoading()
                        L.e(it)
                    })
            )
        }
    }

    /**
     * Under DOWNLOADED_ONLY a download or delete changes which items pass the filter, so the list
     * is rebuilt; under other filters only the row status changes.
     */
    fun applyFilterAfterUpdate() {

        if (filterModel.offlineAccess == MaterialsFilter.OfflineAccessItems.DOWNLOADED_ONLY) {

            loadMaterialsLocal()
        }
    }

    /**
     * Nothing changes while no view is attached, not even the item's status.
     */
    fun updateMaterialDownloadStatus(
        newStatus: Int,
        itemViewModel: MaterialItemViewModel,
        position: Int
    ) {

        view?.run {
            itemViewModel.materialCache = newStatus
            updateListItemView(itemViewModel, position)
        }
    }

    private fun openMaterial(itemViewModel: MaterialItemViewModel) {
        when (itemViewModel.openModality) {
            "RegisteredUrl" -> {
                openRegisteredUrl(itemViewModel)
            }
            else -> {
                view?.goToMaterialDetail(itemViewModel)
            }
        }
    }

    /**
     * Progress values from the use case go to the dialog; the dialog itself is opened on
     * subscribe.
     */
    private fun downloadMaterial(itemViewModel: MaterialItemViewModel, position: Int) {

        currentDownloadingMaterial = itemViewModel

        materialDownloadDisposable = materialManager.run {
            this.downloadMaterial(itemViewModel.openModality, itemViewModel.id)
                .doOnSubscribe {
                    view?.showProgressDialog()
                }
        }.subscribe(
            {
                view?.onMaterialDownloadingEmitProgress(it)
            },
            {
                L.e(it)
                // Cleared on error and on completion so a later cancel doesn't delete a finished
                // or failed material.
                currentDownloadingMaterial = null
                view?.onMaterialDownloadingError()

                materialManager.deleteMaterialFromCache(
                    itemViewModel.openModality,
                    itemViewModel.id
                )

                updateMaterialDownloadStatus(
                    ActivityItem.LoadingStatus.DOWNLOAD.status,
                    itemViewModel,
                    position
                )

            },
            {
                currentDownloadingMaterial = null
                view?.onMaterialDownloadingComplete()
                updateMaterialDownloadStatus(
                    ActivityItem.LoadingStatus.DOWNLOADED.status,
                    itemViewModel,
                    position
                )
            }
        )
    }

    /**
     * RegisteredUrl materials are shared as a link. Other materials are shared as the cached file,
     * downloading it first through the progress dialog when it isn't cached.
     */
    internal fun shareMaterial(itemViewModel: MaterialItemViewModel, position: Int) {

        if (itemViewModel.openModality == "RegisteredUrl") {
            getUrlMaterial(itemViewModel)
        } else {
            val isExists = materialManager.checkMaterialExists(
                itemViewModel.openModality,
                itemViewModel.id
            )
            if (isExists) {
                val file = materialManager.getMaterialFromCache(
                    itemViewModel.openModality,
                    itemViewModel.id
                )

                file?.let { view?.shareMaterialFile(it) }
            } else {
                currentDownloadingMaterial = itemViewModel

                materialDownloadDisposable = materialManager.run {
                    this.downloadMaterial(itemViewModel.openModality, itemViewModel.id)
                        .doOnSubscribe {
                            view?.showProgressDialog()
                        }
                }.subscribe(
                    {
                        view?.onMaterialDownloadingEmitProgress(it)
                    },
                    {
                        L.e(it)
                        currentDownloadingMaterial = null
                        view?.onMaterialDownloadingError()

                        materialManager.deleteMaterialFromCache(
                            itemViewModel.openModality,
                            itemViewModel.id
                        )

                        updateMaterialDownloadStatus(
                            ActivityItem.LoadingStatus.DOWNLOAD.status,
                            itemViewModel,
                            position
                        )

                    },
                    {
                        // The status is set and the dialog closed before the file is read from the
                        // cache; if the cache returns null nothing is shared.
                        updateMaterialDownloadStatus(
                            ActivityItem.LoadingStatus.DOWNLOADED.status,
                            itemViewModel,
                            position
                        )

                        currentDownloadingMaterial = null

                        view?.hideProgressDialog()

                        val file = materialManager.getMaterialFromCache(
                            itemViewModel.openModality,
                            itemViewModel.id
                        )

                        file?.let { view?.shareMaterialFile(it) }

                    }
                )
            }
        }
    }

    /**
     * Event and activity ids are passed as null. Only a non-null, non-empty URL is shared, and
     * errors are only logged.
     */
    private fun getUrlMaterial(itemViewModel: MaterialItemViewModel) {

        disposables += ipadDataRepository.run {
            getRegisteredUrl(itemViewModel.id, null, null)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgress(true) }
                .doOnComplete { view?.showProgress(false) }
                .doOnError { view?.showProgress(false) }
        }.subscribe({
            it.url?.let { url ->
                if (url.isNotEmpty()) {
                    view?.shareUrl(itemViewModel.title, url)
                }
            }
        }, {
            L.e(it)
        })
    }

    /**
     * The callback runs on the main thread and only on success. Errors are logged, and the
     * progress indicator is hidden on completion or error.
     */
    private fun loadRegisteredUrlDetails(
        urlId: Long,
        eventId: Long? = null,
        activityId: Long? = null,
        registeredUrlDataResult: (RegisteredUrl) -> Unit
    ) {
        disposables += ipadDataRepository.run {
            getRegisteredUrl(urlId, eventId, activityId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgress(true) }
                .doOnComplete { view?.showProgress(false) }
                .doOnError { view?.showProgress(false) }
        }.subscribe({
            registeredUrlDataResult.invoke(it)
        }, {
            L.e(it)
        })
    }

    /**
     * The cache delete reports success as a Boolean; only on success is the row reset to DOWNLOAD.
     */
    fun deleteExistsMaterial(itemViewModel: MaterialItemViewModel, position: Int) {

        if (materialManager.deleteMaterialFromCache(
                itemViewModel.openModality,
                itemViewModel.id
            )
        ) {
            view?.onDeleteMaterialSuccess()

            updateMaterialDownloadStatus(
                ActivityItem.LoadingStatus.DOWNLOAD.status,
                itemViewModel,
                position
            )
        } else {
            view?.onDeleteMaterialFailure()
        }
    }

    /**
     * The filters apply in this order: modality types, then a case-insensitive name query, then
     * dropping items without modality info. Next the status is read from the cache and the offline
     * filter is applied.
     */
    private fun processedMaterials(seminarMaterials: List<SeminarHomeSectionMaterialItem>) {

        var filteredSeminarHomeSectionMaterials = seminarMaterials

        L.d("seminarHomeSectionMaterials $filteredSeminarHomeSectionMaterials")

        if (filterModel.filterItems.isNotEmpty()) {

            // An item passes when its open modality is one of the selected filter items'
            // openModalityType values; items with no modality never pass.
            filteredSeminarHomeSectionMaterials =
                    filteredSeminarHomeSectionMaterials.filter { item ->
                        filterModel.filterItems.map { filterItem -> filterItem.openModalityType }.let {
                            it.contains(item.seminarModalityInfo?.modality?.openModality)
                        }
                    }
        }

        if (filterModel.query?.isNotBlank() == true) {

            filteredSeminarHomeSectionMaterials =
                    filteredSeminarHomeSectionMaterials.filter { item ->
                        item.seminarModalityInfo?.name?.run {
                            toLowerCase().contains(filterModel.query!!.toLowerCase())
                        } ?: false
                    }
        }

        // Items without seminarModalityInfo are dropped here because mapToViewModel requires it.
        val materials = filteredSeminarHomeSectionMaterials
                .filter { item -> item.seminarModalityInfo != null }
                .map { mapToViewModel(it) }

        filteredItemsCount = materials.count()

        if (materials.isNotEmpty()) {

            for (material in materials) {
                // The status comes from whether the file is in the cache now, replacing the
                // isMaterialDownloaded value set by mapToViewModel.
                material.materialCache =
                        if (materialManager.checkMaterialExists(
                                        material.openModality,
                                        material.id
                                )
                        ) {
                            ActivityItem.LoadingStatus.DOWNLOADED.status
                        } else {
                            ActivityItem.LoadingStatus.DOWNLOAD.status
                        }

            }

            val finalMaterials = if (filterModel.offlineAccess == MaterialsFilter.OfflineAccessItems.ALL) {
                materials
            } else {
                materials.filter { it -> it.materialCache == ActivityItem.LoadingStatus.DOWNLOADED.status }
            }

            // the stored download status is updated for every material, also those hidden by the offline filter
            disposables += materials
                    .map { material ->
                        homeSectionDataRepository.updateMaterialDownloadStatus(
                                material.id,
                                material.materialCache == ActivityItem.LoadingStatus.DOWNLOADED.status
                        )
                    }.run {
                        // zip waits until every update observable has emitted before the list is
                        // shown. If one completes without emitting, nothing is shown; if one
                        // fails, the empty state is shown.
                        Observable.zip(
                                this,
                                { listOf(it) })
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                    }.subscribe({
                        if (finalMaterials.isNotEmpty()) {
                            view?.showContent()
                            view?.setMaterials(finalMaterials, filterModel.arrangeItem)
                        } else {
                            view?.showEmptySate()
                        }
                    }, {
                        L.e(it)
                        view?.showEmptySate()
                    })
        } else {
            // An empty result shows the empty state at once, and no repository updates are made.
            filteredItemsCount = DEF_FILTERED_ITEMS_COUNT
            view?.showEmptySate()
        }

    }

    /**
     * seminarModalityInfo, its modalityEntityId, name, modality, openModality and modality name
     * must be non-null, or the !! throws. The icon is looked up by name, so modality "Podcast"
     * gives "material_type_podcast". startDate is in seconds: 1600 becomes 1,600,000 ms. With no
     * event, usedIn is "Home".
     */
    private fun mapToViewModel(item: SeminarHomeSectionMaterialItem): MaterialItemViewModel {

        return MaterialItemViewModel(
            id = item.seminarModalityInfo!!.modalityEntityId!!,
            title = item.seminarModalityInfo.name!!,
            openModality = item.seminarModalityInfo.modality!!.openModality!!,
            typeIconRes = resProvider.getIdentifiesDrawableByName("material_type_${item.seminarModalityInfo.modality.name!!.toLowerCase()}"),
            typeIconPath = item.seminarModalityInfo.modality.activityTypeIconPath,
            type = item.seminarModalityInfo.modality.name!!,
            usedIn = item.eventShortInfo?.name ?: "Home",
            startTime = item.eventShortInfo?.startDate?.let { it * 1000L },
            pin = item.seminarModalityInfo.pin,
            materialCache = if (item.seminarModalityInfo.isMaterialDownloaded == true) ActivityItem.LoadingStatus.DOWNLOADED.status else ActivityItem.LoadingStatus.DOWNLOAD.status,
            progress = item.progress ?: 0.0
        )
    }

    /**
     * Merges entries for the same material used in different events into one entry. For example, A
     * (event "X") and B (event "Y"), both for entity 5 on the same day: A matches B, so B's event
     * name becomes "X\nY" and A is removed. When B's turn comes, B matches only itself, which
     * determineCondition rejects, so B stays.
     */
    private fun processSameDayMaterials(items: List<SeminarHomeSectionMaterialItem>):
                                                List<SeminarHomeSectionMaterialItem> {

        val list = items.toMutableList()

        items.forEach { item ->

            val tempItem = list.firstOrNull { it -> determineCondition(item, it) }

            tempItem?.let {

                // The name is changed in place on the kept entry's eventShortInfo, so later
                // matches compare against the merged name.
                if (item.eventShortInfo?.name?.isNotBlank() == true) {
                    list[list.indexOf(it)].eventShortInfo?.apply {
                        this.name =
                                "${item.eventShortInfo?.name}\n${list[list.indexOf(it)].eventShortInfo?.name}"
                    }
                }

                list.remove(item)
            }

        }

        return list.toList()
    }

    /**
     * Two entries match when they share modalityEntityId, have different event names, and either
     * share the start day (BY_DATE) or share the material name (other arrangements). Because the
     * event names must differ, an entry never matches itself.
     */
    private fun determineCondition(
        item: SeminarHomeSectionMaterialItem,
        tempItem: SeminarHomeSectionMaterialItem
    ): Boolean {

        when (filterModel.arrangeItem) {
            MaterialsFilter.ArrangeItems.BY_DATE -> {

                // startDate is in seconds, so it is scaled to ms. Days are compared as UTC strings
                // without a year. A null start date makes Joda use the current time.
                if (DateTime(
                            tempItem.eventShortInfo?.startDate?.times(1000L),
                            DateTimeZone.UTC
                        ).toString(PATTERN_HEADER_DATE) != DateTime(
                                item.eventShortInfo?.startDate?.times(1000L),
                                DateTimeZone.UTC
                            ).toString(PATTERN_HEADER_DATE)
                ) {
                    return false
                } else if (tempItem.seminarModalityInfo?.modalityEntityId != item.seminarModalityInfo?.modalityEntityId) {
                    return false
                } else if (tempItem.eventShortInfo?.name == item.eventShortInfo?.name) {
                    return false
                }

            }
            else -> {

                if (tempItem.seminarModalityInfo?.name != item.seminarModalityInfo?.name) {
                    return false
                } else if (tempItem.seminarModalityInfo?.modalityEntityId != item.seminarModalityInfo?.modalityEntityId) {
                    return false
                } else if (tempItem.eventShortInfo?.name == item.eventShortInfo?.name) {
                    return false
                }
            }

        }

        return true
    }

    companion object {

        /**
         * Keys are qualified with the class path so they don't clash with other entries in the
         * same Bundle.
         */
        private const val EXTRA_SAVE_FILTER =
            "com.solviria.eventsthatflow.ui.component.material.MaterialsPresenter#save_filter"

        private const val EXTRA_SAVE_FILTERED_ITEMS_COUNT =
            "com.solviria.eventsthatflow.ui.component.material.MaterialsPresenter#save_filtered_items_count"

        private const val DEF_FILTERED_ITEMS_COUNT: Int = 0

        /**
         * Day-level pattern used only to decide if two events fall on the same day; it has no year
         * or time part.
         */
        private const val PATTERN_HEADER_DATE = "EEEE, MMMM d"
    }
}
