/*
 * Drives a seminar's photo gallery screen: it fetches the current seminar's photos, maps them into
 * view items, and tells the view when to show loading, the list, an empty state or errors. Loads
 * and saves run on schedulers chosen from the injected executors, and their subscriptions are
 * added to the inherited disposables. Adding photos goes from the add dialog to a camera or
 * gallery pick, then to onPhotoChosen, which saves every chosen path and reloads the list scrolled
 * to the top. galleryPhotos is the only state, replaced whole on each successful load.
 */
package com.solviria.eventsthatflow.ui.component.gallery.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto
import com.solviria.eventsthatflow.domain.repository.GalleryRepository
import com.solviria.eventsthatflow.domain.repository.UserPhotoRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.gallery.view.GalleryView
import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

class GalleryPresenter(galleryView: GalleryView) : BasePresenter<GalleryView>(galleryView) {

    private val galleryRepository: GalleryRepository by inject()
    private val userPhotoRepository: UserPhotoRepository by inject()
    private val executors: AppExecutors by inject()

    /**
     * Holds the last list from a successful load and starts empty, so a click before the first
     * load maps to an empty list.
     */
    private var galleryPhotos = listOf<SeminarUserPhoto>()

    /**
     * Recomputed on every read, so each access builds new PhotoItem objects; createdDate is read
     * as a UTC instant.
     */
    private val galleryPhotosSimple: List<PhotoItem>
        get() = galleryPhotos.map {
            PhotoItem(it.userPhotoID, it.imagePath, DateTime(it.createdDate, DateTimeZone.UTC), it.userInfo)
        }

    fun prepareView() {
        loadSeminarPhotos()
    }

    fun reloadData() {
        loadSeminarPhotos()
    }

    /**
     * scrollListToTop is true only when called through onPhotoSetChanged; prepareView and
     * reloadData keep the current scroll position. On error the loading indicator is hidden and
     * the failure logged, while galleryPhotos and the shown list stay as they were.
     */
    private fun loadSeminarPhotos(scrollListToTop: Boolean = false) {
        disposables += galleryRepository.getSeminarPhotos(SeminarUtils.seminarId)
                .addSchedulers(executors)
                .doOnSubscribe { view?.showLoading() }
                .subscribeBy(
                        onError = {
                            view?.showLoading(false)
                            L.e(it, "Failed while loading seminar photos")
                        },
                        onNext = {
                            view?.showLoading(false)
                            galleryPhotos = it
                            view?.showPhotoList(galleryPhotosSimple)
                            if (it.isEmpty()) {
                                // The list was already handed to the view, so an empty result
                                // still clears it before the empty state appears.
                                view?.showEmptyState()
                            } else {
                                view?.showEmptyState(false)
                                if (scrollListToTop) view?.scrollListToTop()
                            }
                        }
                )
    }

    fun onAddPhotoClick() {
        view?.showTakePhotoFromDialog()
    }

    fun onPhotoClick(position: Int, photo: PhotoItem) {
        // The full-photo view gets a newly built mutable list, so changes there do not reach
        // galleryPhotos; position indexes into that copy.
        view?.goToFullPhotoView(position, galleryPhotosSimple.toMutableList())

        AppAnalytics.get().logEvent(
                LogEventKey.APPLICATION_OPEN_USER_PHOTO,
                AppLogParams(event_photo_id = photo.id)
        )
    }

    fun onTakePhotoClick() {
        view?.takePhotoFromCamera()
    }

    fun onChooseExistingPhotoClick() {
        view?.takePhotoFromGallery()
    }

    fun onTakePhotoFromGalleryFailed() {
        view?.showTakePhotoError()
    }

    /**
     * Camera and gallery failures lead to the same error message.
     */
    fun onTakePhotoFromCameraFailed() {
        view?.showTakePhotoError()
    }

    /**
     * Observable.zip emits only after every save has emitted, so the reload runs once for the
     * whole batch. If any save fails, onError runs instead and no reload follows; only a missing
     * connection also shows an alert.
     */
    fun onPhotoChosen(paths: List<String>) {
        val saveCommands = paths.map {
            userPhotoRepository.saveUserPhoto(SeminarUtils.seminarId, it)
        }

        disposables.add(
                Observable.zip(saveCommands) { it }
                        .addSchedulers(executors)
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeBy(
                                onError = {
                                    view?.showLoading(false)
                                    L.e(it, "Failed while saving a photo in the Gallery")
                                    if (it is NoInternetConnectionException) view?.noInternetAlert()
                                },
                                onNext = {
                                    view?.showLoading(false)
                                    onPhotoSetChanged()
                                }
                        )
        )
    }

    /**
     * Reloads and scrolls to the top, the same path taken after photos are saved.
     */
    fun onPhotoSetChanged() {
        loadSeminarPhotos(true)
    }
}
