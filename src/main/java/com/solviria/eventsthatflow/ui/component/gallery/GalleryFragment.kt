/*
 * Shows the event gallery and forwards every user action to GalleryPresenter, which answers
 * through the GalleryView methods here. The parent PhotoListFragment supplies the adapter field,
 * the image picker, the take-photo dialog builder and the disposables bag, and this class wires
 * them to the binding inflated in onCreateView. Each camera shot or gallery pick reaches the
 * presenter as one file path. The full-screen viewer is started for result, so changes made there
 * trigger a reload.
 */
package com.solviria.eventsthatflow.ui.component.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.databinding.ActivityGalleryBinding
import com.solviria.eventsthatflow.ui.component.gallery.presenter.GalleryPresenter
import com.solviria.eventsthatflow.ui.component.gallery.view.GalleryView
import com.solviria.eventsthatflow.ui.component.photo.FullScreenPhotoActivity
import com.solviria.eventsthatflow.ui.component.photo.PhotoListAdapter
import com.solviria.eventsthatflow.ui.component.photo.PhotoListFragment
import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.show
import io.reactivex.rxkotlin.plusAssign

/**
 * The event's photo gallery: a grid of the attendees' photos, opened full screen on tap; the add
 * button (or the empty state's) takes a photo or picks existing ones and uploads them.
 */
class GalleryFragment : PhotoListFragment(), GalleryView {

    private lateinit var binding: ActivityGalleryBinding

    private val presenter by lazy { GalleryPresenter(this) }

    override fun getNavDrawerItem() = "GALLERY_IPHONE"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.includeAppBar) {
            appBar.setBackgroundColor(appearance.mainColor)
            // The navigation button opens the side drawer, and does nothing when there is no
            // navigator.
            toolbar.setNavigationOnClickListener { navigator?.openMenuDrawer() }
        }
        // Only the first callback is used, to set the toolbar title; the second is a no-op.
        getTitle({ binding.includeAppBar.toolbar.title = it }, {})
        // The adapter is created before prepareView runs, so showPhotoList always finds it set.
        photosAdapter = PhotoListAdapter { position, photo -> presenter.onPhotoClick(position, photo) }
        binding.recyclerViewGallery.adapter = photosAdapter
        binding.fabGalleryAddPhoto.setOnClickListener { presenter.onAddPhotoClick() }
        binding.emptyView.buttonEmptyViewGallerySubmitPhoto.setOnClickListener { presenter.onAddPhotoClick() }
        presenter.prepareView()
    }

    override fun onDestroyView() {
        // Released with the view rather than the fragment, because the view methods the presenter
        // calls all go through the binding.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a viewer closed with RESULT_OK that reports EXTRA_IS_PHOTOS_CHANGED as true makes
        // the presenter reload. A missing extra counts as unchanged.
        if (requestCode == REQUEST_CODE_FULL_PHOTO && resultCode == Activity.RESULT_OK &&
            data?.getBooleanExtra(FullScreenPhotoActivity.EXTRA_IS_PHOTOS_CHANGED, false) == true) {
            presenter.onPhotoSetChanged()
        }
    }

    override fun getPhotosRV(): RecyclerView = binding.recyclerViewGallery

    override fun showPhotoList(list: List<PhotoItem>) {
        photosAdapter.photos = list
        photosAdapter.notifyDataSetChanged()
    }

    override fun showEmptyState(enabled: Boolean) {
        // The empty view and the grid are shown in turn, never together.
        binding.emptyView.root.show(enabled)
        binding.recyclerViewGallery.show(!enabled)
    }

    override fun showLoading(enabled: Boolean) {
        binding.progress.show(enabled)
    }

    override fun scrollListToTop() {
        binding.recyclerViewGallery.scrollToPosition(0)
    }

    override fun noInternetAlert() {
        alertInternetError()
    }

    override fun showTakePhotoFromDialog() {
        // Dialog index 0 takes a new photo; any other index picks an existing one.
        takePhotoDialogBuilder
            .setClickListener { index ->
                if (index == 0) presenter.onTakePhotoClick() else presenter.onChooseExistingPhotoClick()
            }
            .build()
            .show(childFragmentManager, "take_photo_from")
    }

    override fun takePhotoFromCamera() {
        // The subscription is tracked in photoDisposables. A capture that ends without RESULT_OK
        // just finishes with no call, while an error goes to onTakePhotoFromCameraFailed.
        photoDisposables += imageBuilderSingle.usingCamera()
            .subscribe({ response ->
                if (response.resultCode() == Activity.RESULT_OK) {
                    presenter.onPhotoChosen(listOf(response.data().file.absolutePath))
                }
            }, { presenter.onTakePhotoFromCameraFailed() })
    }

    override fun takePhotoFromGallery() {
        // Same flow as the camera: one file path reaches the presenter, and errors go to
        // onTakePhotoFromGalleryFailed.
        photoDisposables += imageBuilderSingle.usingGallery()
            .subscribe({ response ->
                if (response.resultCode() == Activity.RESULT_OK) {
                    presenter.onPhotoChosen(listOf(response.data().file.absolutePath))
                }
            }, { presenter.onTakePhotoFromGalleryFailed() })
    }

    override fun goToFullPhotoView(selectedPos: Int, allPhotos: MutableList<PhotoItem>) {
        // Started for result so onActivityResult can learn whether the viewer changed the photo
        // set.
        startActivityForResult(
            FullScreenPhotoActivity.getIntent(requireActivity(), allPhotos, selectedPos),
            REQUEST_CODE_FULL_PHOTO
        )
    }

    private companion object {
        const val REQUEST_CODE_FULL_PHOTO = 1001
    }
}
