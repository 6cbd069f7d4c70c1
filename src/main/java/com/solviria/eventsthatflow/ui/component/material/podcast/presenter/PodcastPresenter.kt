/*
 * Runs the podcast screen: it loads a podcast's metadata, then either plays a cached file or
 * streams the download URL while downloading the file in the background, and it reports listening
 * progress. The shared trackPosition is seeded from setProgress or saved preferences, raised by
 * the remote position and by saveTrackPosition, and handed to the view whenever a file or path is
 * set. isCleanUpNeeded decides whether clearDownload deletes the cached file; it is cleared once a
 * download completes or a cached copy is found. loadPodcast must run first, because saving
 * progress, accepting the disclaimer and cleanup all need podcastId.
 */
package com.solviria.eventsthatflow.ui.component.material.podcast.presenter

import android.content.Context
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.SaveContentDisclaimerAcceptedArgs
import com.solviria.eventsthatflow.data.api.mapper.PodcastTrackProgressMapper
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.repository.datasource.podcast.PodcastRemoteDataSource
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.Podcast
import com.solviria.eventsthatflow.domain.model.PodcastTrackProgress
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.MaterialAttachmentRepository
import com.solviria.eventsthatflow.ui.component.material.podcast.view.PodcastView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.extention.getUriForFile
import com.solviria.eventsthatflow.utils.sharedpreference.PodcastPositionPrefUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

class PodcastPresenter(view: PodcastView) : BasePresenter<PodcastView>(view), KoinComponent {
    internal val context: Context by inject()
    private val materialManager: DownloadMaterialsUseCase by inject()
    private val repository: MaterialAttachmentRepository by inject()
    private val dataStore: PodcastRemoteDataSource by inject()
    private val catalogRepository: CatalogRepository by inject()
    private val iPadDataApi: IpadDataApiService by inject()

    private val appExecutors: AppExecutors by inject()

    /**
     * Null until loadPodcast runs, so the progress, disclaimer and cleanup methods do nothing
     * before then; takeRemotePodcastTrackPosition overwrites it with the server's podcastID.
     */
    private var podcastId: Long? = null
    /**
     * Set only on the non-cached path of loadFromServer, so progress is not sent to the server
     * when the podcast was opened from cache.
     */
    private var trackId: Long? = null

    /**
     * Highest known position; saveTrackPosition compares it with its 0–1 fraction and only ever
     * raises it.
     */
    private var trackPosition: Double = 0.0

    private var isCleanUpNeeded: Boolean = true
    private var materialDownloadDisposable: Disposable? = null

    companion object {
        const val ACTION_TYPE = "podcast_track_progress"
        const val CURRENT_TYPE = "Podcast"
    }

    fun setProgress(progress: Double) {
        trackPosition = progress
    }

    fun loadPodcast(id: Long) {
        podcastId = id
        // The saved preference is used only when setProgress has not already supplied a nonzero
        // position.
        if (trackPosition == 0.0) {
            trackPosition = PodcastPositionPrefUtils.getPodcastPosition(id)
        }
        loadFromServer(id)
    }

    fun saveTrackPosition(progress: Double, activityId: Long) {
        // Converts a percentage to a fraction and clamps it: 45 gives 0.45, 150 gives 1.0 and -5
        // gives 0.0.
        val fixedProgress: Double = when {
            progress < 0 -> 0.0
            progress > 100.0 -> 1.0
            else -> progress / 100.0
        }

        // The server copy is sent on every call, even when the position did not advance.
        podcastId?.let { id ->
            trackId?.let { trackId ->
                val trackProgress = PodcastTrackProgress(ACTION_TYPE, id, trackId, fixedProgress)
                val trackProgressApi = PodcastTrackProgressMapper.map(trackProgress)
                disposables += dataStore.savePodcastProgress(trackProgressApi)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { L.e(it) })
            }
        }

