/*
 * Shows the profile photos of a user or company in a three-column grid and lets the user add a
 * photo from the camera or the gallery. `newInstance` packs the id, flags and color into the
 * arguments `Bundle`, and lazy properties read them back on first use. `onViewCreated` sets up the
 * empty view, the toolbar and the observers, so the view model's events then drive the empty view,
 * progress, menu, error dialogs and list. A picked photo is cropped square and passed by file path
 * to `viewModel.savePhoto`, with each subscription added to `disposer`.
 */
package com.solviria.eventsthatflow.ui.component.profilephoto

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.GrideDividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityProfilePhotoBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.photo.PhotoListAdapter
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.yalantis.ucrop.UCrop
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfilePhotoFragment : MainNavigationFragment() {

    override fun getNavDrawerItem(): String {
        // The navigation drawer key depends only on the company flag.
        return if (isCompany)
            "COMPANY_PROFILE"
        else
            "PROFILE_IPHONE"
    }

    companion object {
        /**
         * Each key is prefixed with the fully qualified class name so it cannot clash with other
         * extras in the same `Bundle`. Only the user id key is public.
         */
        const val EXTRA_USER_ID = "com.solviria.eventsthatflow.ui.component.profilephoto.ProfilePhotoFragment#extra_user_id"
        private const val EXTRA_TAKE_PHOTO = "com.solviria.eventsthatflow.ui.component.profilephoto.ProfilePhotoFragment#extra_take_photo"
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.profilephoto.ProfilePhotoFragment#extra_is_company"
        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.profilephoto.ProfilePhotoFragment#extra_appearance_color"

        /**
         * `appearanceColor` has no default but follows two defaulted parameters, so a caller that
         * skips `takePhoto` or `isCompany` must pass the color as a named argument.
         */
        fun newInstance(
            userId: Long,
            takePhoto: Boolean = false,
            isCompany: Boolean = false,
            @ColorInt appearanceColor: Int
        ): ProfilePhotoFragment = ProfilePhotoFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_USER_ID, userId)
                putBoolean(EXTRA_TAKE_PHOTO, takePhoto)
                putBoolean(EXTRA_IS_COMPANY, isCompany)
                putInt(EXTRA_APPEARANCE_COLOR, appearanceColor)
            }
        }
    }

    private lateinit var binding: ActivityProfilePhotoBinding
    /**
     * Koin builds the view model lazily with `userId` as its parameter. The first access is in
     * `setupObservers`, after the arguments are set, so `userId` reads the real value.
     */
    private val viewModel: ProfilePhotoViewModel by viewModel { parametersOf(userId) }
    private lateinit var photoListAdapter: PhotoListAdapter

    private val menuItemTakePhoto by lazy { getString(R.string.take_photo) }
    private val menuItemGallery by lazy { getString(R.string.choose_existing) }
    private val menuList by lazy { listOf(menuItemTakePhoto, menuItemGallery) }

    /**
     * Lazy because `requireActivity()` throws before the fragment is attached. It is first read
     * when a photo is requested, by which time the view exists. The crop is fixed to a 1:1 ratio
     * and the size is capped through `CustomMaxSize(800)`.
     */
    private val imageBuilder by lazy {
        RxPaparazzo.single<Activity>(requireActivity())
            .crop(UCrop.Options().apply { withAspectRatio(1f, 1f) })
            .size(CustomMaxSize(800))
    }
    /**
     * `Bundle.getBoolean`, `getLong` and `getInt` return `false`, `0L` and `0` for a missing key.
     * The elvis fallbacks here and below are therefore reached only when `arguments` itself is
     * null.
     */
    private val isCompany by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    private val userId by lazy { arguments?.getLong(EXTRA_USER_ID) ?: -1L }
    private val appearanceColor by lazy {
        arguments?.getInt(EXTRA_APPEARANCE_COLOR)
            ?: AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_profile_photo, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEmptyView()
        setupToolBar()
        setupObservers()
        // Posting to the root view queues the camera launch until the current setup pass ends, so
        // it starts after the observers and the grid are in place.
        if (arguments?.getBoolean(EXTRA_TAKE_PHOTO, false) == true) {
            binding.root.post { takePhotoFromCamera() }
        }

        binding.photoListRecyclerView.apply {
            // Three columns per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            setHasFixedSize(true)
            addItemDecoration(GrideDividerItemDecoration(requireContext()))
        }

        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_PHOTOS)
    }

    /**
     * Items are built from `menuList` in order, so a click position indexes the same list. The
     * label then picks the action; if both labels were the same string, the first branch would
     * always win.
     */
    private fun showTakePhotoMenuDialog() {
        AppBottomSheetDialogFragment().Builder()
            .setItems(menuList.map { AppBottomSheetDialogFragment.Item(it) })
            .setClickListener { position ->
                when (menuList[position]) {
                    menuItemTakePhoto -> takePhotoFromCamera()
                    menuItemGallery -> takePhotoFromGallery()
                }
            }
            .build()
            .show(childFragmentManager, "take_photo")
    }

    /**
     * The empty view's action opens the same photo source menu as the toolbar's add item.
     */
    private fun setupEmptyView() {
        binding.emptyView.apply {
            setOnActionClickListener { showTakePhotoMenuDialog() }
            setActionColor(appearanceColor)
            enableMonochromeIcon(!appearance.isDefaultColor)
        }
    }

    private fun setupToolBar() {
        binding.includeAppBar.toolbar.apply {
            setTitle(R.string.profile_photo_title)
            setNavigationClick(this)
            showArrow()
            // Only `R.id.menu_item_add_photo` is handled. That item exists only after the
            // `SHOW_MENU` event inflates `R.menu.profile_photo`.
            setOnToolbarMenuItemSelectedListener { _, item ->
                if (item.itemId == R.id.menu_item_add_photo) showTakePhotoMenuDialog()
            }
        }
        // The app bar takes the same color that tints the empty view's action.
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
    }

    private fun setupObservers() {
        // Each observer is bound to `viewLifecycleOwner`, so updates stop when the view is
        // destroyed and resume for a recreated view. Values other than the listed cases fall to
        // `else` and do nothing.
        viewModel.emptyStateEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event.popContent()) {
                ProfilePhotoViewModel.EmptyStateEvent.HIDE -> binding.emptyView.goneIfNeeded()
                ProfilePhotoViewModel.EmptyStateEvent.SHOW -> binding.emptyView.showIfNeeded()
                else -> Unit
            }
        })

        viewModel.menuEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event.popContent()) {
                // Showing the menu and hiding the empty action are separate events, so the view
                // model can enable one without the other.
                ProfilePhotoViewModel.MenuEvent.SHOW_MENU -> binding.includeAppBar.toolbar.inflateMenu(R.menu.profile_photo)
                ProfilePhotoViewModel.MenuEvent.HIDE_EMPTY_ACTION -> binding.emptyView.hideAction()
                else -> Unit
            }
        })

        viewModel.progressEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event.popContent()) {
                ProfilePhotoViewModel.ProgressEvent.HIDE -> binding.progress.goneIfNeeded()
                ProfilePhotoViewModel.ProgressEvent.SHOW -> binding.progress.showIfNeeded()
                else -> Unit
            }
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event.popContent()) {
                // A general error offers a retry dialog, while a missing connection shows a plain
                // alert with fixed texts.
                ProfilePhotoViewModel.ErrorEvent.ERROR -> this.showTryAgainDialog()
                ProfilePhotoViewModel.ErrorEvent.NO_INTERNET ->
                    this.alert(messageRes = R.string.no_internet_alert_dialog_text, titleRes = R.string.error)
                else -> Unit
            }
        })

        viewModel.listItems.observe(viewLifecycleOwner, Observer { items ->
            photoListAdapter = PhotoListAdapter(items)
            binding.photoListRecyclerView.adapter = photoListAdapter
        })
    }

    private fun takePhotoFromGallery() {
        // The response flows through `doOnNext`, which only shows the toast, then to `map` and
        // `subscribe`, which hand the file path to the view model. Stream errors are only printed.
        imageBuilder?.let { builder ->
            disposer.add(builder
                .usingGallery()
                .doOnNext { response ->
                    // 2 and 3 are the "permission denied" result codes
                    val resultCode = response.resultCode()
                    if (resultCode == 2 || resultCode == 3) {
                        Toast.makeText(requireContext(), R.string.permission_error_take_photo, Toast.LENGTH_SHORT).show()
                    }
                }
                .map { it.data() }
                .subscribe(
                    { fileData -> viewModel.savePhoto(fileData.file.path) },
                    { it.printStackTrace() }
                ))
        }
    }

    /**
     * Same pipeline as the gallery picker, but sourced from the camera. It is reached from the
     * menu, or directly from `onViewCreated` when the take-photo flag is set.
     */
    private fun takePhotoFromCamera() {
        imageBuilder?.let { builder ->
            disposer.add(builder
                .usingCamera()
                .doOnNext { response ->
                    // 2 and 3 are the "permission denied" result codes
                    val resultCode = response.resultCode()
                    if (resultCode == 2 || resultCode == 3) {
                        Toast.makeText(requireContext(), R.string.permission_error_take_photo, Toast.LENGTH_SHORT).show()
                    }
                }
                .map { it.data() }
                .subscribe(
                    { fileData -> viewModel.savePhoto(fileData.file.path) },
                    { it.printStackTrace() }
                ))
        }
    }
}
