/*
 * Loads one catalog activity for a detail screen and manages downloading, deleting, sharing and
 * opening the materials linked to it. loadActivity zips the activity with its additional info,
 * marks whether its content-link material is cached, attaches topics, and hands the result to the
 * view on the main thread. Menu builders and click handlers route each material by its
 * openModality string: registered URLs are fetched and opened or shared, and other modalities go
 * through DownloadMaterialsUseCase. Two fields carry state between calls: the loaded activity's
 * entity id decides whether a download or delete updates the activity's own status indicator, and
 * the latest download subscription can be cancelled from the progress dialog.
 */
package com.solviria.eventsthatflow.ui.component.collections.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.service.CatalogApiService
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.model.home.ContentLink
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionActivityDetailView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.let2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

class CollectionActivityDetailPresenter(
    view: CollectionActivityDetailView
) : BasePresenter<CollectionActivityDetailView>(view), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so the presenter takes only the view in its
     * constructor.
     */
    private val repository: CatalogRepository by inject()
    private val api: CatalogApiService by inject()
    private val ipadDataRepository: IpadDataRepository by inject()
    private val materialManager: DownloadMaterialsUseCase by inject()

    /**
     * Holds only the most recently started download. shareMaterial, downloadMaterial and
     * downloadMaterialImageClick each overwrite it, so the dialog buttons can dispose only the
     * newest one; earlier ones remain only in disposables.
     */
    private var materialDownloadDisposable: Disposable? = null
    /**
     * Null until loadActivity runs, or when the activity has no content link. Download and delete
     * callbacks compare their entity id with it to decide whether the activity's own status
     * indicator must change.
     */
    private var activityItemMaterialEntityId: Long? = null

    /**
     * zip waits for both the activity and its additional info, then concatMap fetches topics. Work
     * runs on the io scheduler and results arrive on the main thread.
     */
    fun loadActivity(activityId: Long) {
        view?.showLoading(true)
        disposables.add(
            Observables.zip(repository.getActivity(activityId), repository.getActivityAdditionalInfo(activityId))
                .concatMap { pair ->
                    val contentLinkItem = pair.first.contentLink
                    // Written on the io thread inside concatMap and read later by callbacks on the
                    // main thread.
                    activityItemMaterialEntityId = contentLinkItem?.modalityEntityID
                    if (contentLinkItem != null) {
                        // Only DOWNLOAD or DOWNLOADED is set here. Without a content link, the
                        // cache status keeps whatever the repository returned.
                        pair.first.materialCacheStatus = if (materialManager.checkMaterialExists(contentLinkItem.openModality, contentLinkItem.modalityEntityID))
                            ActivityItem.LoadingStatus.DOWNLOADED
                        else
                            ActivityItem.LoadingStatus.DOWNLOAD
                    }
                    // Topics are stored on the item itself, and the same pair is passed on, so the
                    // subscriber can destructure it as (item, additionalInfo).
                    repository.getTopics(activityId).map { topics ->
                        pair.first.topics = topics
                        pair
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { (item, additionalInfo) ->
                    view?.showLoading(false)
                    view?.setActivity(item)
                    processActivityForDownloadButton(item)
                    view?.showLinkedMaterials(additionalInfo.materials.filterNotNull())
                },
                    { t ->
                        view?.showLoading(false)
                        // The flag tells the view whether the failure was a missing connection,
                        // and the lambda lets it retry the whole load.
                        view?.error(t is NoInternetConnectionException) { loadActivity(activityId) }
                        L.e(t)
                    }
                )
        )
    }

    /**
     * map runs after observeOn, so it unwraps on the main thread. A null returnValue makes the !!
     * throw, and that failure reaches the error branch like a failed request.
     */
    fun checkCertify(activityId: Long) {
        view?.showLoading(true)
        disposables += api.getActivityUserCertifyStatus(activityId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.returnValue!! }
            .subscribe({ result ->
                view?.showLoading(false)
                view?.setIsCertify(result.isCertified)
            }, { t ->
                view?.showLoading(false)
                // Any failure, including a null returnValue, leaves the view treating the user as
                // certified.
                view?.setIsCertify(true)
                L.e(t)
            })
    }

    /**
     * Activities without a content link are ignored. For other modalities the view gets the
     * activity id and the progress value, with null progress sent as 0.0.
     */
    fun onCollectionActivityOpenDetailClick(activity: ActivityItem) {
        val contentLink = activity.contentLink ?: return
        // actions based on OpenModality
        when (contentLink.openModality) {
            "RegisteredUrl" -> openRegisteredUrl(contentLink.modalityEntityID)
            else -> view?.openModalityDetails(contentLink, activity.activityID, activity.progress ?: 0.0)
        }
    }

    /**
     * A null or blank pin skips the dialog and opens the material at once.
     */
    fun onMaterialItemClicked(material: SeminarModality) {
        val pin = material.pin
        if (!pin.isNullOrBlank()) {
            view?.showEnterPinCodeDialog(pin, material)
        } else {
            openMaterial(material)
        }
    }

    /**
     * Nothing happens when either the modality's openModality or the entity id is missing. The
     * first when adds at most one entry: none for registered URLs, delete for cached material,
     * download otherwise.
     */
    fun onMaterialMenuItemClicked(material: SeminarModality) {
        let2(material.modality?.openModality, material.modalityEntityId) { openModality, modalityEntityId ->
            val contentLinkDisplayName = material.modality?.name
            val menuItems = mutableListOf<Triple<Int, () -> Unit, Int?>>().apply {
                when {
                    openModality == "RegisteredUrl" -> Unit
                    materialManager.checkMaterialExists(openModality, modalityEntityId) -> add(
                        Triple(
                            R.string.materials_options_delete,
                            { deleteExistsMaterial(openModality, modalityEntityId) },
                            R.color.scarlet
                        )
                    )
                    else -> add(Triple(R.string.download, { downloadMaterial(openModality, modalityEntityId) }, null))
                }
                // Only these four modalities can be shared. For example, an uncached
                // "DigitalPrint" yields [download, share], a cached "Podcast" yields [delete,
                // share], a registered URL yields only [share], and an uncached "Pdf" yields only
                // [download].
                if (material.modality?.openModality == "RegisteredUrl"
                    || material.modality?.openModality == "DigitalPrint"
                    || material.modality?.openModality == "Podcast"
                    || material.modality?.openModality == "InteractiveVideo"
                ) {
                    // Each entry is a label resource, its action, and an optional tint colour,
                    // e.g. delete is tinted scarlet. A registered URL's link is loaded first and
                    // shared once it arrives.
                    add(Triple(R.string.share, {
                        if (openModality == "RegisteredUrl")
                            loadRegisteredUrlDetails(modalityEntityId) { shareMaterial(openModality, modalityEntityId, contentLinkDisplayName, it.url) }
                        else
                            shareMaterial(openModality, modalityEntityId, contentLinkDisplayName)
                    }, null))
                }
            }
            view?.showMaterialOptionsMenu(menuItems)
        }
    }

    /**
     * The analytics event is logged after routing for every modality. That includes a registered
     * URL with a null entity id, which opens nothing.
     */
    fun openMaterial(material: SeminarModality) {
        // actions based on OpenModality
        when (material.modality?.openModality) {
            "RegisteredUrl" -> material.modalityEntityId?.let { openRegisteredUrl(it) }
            else -> view?.openMaterialDetails(material)
        }
        AppAnalytics.get().logEvent(
            LogEventKey.ONSITEEVENT_ACCESS_SESSIONMATERIAL,
            AppLogParams(eventId = SeminarUtils.seminarId, modalityEntityId = material.modalityEntityId, openModality = material.modality?.openModality)
        )
    }

    /**
     * The registered URL is fetched first, and the view opens it only when the data arrives.
     */
    private fun openRegisteredUrl(modalityEntityId: Long) {
        loadRegisteredUrlDetails(modalityEntityId) { registeredUrl ->
            view?.openModalityRegisteredUrlDetails(registeredUrl)
        }
    }

    /**
     * eventId and activityId default to null, and every caller here passes only urlId. The
     * callback runs on the main thread. Failures hide the progress and are only logged; the
     * callback is not called.
     */
    private fun loadRegisteredUrlDetails(urlId: Long, eventId: Long? = null, activityId: Long? = null, registeredUrlDataResult: (RegisteredUrl) -> Unit) {
        disposables += ipadDataRepository.getRegisteredUrl(urlId, eventId, activityId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .doOnComplete { view?.hideProgress() }
            .doOnError { view?.hideProgress() }
            .subscribe({ registeredUrlData ->
                registeredUrlDataResult(registeredUrlData)
            }, { L.e(it) })
    }

    /**
     * Same delete and download rule as onMaterialMenuItemClicked, but a share entry is added when
     * the caller allows it or for any registered URL. modalityData is passed as the URL argument,
     * and shareMaterial reads it only for registered URLs.
     */
    fun onMenuClick(contentLink: ContentLink, ableToShare: Boolean) {
        val menuItems = mutableListOf<Triple<Int, () -> Unit, Int?>>().apply {
            when {
                contentLink.openModality == "RegisteredUrl" -> Unit
                materialManager.checkMaterialExists(contentLink.openModality, contentLink.modalityEntityID) -> add(
                    Triple(R.string.materials_options_delete, { deleteExistsMaterial(contentLink.openModality, contentLink.modalityEntityID) }, R.color.scarlet)
                )
                else -> add(Triple(R.string.download, { downloadMaterial(contentLink.openModality, contentLink.modalityEntityID) }, null))
            }
            if (ableToShare || contentLink.openModality == "RegisteredUrl") {
                add(Triple(R.string.share, { shareMaterial(contentLink.openModality, contentLink.modalityEntityID, contentLink.displayName, contentLink.modalityData) }, null))
            }
        }
        view?.showMaterialOptionsMenu(menuItems)
    }

    /**
     * On success, the activity's indicator is reset only when the deleted entity id matches the
     * loaded activity's. Only the id is compared, not the modality.
     */
    fun deleteExistsMaterial(contentLinkOpenModality: String, modalityEntityId: Long) {
        if (materialManager.deleteMaterialFromCache(contentLinkOpenModality, modalityEntityId)) {
            if (activityItemMaterialEntityId == modalityEntityId)
                view?.displayDeleteMaterialStatus()
            view?.onDeleteMaterialSuccess()
        } else {
            view?.onDeleteMaterialFailure()
        }
    }

    /**
     * Taps while a download is in progress do nothing. A downloaded item asks for confirmation
     * before deleting.
     */
    fun handleDownloadImageClick(activity: ActivityItem, status: ActivityItem.LoadingStatus, contentLink: ContentLink) {
        when (status) {
            ActivityItem.LoadingStatus.DOWNLOAD -> downloadMaterialImageClick(contentLink.openModality, contentLink.modalityEntityID)
            ActivityItem.LoadingStatus.DOWNLOADING -> Unit
            ActivityItem.LoadingStatus.DOWNLOADED -> view?.showDeleteMaterialDialog(contentLink, activity)
        }
    }

    /**
     * There are three cases. A registered URL is shared as a name and link, falling back to "Link"
     * and "url". A cached file is shared at once. Otherwise the material is downloaded with a
     * progress dialog and shared after it completes. If the cache lookup returns null, nothing is
     * shared.
     */
    private fun shareMaterial(contentLinkOpenModality: String, modalityEntityId: Long, contentLinkDisplayName: String? = null, contentLinkModalityData: String? = null) {
        when {
            contentLinkOpenModality == "RegisteredUrl" -> view?.shareUrl(contentLinkDisplayName ?: "Link", contentLinkModalityData ?: "url")
            materialManager.checkMaterialExists(contentLinkOpenModality, modalityEntityId) -> {
                materialManager.getMaterialFromCache(contentLinkOpenModality, modalityEntityId)?.also { materialFile ->
                    view?.shareMaterialFile(materialFile, contentLinkOpenModality)
                }
            }
            else -> {
                // This has no subscribeOn or observeOn of its own, so threading depends on what
                // downloadMaterial returns.
                materialDownloadDisposable = materialManager.downloadMaterial(contentLinkOpenModality, modalityEntityId)
                    .doOnSubscribe { view?.showProgressDialog(contentLinkOpenModality, modalityEntityId) }
                    .subscribe(
                        { progressIndicator -> view?.onMaterialDownloadingEmitProgress(progressIndicator) },
                        { error ->
                            L.e(error)
                            view?.onMaterialDownloadingError()
                            materialManager.deleteMaterialFromCache(contentLinkOpenModality, modalityEntityId)
                        },
                        {
                            // The dialog is hidden before the file is handed to the share flow.
                            view?.hideProgressDialog()
                            materialManager.getMaterialFromCache(contentLinkOpenModality, modalityEntityId)?.also { materialFile ->
                                view?.shareMaterialFile(materialFile, contentLinkOpenModality)
                            }
                            if (activityItemMaterialEntityId == modalityEntityId)
                                view?.displayDownloadedMaterialStatus()
                        }
                    )
                materialDownloadDisposable?.let { disposables.add(it) }
            }
        }
    }

    /**
     * This is the same download flow as the share path, but on completion it reports success
     * instead of sharing. It also updates the activity's indicator when the ids match.
     */
    private fun downloadMaterial(contentLinkOpenModality: String, modalityEntityId: Long) {
        materialDownloadDisposable = materialManager.downloadMaterial(contentLinkOpenModality, modalityEntityId)
            .doOnSubscribe { view?.showProgressDialog(contentLinkOpenModality, modalityEntityId) }
            .subscribe(
                { progressIndicator -> view?.onMaterialDownloadingEmitProgress(progressIndicator) },
                { error ->
                    L.e(error)
                    view?.onMaterialDownloadingError()
                    materialManager.deleteMaterialFromCache(contentLinkOpenModality, modalityEntityId)
                },
                {
                    view?.onMaterialDownloadingComplete()
                    if (activityItemMaterialEntityId == modalityEntityId)
                        view?.displayDownloadedMaterialStatus()
                }
            )
        materialDownloadDisposable?.let { disposables.add(it) }
    }

    /**
     * Started from the activity's download image, with no progress dialog. Progress emissions are
     * ignored, and only errors and completion affect the view.
     */
    private fun downloadMaterialImageClick(contentLinkOpenModality: String, modalityEntityId: Long) {
        materialDownloadDisposable = materialManager.downloadMaterial(contentLinkOpenModality, modalityEntityId)
            .subscribe(
                { },
                { error ->
                    L.e(error)
                    view?.onMaterialDownloadingError()
                    materialManager.deleteMaterialFromCache(contentLinkOpenModality, modalityEntityId)
                },
                {
                    if (activityItemMaterialEntityId == modalityEntityId)
                        view?.displayDownloadedMaterialStatus()
                }
            )
        materialDownloadDisposable?.let { disposables.add(it) }
    }

    /**
     * Disposing stops the download subscription, but whatever was already cached stays. Only the
     * cancel button below also deletes the cache entry.
     */
    fun onDownloadDialogOkClick() {
        materialDownloadDisposable?.dispose()
        view?.hideProgressDialog()
    }

    fun onDownloadDialogCancelClick(contentLinkOpenModality: String, modalityEntityId: Long) {
        materialDownloadDisposable?.dispose()
        materialManager.deleteMaterialFromCache(contentLinkOpenModality, modalityEntityId)
        view?.hideProgressDialog()
    }

    /**
     * The activity's material status indicator is shown only for supported types that also have a
     * content link.
     */
    private fun processActivityForDownloadButton(activity: ActivityItem) {
        if (isDownloadImageSupported(activity.activityType) && activity.contentLink != null)
            view?.displayActivityMaterialStatus()
    }

    /**
     * This is a case-insensitive substring match. For example, "VideoLesson" lowercases to
     * "videolesson", which contains "video", so it returns true. "Quiz" returns false, and so do
     * null or blank types.
     */
    private fun isDownloadImageSupported(activityType: String?): Boolean {
        if (activityType.isNullOrBlank()) return false
        if (activityType.toLowerCase().contains("audio")) return true
        if (activityType.toLowerCase().contains("video")) return true
        if (activityType.toLowerCase().contains("pdf")) return true
        return false
    }

}