        // The local, activity and in-memory positions change only when the new fraction is ahead;
        // with trackPosition 0.6, a progress of 40 leaves all three unchanged.
        if (trackPosition < fixedProgress) {
            podcastId?.let {
                // Save podcast position locally
                PodcastPositionPrefUtils.savePodcastPosition(it, fixedProgress)
            }
        }
        // An activityId of -1 means there is no catalog activity to update.
        if (activityId != -1L && trackPosition < fixedProgress) {
            disposables.add(catalogRepository.updateActivityProgress(activityId, fixedProgress)
                .addSchedulers(appExecutors)
                .subscribe({ }, { L.e(it) }))
        }
        // trackPosition is raised last, so the two checks above still compare against the old
        // value.
        if (trackPosition < fixedProgress) {
            trackPosition = fixedProgress
        }
    }

    fun acceptModalityDisclaimer() {
        podcastId?.let {
            disposables.add(iPadDataApi.saveContentDisclaimerAccepted(SaveContentDisclaimerAcceptedArgs(it, CURRENT_TYPE, true))
                    .addSchedulers(appExecutors)
                    .subscribe({ }, { L.e(it) }))
        }
    }

    fun clearDownload() {
        // The file is kept once it has been fully downloaded or was opened from cache.
        if (isCleanUpNeeded) {
            materialDownloadDisposable?.dispose()
            podcastId?.let {
                materialManager.deleteMaterialFromCache(CURRENT_TYPE, it)
            }
        }
    }

    private fun downloadMaterial(id: Long) {
        materialDownloadDisposable = materialManager.downloadMaterial(CURRENT_TYPE, id)
                .subscribe({ indicator ->
                    if (indicator.downloadedFileSize == indicator.fullFileSize) {
                        isCleanUpNeeded = false
                    }
                }, {
                    L.e(it)
                    // A failed download removes whatever partial file was written.
                    materialManager.deleteMaterialFromCache(CURRENT_TYPE, id)
                }, {})
    }

    internal fun openFromCache(id: Long) {
        // The cache lookup runs on the io thread; a missing file or URI throws at the !! and lands
        // in the error branch.
        disposables += Observable.just("")
                .map {
                    val podcastFile = materialManager.getMaterialFromCache(CURRENT_TYPE, id)!!
                    context.getUriForFile(podcastFile)!!
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uri ->
                    view?.setFile(uri, trackPosition)
                    view?.startPlayer()
                }, {
                    L.e(it)
                    // With a network, the bad cached copy is deleted and the podcast is reloaded
                    // from the server, which downloads it again; offline, the view gets a retry
                    // callback.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        materialManager.deleteMaterialFromCache(CURRENT_TYPE, id)
                        isCleanUpNeeded = true
                        loadFromServer(id)
                    } else {
                        view?.internetError { openFromCache(id) }
                    }
                })
    }

    internal fun loadFromServer(id: Long) {
        disposables += repository.getPodcastById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ podcast ->
                    if (podcast.disclaimer?.let { view?.showDisclaimer(it) } == null) {
                        view?.startPlayer()
                    }
                    if (materialManager.checkMaterialExists(CURRENT_TYPE, id)) {
                        isCleanUpNeeded = false
                        openFromCache(id)
                    } else {
                        // The file downloads in the background while the remote URL is streamed.
                        podcastId?.let { downloadMaterial(it) }
                        // The position is taken before setPodcastPath, so streaming starts at the
                        // greater of the local and remote positions.
                        takeRemotePodcastTrackPosition(podcast)
                        podcast.downloadUrl?.takeIf { it.isNotEmpty() }?.let {
                            view?.setPodcastPath(it, trackPosition)
                        }
                    }
                }, {
                    // A failed metadata request falls back to a cached copy if one exists;
                    // otherwise it is only logged.
                    if (materialManager.checkMaterialExists(CURRENT_TYPE, id)) {
                        isCleanUpNeeded = false
                        openFromCache(id)
                    }
                    L.e(it)
                })
    }

    private fun takeRemotePodcastTrackPosition(podcast: Podcast) {
        // Keeps whichever position is further along, local or remote.
        if (trackPosition < podcast.position) {
            trackPosition = podcast.position
        }
        podcastId = podcast.podcastID
        trackId = podcast.id
    }
}
