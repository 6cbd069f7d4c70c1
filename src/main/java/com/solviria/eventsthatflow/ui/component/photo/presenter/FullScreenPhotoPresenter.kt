/*
 * Drives a full-screen photo slideshow. prepareView copies the list and shows it, and the
 * page-change callbacks keep the position counter and photo info in step. onDeletePhotoCheck marks
 * a position while the warning shows, and the two page-change callbacks check that mark through
 * previousPos to drop the page once a swipe ends. Confirming a delete removes the photo through
 * the repository, then from the shared list and the view, and moves to a neighbour. prepareView
 * must run first, since photos is lateinit and currentPos starts at -1.
 */
package com.solviria.eventsthatflow.ui.component.photo.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.UserPhotoRepository
import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem
import com.solviria.eventsthatflow.ui.component.photo.view.FullScreenPhotoView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject
import timber.log.Timber

class FullScreenPhotoPresenter(view: FullScreenPhotoView) : BasePresenter<FullScreenPhotoView>(view) {
    /**
     * Set after a successful delete and passed to finishPhotoView on back press.
     */
    private var isPhotosChanged = false

    lateinit var photos: MutableList<PhotoItem>

    private val userPhotoRepository by inject<UserPhotoRepository>()
    private val executors by inject<AppExecutors>()

    private var currentPos = -1

    // Positions marked for deletion, handled once the slide change completes
    private var deletePhotosIndices = mutableSetOf<Int>()

    /**
     * Index to show after removing currentPos: the following one if it exists, else the one
     * before. For example, with size 3, currentPos 1 gives 2 and currentPos 2 gives 1.
     */
    private val nextPos: Int
        get() = if (currentPos + 1 < photos.size) currentPos + 1 else currentPos - 1

    private val previousInEnd: Boolean
        get() = previousPos == photos.size - 1

    /**
     * Taken as the page left behind by a forward swipe. On the last page it becomes lastIndex, so
     * previousInEnd is true there.
     */
    private val previousPos: Int
        get() = if (currentPos + 1 < photos.size) currentPos - 1 else photos.lastIndex

    fun prepareView(photos: List<PhotoItem>, currentPos: Int) {
        this.photos = photos.toMutableList()
        this.currentPos = currentPos
        view?.showSlideshow(photos, currentPos)
        updatePhotoInfo()
    }

    fun onPhotoChange(newPos: Int) {
        Timber.d("onPhotoChange $newPos")
        currentPos = newPos
        if (deletePhotosIndices.contains(previousPos) && !previousInEnd) {
            view?.showCurrentPhotoPos(previousPos + 1, photos.size)
            updatePhotoInfo(updatePos = false)

            updatePhotoInfo()
        } else {
            updatePhotoInfo()
        }
    }

    fun onPhotoEntirelyChange(newPos: Int) {
        if (deletePhotosIndices.contains(previousPos)) {
            view?.removePhotoView(previousPos)
            if (!previousInEnd) {
                view?.changeCurrentPhoto(previousPos, enableAnimation = false)
            }
            deletePhotosIndices.clear()
        }
    }

    fun onDeletePhotoCheck(pos: Int) {
        view?.showDeletePhotoWarning()
        deletePhotosIndices.add(pos)
    }

    fun onOptionsMenuClick() {
        view?.showOptionsMenuItems()
    }

    private fun updatePhotoInfo(updatePos: Boolean = true) {
        if (updatePos) view?.showCurrentPhotoPos(currentPos + 1, photos.size)
        // Indexes photos with currentPos, so it must be a valid index. The delete option is
        // offered only when the photo's user id matches the signed-in user.
        view?.showCurrentPhotoInfo(photos[currentPos].creationDate, photos[currentPos].user)
        view?.showDeletePhotoFeature(photos[currentPos].user?.id == AuthUtils.userId)
    }

    fun onDeletePhotoDecline() {}

    fun onBackPressed() {
        view?.finishPhotoView(isPhotosChanged)
    }

    /**
     * Does nothing when the photo has no id. On success the photo is removed from the list and the
     * view before jumping to nextPos, or to 0 when one photo remains.
     */
    fun onDeletePhotoConfirm() {
        val id = photos[currentPos].id
        id?.let {
            disposables += userPhotoRepository.deletePhoto(it)
                .addSchedulers(executors)
                .doOnNext { view?.showLoading() }
                .subscribeBy(
                    onError = {
                        view?.showLoading(false)
                        L.e(it, "Error while deleting a photo")
                    },
                    onNext = {
                        view?.showLoading(false)
                        photos.removeAt(currentPos)
                        view?.removePhotoView(currentPos)
                        isPhotosChanged = true
                        if (photos.size != 1) view?.changeCurrentPhoto(nextPos)
                        else view?.changeCurrentPhoto(0)
                    }
                )
        }
    }
}
