/*
 * Screen where an admin picks a source image and gets phone, tablet and web crops of it, then
 * hands the result back to the activity that started it. A caller starts it with startForResult
 * and reads the outcome with getResult. In onPostCreate the activity builds the field list and
 * passes the metadata and any existing image data to the presenter. From then on the presenter
 * drives the screen through the view callbacks: opening the picker or the UCrop editor, cropping
 * in the background, refreshing the fields, and switching between the empty and data layouts.
 * Results from the picker and the editor come back through onActivityResult and go straight to the
 * presenter.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.text.toSpanned
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCreateEventImagesBinding
import com.solviria.eventsthatflow.domain.model.event.ImageSettingsModel
import com.solviria.eventsthatflow.domain.model.event.ImagesMetadataModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.event_create.images.ImagesActivityData
import com.solviria.eventsthatflow.ui.component.event_create.images.crop.ImageCropResult
import com.solviria.eventsthatflow.ui.component.event_create.images.main.adapter.CreateEventImagesFieldsAdapter
import com.solviria.eventsthatflow.ui.component.event_create.images.select.CreateEventSelectImageActivity
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyMarginSystemWindows
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only renders and routes. Every decision about which image or crop comes next is made by the
 * presenter, which calls back into the overridden view methods.
 */
class CreateEventImagesActivity : AdminActivity(), CreateEventImagesView {

    companion object {

        /**
         * Each extra key is written in startForResult or finishActivityWithResult and read back in
         * this class or in getResult, so both sides must use the same constant.
         */
        private const val EXTRA_IMAGES_METADATA =
            "com.solviria.eventsthatflow.ui.component.event_create.images#IMAGES_METADATA"

        private const val EXTRA_ACTIVITY_DATA =
            "com.solviria.eventsthatflow.ui.component.event_create.images.main#ACTIVITY_DATA"

        /**
         * Lets onActivityResult tell the picker's result apart from UCrop.REQUEST_CROP, so the two
         * codes must differ.
         */
        private const val REQUEST_CODE_SELECT_IMAGE = 30

        /**
         * The slide and fade timings chain together: slides start at 300 ms and run 500 ms, ending
         * at 800 ms. That is exactly when the fades start (ANIMATION_DELAY_SHOW), and the fades
         * finish at 1300 ms.
         */
        private const val ANIMATION_DURATION_SLIDE = 500L

        private const val ANIMATION_DURATION_SHOW = 500L

        private const val ANIMATION_DELAY_SHOW = 800L

        private const val ANIMATION_DELAY_SLIDE = 300L

        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.event_create.images.main#EXTRA_IS_COMPANY"

        private const val EXTRA_RESULT_IMAGES =
            "com.solviria.eventsthatflow.ui.component.event_create.images.main#RESULT_IMAGES"

        private const val EXTRA_SEARCH_QUERY =
            "com.solviria.eventsthatflow.ui.component.event_create.images.main#EXTRA_SEARCH_QUERY"

        /**
         * Every extra written here is read back by this activity. The metadata is read in
         * onPostCreate, the activity data goes to presenter.init, the company flag is read by the
         * appearance delegate, and the search query is read when the picker is opened.
         */
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            imagesMetadata: ImagesMetadataModel,
            activityData: ImagesActivityData?,
            isCompany: Boolean = false,
            predefinedSearchQuery: String? = null
        ) {
            val intent = Intent(activity, CreateEventImagesActivity::class.java)
                .putExtra(EXTRA_IMAGES_METADATA, imagesMetadata)
                .putExtra(EXTRA_ACTIVITY_DATA, activityData)
                .putExtra(EXTRA_IS_COMPANY, isCompany)
                .putExtra(EXTRA_SEARCH_QUERY, predefinedSearchQuery)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns null when the intent is null or has no result extra. A result is only set in
         * finishActivityWithResult, together with RESULT_OK.
         */
        fun getResult(dataIntent: Intent?) =
            dataIntent?.getParcelableExtra<ImagesActivityData?>(EXTRA_RESULT_IMAGES)
    }

    private lateinit var binding: ActivityCreateEventImagesBinding

    private lateinit var fieldsAdapter: CreateEventImagesFieldsAdapter

    /**
     * The lambda chooses the key handed to the delegate: "COMPANY_EVENTS" when the company flag is
     * true, otherwise "EVENTS_IPHONE". A missing flag counts as false.
     */
    private val appearance: Appearance by AppearanceAdminDelegate {
        if (intent.getBooleanExtra(EXTRA_IS_COMPANY, false)) {
            "COMPANY_EVENTS"
        } else {
            "EVENTS_IPHONE"
        }
    }

    /**
     * Created on first use with this activity as its view. Listeners set up in onCreate only
     * capture it, so the first real access is normally presenter.init in onPostCreate.
     */
    internal val presenter: CreateEventImagesPresenter by lazy { CreateEventImagesPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_create_event_images,
            null,
            false
        )
        setContentView(binding.root)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // Top padding is cleared before the top system-window padding is applied, while left,
        // right and bottom padding keep their laid-out values.
        binding.includeAppBar.appBar.run {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }

        binding.textViewImagesBottomSelectBtn.applyOnlyMarginSystemWindows(bottom = true)

        binding.includeAppBar.toolbar.run {
            setTitle(getString(R.string.create_event_images_title))
            showArrow(true)
            setOkButton(R.string.save) {
                presenter.onSavePressed()
            }
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Only the back paths run this check. Finishing through save goes through
     * finishActivityWithResult instead.
     */
    override fun onBackPressed() {
        // Cached images are dropped only when the screen was not opened with existing image data
        if (intent?.extras?.containsKey(EXTRA_ACTIVITY_DATA) != true) {
            presenter.clearImageCache()
        }
        super.onBackPressed()
    }

    /**
     * Setup that needs the metadata and the presenter lives here, after onCreate has built the
     * views.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        updateAppearance(appearance)

        // The extra is required. Declaring a non-null type makes a missing extra fail right here
        // rather than later.
        val imagesMetadata: ImagesMetadataModel = intent.getParcelableExtra(EXTRA_IMAGES_METADATA)
        // Clicks on empty fields and on auto-crop do nothing on this screen. Edit clicks and the
        // select-different-image click are forwarded to the presenter.
        fieldsAdapter = CreateEventImagesFieldsAdapter(imagesMetadata, object : CreateEventImagesFieldsAdapter.FieldActionsListener {
            override fun onFieldMobileEmptyClick() = Unit
            override fun onFieldTabletEmptyClick() = Unit
            override fun onFieldWebEmptyClick() = Unit
            override fun onAutoCropImageClick() = Unit
            override fun onFieldMobileEditClick() = presenter.onFieldMobileEditClick()
            override fun onFieldTabletEditClick() = presenter.onFieldTabletEditClick()
            override fun onFieldWebEditClick() = presenter.onFieldWebEditClick()
            override fun onSelectDiffImageClick() = presenter.onSelectDiffImageClick()

        })
        binding.listFields.run {
            adapter = fieldsAdapter
            layoutManager = LinearLayoutManager(this@CreateEventImagesActivity)
        }

        // fieldsAdapter is assigned before this call, so any callback that reaches updateImages
        // during init finds the lateinit field set.
        presenter.init(
            imagesMetadata,
            intent?.getParcelableExtra<ImagesActivityData?>(EXTRA_ACTIVITY_DATA)
        )

        // The back arrow and the top select button sit on the empty-state layout, and the bottom
        // select button sits on the data layout. Both select buttons lead to the same presenter
        // action.
        binding.imageViewImagesBackArrow.setOnClickListener { onBackPressed() }
        binding.textViewImagesTopSelectBtn.setOnClickListener { presenter.onSelectDiffImageClick() }
        binding.textViewImagesBottomSelectBtn.setOnClickListener { presenter.onSelectDiffImageClick() }

        previewAnimation()
    }

    private fun updateAppearance(appearance:Appearance){
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.textViewImagesBottomSelectBtn.setTextColor(appearance.mainColor)
        binding.constraintLayoutImagesEmpty.setBackgroundColor(appearance.mainColor)
    }

    /**
     * Cancelled or failed results, and unknown request codes, are ignored, so in those cases the
     * presenter is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_IMAGE -> {
                    val imageCropResult = CreateEventSelectImageActivity.getResultImage(data)
                    presenter.onImageSelected(imageCropResult)
                }
                // UCrop writes its output to the file given in openImageEditor, so no data is read
                // from the intent here. The presenter is only told that editing finished.
                UCrop.REQUEST_CROP -> {
                    presenter.onImageEditResult()
                }
            }
        }
    }

    /**
     * Passes the existing crop results and the optional preset search query, which may be null, on
     * to the picker.
     */
    override fun goToSelectImageActivity(outputCropResults: List<ImageCropResult>) {
        val searchQuery = intent?.getStringExtra(EXTRA_SEARCH_QUERY)
        CreateEventSelectImageActivity.start(
            this, REQUEST_CODE_SELECT_IMAGE, outputCropResults, searchQuery
        )
    }

    /**
     * Opens UCrop to crop originalImageFile into imageStoreFile. Settings of 16 and 9, for
     * example, lock the crop frame to 16f:9f, and maxWidth and maxHeight cap the output size. The
     * result returns with UCrop.REQUEST_CROP.
     */
    override fun openImageEditor(originalImageFile: File, imageStoreFile: File, imageSettings: ImageSettingsModel) {
        val options = UCrop.Options().apply {
            setStatusBarColor(ContextCompat.getColor(this@CreateEventImagesActivity, R.color.black_two))
            setToolbarColor(ContextCompat.getColor(this@CreateEventImagesActivity, R.color.black_two))
            setCropFrameColor(ContextCompat.getColor(this@CreateEventImagesActivity, R.color.white_four))
            setHideBottomControls(true)
            setShowCropGrid(false)
        }

        UCrop.of(Uri.fromFile(originalImageFile), Uri.fromFile(imageStoreFile))
            .withAspectRatio(imageSettings.aspectRatioWidth.toFloat(), imageSettings.aspectRatioHeight.toFloat())
            .withMaxResultSize(imageSettings.maxWidth, imageSettings.maxHeight)
            .withOptions(options)
            .start(this)
    }

    /**
     * Any of the three files may be null. All three are set first, then the adapter is refreshed
     * once.
     */
    override fun updateImages(phoneImage: File?, tabletImage: File?, webImage: File?) {
        fieldsAdapter.imagePhoneFile = phoneImage
        fieldsAdapter.imageTabletFile = tabletImage
        fieldsAdapter.imageWebFile = webImage
        fieldsAdapter.updateImageFields()
    }

    /**
     * Each pair is a label and its action. The clicked index selects from the same list, so
     * tapping the second label runs items[1].second.
     */
    override fun showImageMenu(items: List<Pair<String, () -> Unit>>) {
        AppBottomSheetDialogFragment().Builder()
            .setItems(items.map { AppBottomSheetDialogFragment.Item(it.first) })
            .setClickListener { itemNum -> items[itemNum].second() }
            .build()
            .show(supportFragmentManager, "menu")
    }

    override fun showImageLoadError() {
        alert(messageRes = R.string.create_event_try_another_image, titleRes = R.string.error)
    }

    override fun showErrorAlert(errorMessageId: Int) {
        // The message is resolved from its resource id and passed as Spanned text rather than as a
        // resource id.
        alert(getString(errorMessageId).toSpanned(), titleRes = R.string.error)
    }

    /**
     * Shows the app bar and the image data and hides the empty layout. showEmptyDataScreen does
     * the exact opposite.
     */
    override fun showDataScreen() {
        binding.includeAppBar.root.show()
        binding.frameLayoutImagesData.show()
        binding.constraintLayoutImagesEmpty.gone()
    }

    override fun showEmptyDataScreen() {
        binding.includeAppBar.root.gone()
        binding.frameLayoutImagesData.gone()
        binding.constraintLayoutImagesEmpty.show()
    }

    /**
     * Each triple holds the source file, the destination file and the crop settings. The progress
     * view is toggled outside the IO block, while decoding and writing run on Dispatchers.IO
     * because Glide's get() blocks.
     */
    override fun autoCropImagesInBackground(cropNeedImagesList: List<Triple<File, File, ImageSettingsModel>>) {
        launch {
            binding.progress.show()
            withContext(Dispatchers.IO) {
                cropNeedImagesList.forEach { (originalImageFile, imageStoreFile, imageSettings) ->
                    val bitmapOriginal = try {
                        // Memory and disk caches are skipped so the file is decoded fresh each
                        // time, even if the same path was loaded before.
                        Glide.with(applicationContext)
                            .asBitmap()
                            .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .load(originalImageFile)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        L.e(e)
                        // A file that fails to decode is skipped, and the loop moves on to the
                        // next triple.
                        return@forEach
                    }
                    val croppedBitmap = ImageCropUtils.cropImage(bitmapOriginal, imageSettings)
                    try {
                        // PNG is lossless, so the quality value of 100 has no effect. A write
                        // error is logged and the loop continues.
                        FileOutputStream(imageStoreFile).use { fos ->
                            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        }
                    } catch (e: IOException) {
                        L.e(e)
                    }
                }
            }
            binding.progress.gone()
            // Runs after every triple has been handled, whether or not any of them failed.
            presenter.onImagesCropped()
        }
    }

    /**
     * Returns the images to the caller, which reads them through getResult.
     */
    override fun finishActivityWithResult(imageActivityData: ImagesActivityData) {
        val dataIntent = Intent().apply {
            putExtra(EXTRA_RESULT_IMAGES, imageActivityData)
        }
        setResult(RESULT_OK, dataIntent)
        finish()
    }

    /**
     * Each animation ends at translation 0 or alpha 1. What the user sees therefore depends on the
     * offsets and transparency the views start with.
     */
    private fun previewAnimation() {
        binding.imageViewImagesPhone
            .animate()
            .translationY(0f)
            .setStartDelay(ANIMATION_DELAY_SLIDE)
            .setDuration(ANIMATION_DURATION_SLIDE)
            .start()

        binding.imageViewImagesTablet
            .animate()
            .translationX(0f)
            .setStartDelay(ANIMATION_DELAY_SLIDE)
            .setDuration(ANIMATION_DURATION_SLIDE)
            .start()

        binding.imageViewImagesWeb
            .animate()
            .translationX(0f)
            .setStartDelay(ANIMATION_DELAY_SLIDE)
            .setDuration(ANIMATION_DURATION_SLIDE)
            .start()

        binding.textViewImagesTitle
            .animate()
            .alpha(1f)
            .setStartDelay(ANIMATION_DELAY_SHOW)
            .setDuration(ANIMATION_DURATION_SHOW)
            .start()

        binding.textViewImagesBottomSelectBtn
            .animate()
            .alpha(1f)
            .setStartDelay(ANIMATION_DELAY_SHOW)
            .setDuration(ANIMATION_DURATION_SHOW)
            .start()
    }
}
