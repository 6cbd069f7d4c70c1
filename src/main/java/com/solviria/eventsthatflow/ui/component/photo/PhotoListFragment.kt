/*
 * Base fragment for screens that show a three-column photo grid and let the user add images.
 * Subclasses supply the RecyclerView through getPhotosRV, which onViewCreated configures. They
 * must also assign the lateinit photosAdapter before using it. Lazily built RxPaparazzo builders
 * pick one or several images, cropped square and limited by CustomMaxSize(800). A bottom sheet
 * offers taking a photo or choosing an existing one. photoDisposables is disposed in onDestroy,
 * which ends any subscriptions subclasses add to it.
 */
package com.solviria.eventsthatflow.ui.component.photo

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.GrideDividerItemDecoration
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.photo.view.PhotoListView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.toast
import com.yalantis.ucrop.UCrop

import io.reactivex.disposables.CompositeDisposable

abstract class PhotoListFragment : MainNavigationFragment(), PhotoListView {

    protected lateinit var photosAdapter: PhotoListAdapter

    protected val photoDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Built lazily because requireActivity throws until the fragment is attached, so the first
     * access must come after attachment.
     */
    protected val imageBuilderSingle by lazy {
        RxPaparazzo.single<Activity>(requireActivity())
            .crop(UCrop.Options().apply { withAspectRatio(1f, 1f) })
            .size(CustomMaxSize(800))
    }

    protected val imageBuilderMultiple by lazy {
        RxPaparazzo.multiple<Activity>(requireActivity())
            .crop(UCrop.Options().apply { withAspectRatio(1f, 1f) })
            .size(CustomMaxSize(800))
    }

    /**
     * The order fixes the dialog items: index 0 is take photo and index 1 is choose existing.
     */
    protected val photoDialogItemsRes = listOf(R.string.take_photo, R.string.choose_existing)

    protected val takePhotoDialogBuilder by lazy {
        AppBottomSheetDialogFragment().Builder().setItems(photoDialogItemsRes.map { AppBottomSheetDialogFragment.Item(getString(it)) })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getPhotosRV is called here, so a subclass must be able to return its RecyclerView by the
        // time it calls super.onViewCreated.
        getPhotosRV().layoutManager = GridLayoutManager(context, 3)
        getPhotosRV().setHasFixedSize(true)
        getPhotosRV().addItemDecoration(GrideDividerItemDecoration(view.context))
    }

    override fun onDestroy() {
        photoDisposables.disposeIfNeeded()
        super.onDestroy()
    }

    protected abstract fun getPhotosRV(): RecyclerView

    override fun showTakePhotoError() {
        toast(R.string.all_take_photo_failed_no_access_storage_permission)
    }


}
