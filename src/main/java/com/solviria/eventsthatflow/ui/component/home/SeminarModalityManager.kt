/*
 * Opens, lists options for, shares and caches seminar modalities for a screen reached only through
 * a weakly held view interface. Each public entry point first rejects a modality that lacks an
 * entity id or a modality, then picks a path from the openModality string. Detail loads run as Rx
 * streams from the repositories and are collected in one composite disposable, and their results
 * go to callbacks on the Android main thread that build menus or call the view. Downloads go
 * through the download use case, with one progress dialog and one download subscription held in
 * fields. releaseManagerData should be called when the screen goes away, so that the view is
 * dropped and both subscriptions are disposed.
 */
package com.solviria.eventsthatflow.ui.component.home

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.DigitalPrint
import com.solviria.eventsthatflow.domain.model.InteractiveVideo
import com.solviria.eventsthatflow.domain.model.Podcast
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.repository.DigitalPrintRepository
import com.solviria.eventsthatflow.domain.repository.InteractiveVideoRepository
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.domain.repository.PodcastRepository
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.material.MaterialDownloadingDialogFragment
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference

/**
 * The view is never held strongly, only through the WeakReference in actionListener. Every view
 * call goes through get()?., so it is skipped once the view has been collected or released.
 */
class SeminarModalityManager(
    view: ViewInterface,
    private val ipadDataRepository: IpadDataRepository,
    private val digitalPrintDataRepository: DigitalPrintRepository,
    private val interactiveVideoDataRepository: InteractiveVideoRepository,
    private val podcastDataRepository: PodcastRepository,
    val downloadMaterialManager: DownloadMaterialsUseCase
) {

    /**
     * In openModalityOptionMenu each triple is a string resource id for the label, the action to
     * run when the item is chosen, and an optional color resource id, where null means the default
     * color.
     */
    interface ViewInterface {

        fun showDataLoading(show: Boolean)

        fun showDataLoadingStateDialog(dialog: MaterialDownloadingDialogFragment)

        fun openRegisteredUrlDetails(modality: SeminarModality, registeredUrl: RegisteredUrl)

        fun openCommonModalityDetails(modality: SeminarModality)

        /**
         * The manager never compares the pin itself. Opening resumes only when the screen later
         * calls onPinCodeActivityResult with the modality passed here.
         */
        fun showEnterPinCodeActivityForResult(rightPin: String?, data: SeminarModality)

        fun showOpenErrorMessage(stringMessageResId: Int)

        fun openModalityOptionMenu(menuItems: List<Triple<Int, () -> Unit, Int?>>)

        fun shareUrl(shareName: String, shareUrl: String)

        fun shareFile(shareFile: File)
    }

    companion object {
        const val REQUEST_CODE_PIN_ACTIVITY_RESULT = 59
    }

    /**
     * Because this is a var, replacing it points all later callbacks, including those from streams
     * that are still running, at the new view.
     */
    var actionListener = WeakReference(view)

    /**
     * Holds every detail-load subscription, so releaseManagerData cancels loads that are still in
     * flight.
     */
    private val sectionDisposable = CompositeDisposable()

    /**
     * Only the most recent download is kept. Starting a second download overwrites this field, so
     * the cancel handlers and releaseManagerData reach only the latest one.
     */
    private var downloadDisposable: Disposable? = null

    /**
     * Set by createDownloadProgressDialog and cleared when the user closes it. The download
     * handlers dereference it with !!, so they rely on it still being set.
     */
    private var downloadProgressDialog: MaterialDownloadingDialogFragment? = null

    /**
     * Clearing the weak reference makes later stream callbacks find null and do nothing. The
     * dialog field is dropped here without being dismissed.
     */
    fun releaseManagerData() {
        actionListener.clear()
        downloadProgressDialog = null
        sectionDisposable.disposeIfNeeded()
        downloadDisposable?.disposeIfNeeded()
    }

    /// OPEN MODALITY
    fun openSeminarModality(seminarModality: SeminarModality) {
        // Both fields are checked because processOpening dereferences both with !!.
        if (seminarModality.modalityEntityId == null
            || seminarModality.modality == null
        ) {
            actionListener.get()?.showOpenErrorMessage(R.string.try_again)
            return
        }
        // A null, empty or whitespace-only pin opens the modality directly. Any other pin sends
        // the user to the pin screen, which carries the modality so it can be opened afterwards.
        if (!seminarModality.pin.isNullOrBlank()) {
            actionListener.get()?.showEnterPinCodeActivityForResult(rightPin = seminarModality.pin, data = seminarModality)
        } else {
            processOpening(seminarModality)
        }
    }

    /**
     * Skips the null check and the pin check. It relies on being given the modality that went
     * through showEnterPinCodeActivityForResult, which had already passed the guard in
     * openSeminarModality.
     */
    fun onPinCodeActivityResult(seminarModality: SeminarModality) {
        processOpening(seminarModality)
    }

    /**
     * Only RegisteredUrl needs a repository load before the view is told. For example,
     * "Assessment" calls openCommonModalityDetails at once with no load, and an unknown string
     * such as "Quiz" shows the invalid-type error.
     */
    private fun processOpening(seminarModality: SeminarModality) {
        when (seminarModality.modality!!.openModality) {
            "RegisteredUrl" -> {
                loadRegisteredUrlDetails(seminarModality.modalityEntityId!!) { registeredUrl ->
                    actionListener.get()?.openRegisteredUrlDetails(seminarModality, registeredUrl)
                }
            }
            "DigitalPrint",
            "Assessment",
            "Podcast",
            "InteractiveVideo" -> {
                actionListener.get()?.openCommonModalityDetails(seminarModality)
            }
            else -> {
                actionListener.get()?.showOpenErrorMessage(R.string.materials_open_error_invalid_type)
            }
        }
    }

    /// OPTION MENU
    fun openSeminarModalityOptionMenu(seminarModality: SeminarModality) {
        // Same guard as for opening, but no pin check is made here, so the menu is built for
        // pin-protected modalities as well.
        if (seminarModality.modalityEntityId == null
            || seminarModality.modality == null
        ) {
            actionListener.get()?.showOpenErrorMessage(R.string.try_again)
            return
        }
        // "Assessment" is not listed here, so it gets the unsupported-menu error even though
        // processOpening can open it.
        when (seminarModality.modality?.openModality) {
            "RegisteredUrl" -> {
                processRegisteredUrlOptionsMenu(seminarModality)
            }
            "DigitalPrint" -> {
                processDigitalPrintOptionsMenu(seminarModality)
            }
            "Podcast" -> {
                processPodcastOptionsMenu(seminarModality)
            }
            "InteractiveVideo" -> {
                processInteractiveVideoOptionsMenu(seminarModality)
            }
            else -> {
                actionListener.get()?.showOpenErrorMessage(R.string.materials_open_error_options_menu_unsupported)
            }
        }
    }

    /**
     * The details are loaded first because the share flag lives on the DigitalPrint. Exactly one
     * cache item is added, Delete in scarlet when the file is cached or Download when it is not.
     * Share is added only when isAbleToShare is true. Example: a cached print with isAbleToShare
     * null gets a menu with only Delete.
     */
    private fun processDigitalPrintOptionsMenu(seminarModality: SeminarModality) {
        loadDigitalPrintDetails(seminarModality.modalityEntityId!!) { digitalPrint ->
            actionListener.get()?.let {
                val options: MutableList<Triple<Int, () -> Unit, Int?>> = ArrayList()
                // The callback receives a non-null DigitalPrint, so this condition reduces to the
                // result of checkMaterialExists.
                if (digitalPrint.takeIf { downloadMaterialManager.checkMaterialExists(seminarModality) } != null) {
                    options.add(Triple(R.string.materials_options_delete, { deleteModalityCache(seminarModality) }, R.color.scarlet))
                } else {
                    options.add(Triple(R.string.materials_options_download, { downloadModalityCache(seminarModality) }, null))
                }
                digitalPrint.isAbleToShare?.takeIf { it }?.let {
                    options.add(Triple(R.string.share, { processModalitySharing(seminarModality) }, null))
                }
                it.openModalityOptionMenu(options)
            }
        }
    }

    /**
     * A podcast menu holds only the download or delete item and never a share item.
     */
    private fun processPodcastOptionsMenu(seminarModality: SeminarModality) {
        loadPodcastDetails(seminarModality.modalityEntityId!!) { podcast ->
            actionListener.get()?.let {
                val options: MutableList<Triple<Int, () -> Unit, Int?>> = ArrayList()
                if (podcast.takeIf { downloadMaterialManager.checkMaterialExists(seminarModality) } != null) {
                    options.add(Triple(R.string.materials_options_delete, { deleteModalityCache(seminarModality) }, R.color.scarlet))
                } else {
                    options.add(Triple(R.string.materials_options_download, { downloadModalityCache(seminarModality) }, null))
                }
                it.openModalityOptionMenu(options)
            }
        }
    }

    /**
     * Follows the same rules as the digital print menu, using the InteractiveVideo's own
     * isAbleToShare flag.
     */
    private fun processInteractiveVideoOptionsMenu(seminarModality: SeminarModality) {
        loadInteractiveVideoDetails(seminarModality.modalityEntityId!!) { video ->
            actionListener.get()?.let {
                val options: MutableList<Triple<Int, () -> Unit, Int?>> = ArrayList()
                if (video.takeIf { downloadMaterialManager.checkMaterialExists(seminarModality) } != null) {
                    options.add(Triple(R.string.materials_options_delete, { deleteModalityCache(seminarModality) }, R.color.scarlet))
                } else {
                    options.add(Triple(R.string.materials_options_download, { downloadModalityCache(seminarModality) }, null))
                }
                video.isAbleToShare?.takeIf { it }?.let {
                    options.add(Triple(R.string.share, { processModalitySharing(seminarModality) }, null))
                }
                it.openModalityOptionMenu(options)
            }
        }
    }

    /**
     * No details are loaded and no cache item is offered. The URL is fetched only when Share is
     * chosen.
     */
    private fun processRegisteredUrlOptionsMenu(seminarModality: SeminarModality) {
        actionListener.get()?.let {
            val options: MutableList<Triple<Int, () -> Unit, Int?>> = ArrayList()
            options.add(Triple(R.string.share, { processModalitySharing(seminarModality) }, null))
            it.openModalityOptionMenu(options)
        }
    }

    /**
     * The guard is repeated because this public method can be called directly, not only from menu
     * items.
     */
    fun processModalitySharing(seminarModality: SeminarModality) {
        if (seminarModality.modalityEntityId == null
            || seminarModality.modality == null
        ) {
            actionListener.get()?.showOpenErrorMessage(R.string.try_again)
            return
        }
        // These locals capture the type and id so the download callback below reads the same
        // values later.
        val modality = seminarModality.modality?.openModality
        val modalityEntityId = seminarModality.modalityEntityId!!
        // Of the types in the option menus, only RegisteredUrl, DigitalPrint and InteractiveVideo
        // can be shared. Podcast reaches the error branch, and no share item is built for it.
        when (seminarModality.modality?.openModality) {
            "RegisteredUrl" -> {
                // Shares only a non-null, non-empty URL, using "Link" as the name when the
                // modality has none. An empty URL shares nothing and shows no message.
                loadRegisteredUrlDetails(seminarModality.modalityEntityId!!) { registeredUrl ->
                    (registeredUrl.url
                        ?.takeIf { it.length > 0 }
                        ?.let { url -> actionListener.get()?.shareUrl(seminarModality.name ?: "Link", url) }
                        )
                }
            }
            "DigitalPrint",
            "InteractiveVideo" -> {
                // A digital print or interactive video is shared as its cached file. If it is not cached yet, it is
                // downloaded first and shared from the completion callback. A cancelled or failed
                // download therefore shares nothing.
                if (downloadMaterialManager.checkMaterialExists(seminarModality)) {
                    // If the cache lookup returns null, nothing is shared and no message is shown.
                    downloadMaterialManager.getMaterialFromCache(modality!!, modalityEntityId)
                        ?.let { actionListener.get()?.shareFile(it) }
                } else {
                    // The share step is passed as the completion callback, so it runs only after
                    // downloadModalityCache reaches its completion handler.
                    downloadModalityCache(seminarModality) {
                        downloadMaterialManager.getMaterialFromCache(modality!!, modalityEntityId)
                            ?.let { actionListener.get()?.shareFile(it) }
                    }
                }
            }
            else -> {
                actionListener.get()?.showOpenErrorMessage(R.string.materials_open_error_options_share_unsupported)
            }
        }
    }

    /// LOAD DATA methods
    fun loadRegisteredUrlDetails(
        registeredUrlId: Long,
        resultCallback: (registeredUrl: RegisteredUrl) -> Unit
    ) {
        // The loading indicator turns on at subscription and off on completion or error, not when
        // the item arrives. Each emitted item is passed to resultCallback. An error is logged and
        // shown as try_again. This load runs on the computation scheduler, while the other three
        // loads use newThread.
        sectionDisposable.add(ipadDataRepository.getRegisteredUrl(registeredUrlId, null, null)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { actionListener.get()?.showDataLoading(true) }
            .doOnComplete { actionListener.get()?.showDataLoading(false) }
            .doOnError { actionListener.get()?.showDataLoading(false) }
            .subscribe(
                { registeredUrl -> resultCallback(registeredUrl) },
                { error ->
                    L.e(error)
                    actionListener.get()?.showOpenErrorMessage(R.string.try_again)
                })
        )
    }

    private fun loadDigitalPrintDetails(
        digitalPrintId: Long,
        resultCallback: (digitalPrint: DigitalPrint) -> Unit
    ) {
        // Same pattern as loadRegisteredUrlDetails, using the DigitalPrint repository.
        sectionDisposable.add(digitalPrintDataRepository.getDigitalPrint(digitalPrintId, null)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { actionListener.get()?.showDataLoading(true) }
            .doOnComplete { actionListener.get()?.showDataLoading(false) }
            .doOnError { actionListener.get()?.showDataLoading(false) }
            .subscribe(
                { digitalPrint -> resultCallback(digitalPrint) },
                { error ->
                    L.e(error)
                    actionListener.get()?.showOpenErrorMessage(R.string.try_again)
                })
        )
    }

    private fun loadPodcastDetails(
        digitalPrintId: Long,
        resultCallback: (podcast: Podcast) -> Unit
    ) {
        // The id parameter is passed to getPodcast, and the flow is the same as the other loads.
        sectionDisposable.add(podcastDataRepository.getPodcast(digitalPrintId, null)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { actionListener.get()?.showDataLoading(true) }
            .doOnComplete { actionListener.get()?.showDataLoading(false) }
            .doOnError { actionListener.get()?.showDataLoading(false) }
            .subscribe(
                { podcast -> resultCallback(podcast) },
                { error ->
                    L.e(error)
                    actionListener.get()?.showOpenErrorMessage(R.string.try_again)
                })
        )
    }

    private fun loadInteractiveVideoDetails(
        digitalPrintId: Long,
        resultCallback: (interactiveVideo: InteractiveVideo) -> Unit
    ) {
        // The id parameter is passed to getInteractiveVideo, and the flow is the same as the other
        // loads.
        sectionDisposable.add(interactiveVideoDataRepository.getInteractiveVideo(digitalPrintId, null)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { actionListener.get()?.showDataLoading(true) }
            .doOnComplete { actionListener.get()?.showDataLoading(false) }
            .doOnError { actionListener.get()?.showDataLoading(false) }
            .subscribe(
                { interactiveVideo -> resultCallback(interactiveVideo) },
                { error ->
                    L.e(error)
                    actionListener.get()?.showOpenErrorMessage(R.string.try_again)
                })
        )
    }

    /// MANAGE MODALITY CACHE METHODS
    fun downloadModalityCache(
        seminarModality: SeminarModality,
        resultCallback: (() -> Unit)? = null
    ) {
        // Each emitted progress value moves the dialog forward. No schedulers are set here, so the
        // handlers run on whatever threads downloadMaterial uses.
        downloadDisposable = downloadMaterialManager
            .downloadMaterial(
                seminarModality.modality?.openModality!!,
                seminarModality.modalityEntityId!!
            )
            .doOnSubscribe {
                // createDownloadProgressDialog sets the field before returning, so the !! on the
                // next line holds. The cancel lambda reads downloadDisposable only when it is
                // tapped, by which time subscribe has returned and the field is assigned.
                // Cancelling disposes the download, closes the dialog and deletes whatever the
                // download left in the cache.
                actionListener.get()?.showDataLoadingStateDialog(createDownloadProgressDialog())
                downloadProgressDialog!!.onCancelButtonClickListener = {
                    downloadDisposable?.disposeIfNeeded()
                    downloadProgressDialog?.dismiss()
                    downloadProgressDialog = null
                    deleteModalityCache(seminarModality)
                }
            }
            .subscribe(
                { progress -> downloadProgressDialog?.moveProgress(progress) },
                { error ->
                    L.e(error)
                    // On error the cache is deleted at once. The cancel button is then rebound so
                    // that it only closes the dialog and does not delete again.
                    downloadProgressDialog?.showDownloadingErrorState()
                    deleteModalityCache(seminarModality)
                    downloadProgressDialog!!.onCancelButtonClickListener = {
                        downloadDisposable?.disposeIfNeeded()
                        downloadProgressDialog?.dismiss()
                        downloadProgressDialog = null
                    }
                },
                {
                    // On completion the button is rebound to close only, and resultCallback then
                    // runs while the dialog shows the complete state.
                    downloadProgressDialog?.showDownloadCompleteState()
                    downloadProgressDialog!!.onCancelButtonClickListener = {
                        downloadDisposable?.disposeIfNeeded()
                        downloadProgressDialog?.dismiss()
                        downloadProgressDialog = null
                    }
                    resultCallback?.let { it() }
                })
    }

    /**
     * Also called after a cancelled or failed download, so a failed delete there shows the generic
     * error as well.
     */
    fun deleteModalityCache(seminarModality: SeminarModality) {
        val result = downloadMaterialManager
            .deleteMaterialFromCache(
                seminarModality.modality?.openModality!!,
                seminarModality.modalityEntityId!!
            )
        if (!result) {
            actionListener.get()?.showOpenErrorMessage(R.string.error)
        }
    }

    /**
     * Each call makes a new dialog colored with the main color of the "MATERIALS_IPHONE"
     * appearance and replaces the field, so only the newest dialog is tracked.
     */
    fun createDownloadProgressDialog(): MaterialDownloadingDialogFragment {
        downloadProgressDialog = MaterialDownloadingDialogFragment
            .newInstance(AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor)
        return downloadProgressDialog!!
    }

}
