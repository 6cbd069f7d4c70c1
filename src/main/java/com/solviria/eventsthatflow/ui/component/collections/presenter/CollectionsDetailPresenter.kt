/*
 * Presenter for a collection detail screen: loads catalog categories and their activities into the
 * view, opens activity content, and manages download, delete and share of cached material files.
 * Category loading is two-staged: loadCatalogCategory zips an activity stream with a category
 * stream, then checkForActivityItems fires one activity query per category and uses
 * pendingCategoryLoads to publish the category list only when the last one answers. Material
 * actions share contentLink, contentLinkKeyedByEntity and materialDownloadDisposable, which hold
 * the one in-flight download so the cancel button can stop it and delete its partial cache entry.
 */
package com.solviria.eventsthatflow.ui.component.collections.presenter

import android.os.Handler
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.CatalogCategory
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.ui.component.collections.model.ResultFilter
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionsDetailView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class CollectionsDetailPresenter(view: CollectionsDetailView) :
    BasePresenter<CollectionsDetailView>(view) {

    private val repository: CatalogRepository by inject()
    private val materialManager: DownloadMaterialsUseCase by inject()

    /**
     * Kept apart from disposables so onDownloadDialogCancelClick can stop only the current
     * download; each new download overwrites it.
     */
    private var materialDownloadDisposable: Disposable? = null
    /**
     * Content link of the download in progress; set before subscribing and cleared on error or
     * completion, so a cancel after the download ends deletes nothing.
     */
    private var contentLink: ContentLink? = null
    /**
     * True when the in-flight download is cached under modalityEntityID, false when under
     * modalityID (the share path); cancel must delete with the same key the download used.
     */
    private var contentLinkKeyedByEntity = false
    private val ipadDataRepository: IpadDataRepository by inject()

    /**
     * Category list shared between loading stages; later steps alias it, so sorting, removals and
     * the "All" insertion all mutate this field and the list handed to the view.
     */
    private var catalogList: MutableList<CatalogCategory> = mutableListOf()
    /**
     * Count of per-category activity requests not yet answered; checkForActivityItems sets it and
     * each loadActivities response lowers it by one.
     */
    private var pendingCategoryLoads = 0

    /**
     * Stage one of category loading: addRemote chooses whether the strategy may query the remote
     * source or must skip it.
     */
    fun loadCatalogCategory(
        programId: Long,
        addRemote: Boolean = false,
        filter: ResultFilter
    ) {
        getView()?.showShimmering(true)
        getView()?.showEmpty(false)

        // Both strategies run in parallel mode; the only difference is whether remote data is
        // skipped.
        val strategy = when (addRemote) {
            true -> RepositoryStrategy.Builder().parallel().build()
            false -> RepositoryStrategy.Builder().skipRemote().parallel().build()
        }

        val activityObservable: Observable<List<ActivityItem>>
        val remoteObservable: Observable<List<CatalogCategory>>
        // A programId of -1 stands for all programs: activities are fetched for the current
        // seminar and every local category is used, otherwise both streams are scoped to
        // programId.
        when (programId) {
            -1L -> {
                activityObservable = repository.getActivities(strategy, SeminarUtils.getSeminarId())
                remoteObservable = repository.getAllCategoryLocal()
            }
            else -> {
                activityObservable = repository.getCatalog(programId, strategy)
                remoteObservable = repository.getCatalogLocal(
                    programId,
                    SeminarUtils.getSeminarId(),
                    true
                )
            }
        }

        // zip pairs the n-th emission of each stream, so the callback runs only once both have
        // emitted; first holds the activities and second the categories.
        disposables += Observables.zip(activityObservable, remoteObservable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The shimmer stays visible one more second after data arrives; the Handler is
                    // created on the main thread here, so the hide also runs there.
                    Handler().postDelayed({ getView()?.showShimmering(false) }, 1000)
                    when {
                        // No activities at all means the screen shows its empty state and the
                        // category list is left unchanged.
                        it.first.isEmpty() -> getView()?.showEmpty(true)
                        else -> {
                            catalogList.clear()
                            when {
                                // With activities but no categories, catalogList was just cleared,
                                // so the view receives a list holding only the "All" entry.
                                it.second.isEmpty() -> getView()?.let { view ->
                                    val catalogCategoryList = catalogList

                                    if (catalogCategoryList.size > 1) {
                                        catalogCategoryList.sortBy { it.ordinal }
                                    }
                                    // The "All" entry, id -1 with ordinal -1, is always placed at
                                    // index 0 after sorting.
                                    catalogCategoryList.add(0, CatalogCategory(-1L, -1, "All"))
                                    view.setCategories(catalogCategoryList, filter)
                                }
                                else -> {
                                    catalogList.addAll(it.second)
                                    // Categories are not shown yet; stage two drops those without
                                    // activities before publishing.
                                    checkForActivityItems(catalogList, filter)
                                }
                            }
                        }
                    }
                },
                {
                    L.e(it)
                    getView()?.showShimmering(false)
                    getView()?.showEmpty(true)
                }
            )
    }

    /**
     * RegisteredUrl links need their URL record fetched before opening; every other modality opens
     * at once, with a missing progress passed as 0.0.
     */
    fun onCollectionActivityOpenClick(activity: ActivityItem) {
        val contentLink = activity.contentLink ?: return

        when (contentLink.openModality) {
            "RegisteredUrl" -> openRegisteredUrl(contentLink)
            else -> getView()?.openModalityDetails(
                contentLink,
                activity.activityID,
                activity.progress ?: 0.0
            )
        }
    }

    private fun openRegisteredUrl(contentLink: ContentLink) {
        loadRegisteredUrlDetails(contentLink.modalityEntityID) { url ->
            getView()?.openModalityRegisteredUrlDetails(contentLink, url)
        }
    }

    /**
     * eventId and activityId default to null; the callback runs only on success, and a failure is
     * just logged, so the user sees nothing happen.
     */
    private fun loadRegisteredUrlDetails(
        urlId: Long,
        eventId: Long? = null,
        activityId: Long? = null,
        registeredUrlDataResult: (RegisteredUrl) -> Unit
    ) {
        disposables += ipadDataRepository.getRegisteredUrl(urlId, eventId, activityId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                registeredUrlDataResult(url)
            }, {
                L.e(it)
            })
    }

    /**
     * The parameter shadows the field of the same name, and callers pass that field itself; the
     * counter must be set before any request starts so that no early response can reach zero.
     * Example: three categories set the counter to 3 and fire three requests.
     */
    internal fun checkForActivityItems(catalogList: List<CatalogCategory>, filter: ResultFilter) {
        pendingCategoryLoads = catalogList.size
        catalogList.forEach {
            loadActivities(it.catalogCategoryId, it, filter)
        }
    }

    /**
     * programId here is the category id; the repository is queried for that single id.
     */
    private fun loadActivities(
        programId: Long,
        catalogCategoryItem: CatalogCategory,
        filter: ResultFilter
    ) {
        disposables += repository.getActivities(listOf(programId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Count this response before any removal. The category list is pushed to the view
                // only once every category request has answered.
                val isLast = --pendingCategoryLoads == 0
                if (it.isEmpty()) {
                    catalogList.remove(catalogCategoryItem)
                }
                // Continuing the three-category example, responses lower the counter to 2, 1 and
                // then 0, and only that third response sorts the list and calls setCategories.
                if (isLast) getView()?.let { view ->
                    val catalogCategoryList = catalogList
                    if (catalogCategoryList.size > 1) {
                        catalogCategoryList.sortBy { it.ordinal }
                    }
                    // The contains check, which relies on CatalogCategory equality, keeps a second
                    // "All" entry from being inserted when the list already holds one.
                    if (!catalogCategoryList.contains(CatalogCategory(-1L, -1, "All"))) {
                        catalogCategoryList.add(0, CatalogCategory(-1L, -1, "All"))
                    }
                    view.setCategories(catalogCategoryList, filter)
                }
            }, {
                L.e(it)
                // A failed request still lowers the counter, but this branch does not publish the
                // list.
                pendingCategoryLoads--
            })
    }

    /**
     * Builds the options menu for one activity as triples of label string, action and optional
     * tint color, then hands them to the view; position and pagePosition are only passed through
     * to updateActivityList.
     */
    fun download(
        activityItem: ActivityItem,
        ableToShare: Boolean,
        position: Int,
        pagePosition: Int
    ) {
        val contentLink = activityItem.contentLink ?: return

        // RegisteredUrl links get no download or delete entry; cached material offers a red
        // delete, otherwise a plain download, both keyed by modalityEntityID.
        val options: MutableList<Triple<Int, () -> Unit, Int?>> =
            when (contentLink.openModality) {
                "RegisteredUrl" -> mutableListOf()
                else -> if (materialManager.checkMaterialExists(
                        contentLink.openModality,
                        contentLink.modalityEntityID
                    )
                ) {
                    mutableListOf(
                        Triple(
                            R.string.materials_options_delete,
                            {
                                deleteExistsMaterial(
                                    activityItem,
                                    position,
                                    pagePosition
                                )
                            },
                            R.color.scarlet
                        )
                    )
                } else mutableListOf(
                    Triple(
                        R.string.download,
                        {
                            downloadMaterial(
                                activityItem,
                                position,
                                pagePosition
                            )
                        },
                        null
                    )
                )
            }
        // Share is offered whenever the caller allows it and always for RegisteredUrl links, so a
        // RegisteredUrl menu holds exactly one share entry.
        if (ableToShare || contentLink.openModality == "RegisteredUrl") {
            options.add(
                Triple(
                    R.string.share,
                    { shareMaterial(activityItem, position, pagePosition) },
                    null
                )
            )
        }
        getView()?.showMaterialOptionsMenu(options)
    }

    /**
     * Acts as a toggle on the download icon: cached material asks the user to confirm deletion,
     * otherwise a download starts without a progress dialog.
     */
    fun onDownloadImageClicked(
        activity: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        val contentLink = activity.contentLink ?: return
        when {
            materialManager.checkMaterialExists(
                contentLink.openModality,
                contentLink.modalityEntityID
            ) -> deleteExistsMaterialFromImageClick(
                activity,
                position,
                pagePosition
            )

            else -> downloadMaterialFromImageClick(
                activity,
                position,
                pagePosition
            )
        }
    }

    /**
     * Disposes the current download, then removes its partial file using the key that download was
     * started with; if no download is tracked only the dialog is hidden.
     */
    fun onDownloadDialogCancelClick() {
        materialDownloadDisposable?.dispose()
        contentLink?.let {
            if (contentLinkKeyedByEntity) {
                materialManager.deleteMaterialFromCache(it.openModality, it.modalityEntityID)
            } else {
                materialManager.deleteMaterialFromCache(it.openModality, it.modalityID)
            }
        }
        getView()?.hideProgressDialog()
    }

    /**
     * deleteMaterialFromCache returns whether removal worked; only on success does the item revert
     * to the DOWNLOAD status so its icon shows the download action again.
     */
    fun deleteExistsMaterial(
        activityItem: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        val contentLink = activityItem.contentLink ?: return
        if (materialManager.deleteMaterialFromCache(
                contentLink.openModality,
                contentLink.modalityEntityID
            )
        ) {
            getView()?.onDeleteMaterialSuccess()
            updateActivityList(
                activityItem,
                ActivityItem.LoadingStatus.DOWNLOAD,
                position,
                pagePosition
            )
        } else {
            getView()?.onDeleteMaterialFailure()
        }
    }

    private fun deleteExistsMaterialFromImageClick(
        activityItem: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        // Deletion is not done here; the view shows a confirmation menu, whose choice is expected
        // to lead to deleteExistsMaterial.
        getView()?.showDeleteMaterialCacheMenu(activityItem, position, pagePosition)
    }

    /**
     * Unlike the other material paths, this one checks, reads and downloads the cache under
     * modalityID rather than modalityEntityID.
     */
    private fun shareMaterial(
        activityItem: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        val contentLink = activityItem.contentLink ?: return
        // A RegisteredUrl is shared as text, with "Link" and "url" used when the display name or
        // data is missing.
        when (contentLink.openModality) {
            "RegisteredUrl" -> getView()?.shareUrl(
                contentLink.displayName ?: "Link",
                contentLink.modalityData ?: "url"
            )
            else -> when {
                materialManager.checkMaterialExists(
                    contentLink.openModality,
                    contentLink.modalityID
                ) -> {
                    val materialFromCache = materialManager.getMaterialFromCache(
                        contentLink.openModality,
                        contentLink.modalityID
                    )
                    materialFromCache?.let {
                        getView()?.shareMaterialFile(it, contentLink.openModality)
                    }
                }
                else -> {
                    // Not cached yet: the file is downloaded with a progress dialog and shared
                    // once the download completes.
                    this.contentLink = contentLink
                    contentLinkKeyedByEntity = false
                    materialDownloadDisposable = materialManager.downloadMaterial(
                        contentLink.openModality,
                        contentLink.modalityID
                    )
                        .doOnSubscribe { getView()?.showProgressDialog() }
                        .subscribe({
                            getView()?.onMaterialDownloadingEmitProgress(it)
                        }, {
                            L.e(it)
                            // On failure the tracked link is cleared, the partial file removed and
                            // the item reset to DOWNLOAD, so the user can try again.
                            this.contentLink = null
                            getView()?.onMaterialDownloadingError()
                            materialManager.deleteMaterialFromCache(
                                contentLink.openModality,
                                contentLink.modalityID
                            )
                            updateActivityList(
                                activityItem,
                                ActivityItem.LoadingStatus.DOWNLOAD,
                                position,
                                pagePosition
                            )
                        }, {
                            this.contentLink = null
                            getView()?.hideProgressDialog()
                            // The file is read back from the cache after completion; if the lookup
                            // yields null nothing is shared, though the item is still marked
                            // DOWNLOADED.
                            val materialFromCache = materialManager.getMaterialFromCache(
                                contentLink.openModality,
                                contentLink.modalityID
                            )
                            materialFromCache?.let {
                                getView()?.shareMaterialFile(it, contentLink.openModality)
                            }
                            updateActivityList(
                                activityItem,
                                ActivityItem.LoadingStatus.DOWNLOADED,
                                position,
                                pagePosition
                            )
                        })
                }
            }
        }
    }

    /**
     * Silent variant of downloadMaterial: no progress dialog and progress emissions are ignored,
     * so only the item's status change shows the result.
     */
    private fun downloadMaterialFromImageClick(
        activity: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        val contentLink = activity.contentLink ?: return
        this.contentLink = contentLink
        contentLinkKeyedByEntity = true
        materialDownloadDisposable = materialManager.downloadMaterial(
            contentLink.openModality,
            contentLink.modalityEntityID
        )
            .subscribe({

            }, {
                L.e(it)
                this.contentLink = null
                getView()?.onMaterialDownloadingError()
                materialManager.deleteMaterialFromCache(
                    contentLink.openModality,
                    contentLink.modalityEntityID
                )
                updateActivityList(
                    activity,
                    ActivityItem.LoadingStatus.DOWNLOAD,
                    position,
                    pagePosition
                )
            }, {
                this.contentLink = null
                updateActivityList(
                    activity,
                    ActivityItem.LoadingStatus.DOWNLOADED,
                    position,
                    pagePosition
                )
            })
    }

    /**
     * Menu-triggered download: the progress dialog appears on subscribe, each emitted value is
     * forwarded as progress, and completion notifies the view before marking the item DOWNLOADED.
     */
    private fun downloadMaterial(
        activity: ActivityItem,
        position: Int,
        pagePosition: Int
    ) {
        val contentLink = activity.contentLink ?: return
        this.contentLink = contentLink
        contentLinkKeyedByEntity = true
        materialDownloadDisposable = materialManager.downloadMaterial(
            contentLink.openModality,
            contentLink.modalityEntityID
        )
            .doOnSubscribe { getView()?.showProgressDialog() }
            .subscribe({
                getView()?.onMaterialDownloadingEmitProgress(it)
            }, {
                L.e(it)
                this.contentLink = null
                getView()?.onMaterialDownloadingError()
                materialManager.deleteMaterialFromCache(
                    contentLink.openModality,
                    contentLink.modalityEntityID
                )
                updateActivityList(
                    activity,
                    ActivityItem.LoadingStatus.DOWNLOAD,
                    position,
                    pagePosition
                )
            }, {
                this.contentLink = null
                getView()?.onMaterialDownloadingComplete()
                updateActivityList(
                    activity,
                    ActivityItem.LoadingStatus.DOWNLOADED,
                    position,
                    pagePosition
                )
            })
    }

    /**
     * The status is written on the item and the view redraws it at position within pagePosition;
     * with no view attached the item keeps its old status.
     */
    fun updateActivityList(
        activity: ActivityItem,
        newStatus: ActivityItem.LoadingStatus,
        position: Int,
        pagePosition: Int
    ) = getView()?.let { view ->
        activity.materialCacheStatus = newStatus
        view.updateActivityList(activity, position, pagePosition)
    }

    /**
     * Shows the locally stored name of the category; on error the title falls back to
     * "Collections".
     */
    fun loadCatalogInfo(programId: Long) {
        disposables += repository.getLocalCategoryName(programId)
            .subscribe({ catalogName ->
                getView()?.setCatalogName(catalogName)
            }, {
                L.e(it)
                getView()?.setCatalogName("Collections")
            })
    }
}
