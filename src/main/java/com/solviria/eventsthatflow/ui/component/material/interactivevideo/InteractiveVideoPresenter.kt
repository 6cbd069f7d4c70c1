/*
 * Drives an interactive video screen. It seeds the player's start position from the locally saved
 * value, fetches the video record, then either shows a disclaimer or starts the player, and
 * prefers a cached file over the remote path. Each progress report is sent to the server, but the
 * local position and the activity progress advance only when the new fraction exceeds the old one.
 * All subscriptions go into the shared disposables and reach the view through a nullable
 * reference. A failed cache open falls back to the server when a network is available, and a
 * no-internet failure on the server load offers a retry from the cache.
 */
package com.solviria.eventsthatflow.ui.component.material.interactivevideo

import android.content.Context

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.SaveContentDisclaimerAcceptedArgs
import com.solviria.eventsthatflow.data.api.mapper.VideoTrackProgressMapper
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.repository.datasource.interactivevideo.InteractiveVideoRemoteDataStore
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.VideoTrackProgress
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.domain.repository.MaterialAttachmentRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.extention.getUriForFile
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.solviria.eventsthatflow.utils.sharedpreference.InteractiveVideoPositionPrefUtils

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class InteractiveVideoPresenter(
    view: InteractiveVideoView,
    private val videoId: Long
) : BasePresenter<InteractiveVideoView>(view) {

    private val videoRepository: MaterialAttachmentRepository by inject()
    private val appExecutors: AppExecutors by inject()
    private val materialManager: DownloadMaterialsUseCase by inject()
    internal val context: Context by inject()
    private val dataStore: InteractiveVideoRemoteDataStore by inject()
    private val catalogRepository: CatalogRepository by inject()
    private val iPadDataApi: IpadDataApiService by inject()

    fun loadVideo() {
        view?.updateStartPosition(InteractiveVideoPositionPrefUtils.getInteractiveVideoPosition(videoId))
        loadVideoFromServer()
    }

    fun saveTrackPosition(
        seconds: Long,
        progress: Double,
        oldProgress: Double,
        activityId: Long
    ) {
        // Percent (0..100) normalized to a 0..1 fraction
        val currentProgress = when {
            // Out-of-range input is clamped: 150 becomes 1.0, -5 becomes 0.0 and 42 becomes 0.42.
            progress < 0 -> 0.0
            progress > 100 -> 1.0
            else -> (progress / 100)
        }

        val videoTrackProgress = VideoTrackProgress(
            ACTION_TYPE,
            videoId,
            seconds,
            AuthUtils.userId,
            currentProgress
        )

        val model = VideoTrackProgressMapper.map(videoTrackProgress)

        // This is sent on every call, whether or not progress grew; failures are only logged.
        disposables += dataStore.saveVideoProgress(model)
            .addSchedulers(appExecutors)
            .subscribe({
            }, { L.e(it) })

        // Saving only on increase keeps the stored value from moving backwards: with old 0.6 and
        // new 0.4 nothing is written.
        if (oldProgress < currentProgress) {
            InteractiveVideoPositionPrefUtils.saveInteractiveVideoPosition(videoId, currentProgress)
        }

        // An activityId of -1 skips the activity update; otherwise the same increase rule applies.
        if (activityId != -1L && oldProgress < currentProgress) {
            disposables.add(
                catalogRepository.updateActivityProgress(
                    activityId,
                    currentProgress
                )
                    .addSchedulers(appExecutors)
                    .subscribe({
                    }, { L.e(it) })
            )
        }
    }

    fun acceptModalityDisclaimer() {
        disposables.add(iPadDataApi.saveContentDisclaimerAccepted(
            SaveContentDisclaimerAcceptedArgs(
                videoId,
                CURRENT_TYPE,
                true
            )
        )
            .addSchedulers(appExecutors)
            .subscribe({
            }, { L.e(it) })
        )
    }

    internal fun loadVideoFromServer() {
        // Loading is shown on subscribe and hidden on the first emitted item or on error.
        disposables +=
            videoRepository.getVideoById(videoId, null)
                .addSchedulers(appExecutors)
                .doOnSubscribe { view?.showLoading() }
                .doOnNext { view?.hideLoading() }
                .subscribe({
                    if (it.progress != null)
                        view?.updateStartPosition(it.progress.toDouble())

                    // A disclaimer takes precedence, and the player is started only when there is
                    // none.
                    if (it.disclaimer != null && view != null) {
                        view!!.showDisclaimer(it.disclaimer)
                    } else {
                        view?.startPlayer()
                    }

                    // A cached copy wins even when a path is present; the remote path is used only
                    // if it is non-empty.
                    if (materialManager.checkMaterialExists(CURRENT_TYPE, videoId)) {
                        openVideoFromCache()
                    } else if (!it.path.isNullOrEmpty()) {
                        view?.setVideoPath(it.path)
                    }
                }, {
                    view?.hideLoading()
                    L.e(it)
                    // Only a missing connection offers a retry from the cache; other errors are
                    // just logged.
                    if (it is NoInternetConnectionException) {
                        view?.internetError { openVideoFromCache() }
                    }
                })
    }

    internal fun openVideoFromCache() {
        // The cache lookup runs inside the Rx chain, so a missing cached file or URI, which fails
        // the !! checks, reaches the error handler instead of throwing here.
        disposables += Observable.just("")
            .map {
                context.getUriForFile(
                    materialManager.getMaterialFromCache(CURRENT_TYPE, videoId)!!
                )!!
            }
            .addSchedulers(appExecutors)
            .subscribe({
                view?.setFile(it)
            }, {
                L.e(it)
                // With a network available the video is fetched again from the server; otherwise
                // the user is offered another cache attempt.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    loadVideoFromServer()
                } else {
                    view?.internetError { openVideoFromCache() }
                }
            })
    }

    companion object {
        const val ACTION_TYPE = "interactivevideo_progress_interactivevideo"
        /**
         * The same type key is used for the cache lookups and the disclaimer request.
         */
        private const val CURRENT_TYPE = "InteractiveVideo"
    }

}
