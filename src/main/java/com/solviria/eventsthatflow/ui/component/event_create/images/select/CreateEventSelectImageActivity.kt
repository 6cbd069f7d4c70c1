/*
 * Lets the user pick an event image, either from an Unsplash search page or from the camera,
 * gallery or file picker, then crops it into every target file the caller asked for and returns an
 * image path. Callers launch it through start with a list of ImageCropResult entries, each pairing
 * an output path with crop settings. onCreate reads that list and builds both fragments, and
 * onPostCreate shows the Unsplash page and wires the mode switch to the upload menu. Both result
 * callbacks decode the image with Glide on the IO dispatcher, write one cropped PNG per entry
 * through autoCropImage, then set RESULT_OK and finish. getResultImage reads the returned path
 * back from the result Intent.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.select

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCreateEventSelectImagesBinding
import com.solviria.eventsthatflow.domain.model.event.ImageSettingsModel
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.event_create.images.crop.ImageCropResult
import com.solviria.eventsthatflow.ui.component.event_create.images.main.ImageCropUtils
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageUnsplashFragment
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.SwitchWithText
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideKeyboard
import com.solviria.eventsthatflow.utils.extention.show
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements both fragment listener interfaces, so the Unsplash fragment can hand back a photo
 * model and the upload flow can hand back a local file path.
 */
class CreateEventSelectImageActivity : AdminActivity(),
    CreateEventSelectImageUploadFragment.ResultListener,
    SelectImageUnsplashFragment.ResultListener {

    /**
     * Resolved by the delegate from the given key. Its mainColor tints the app bar and the switch,
     * and is passed to the Unsplash fragment.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "EVENTS_IPHONE" }

    lateinit var binding: ActivityCreateEventSelectImagesBinding
    private lateinit var unsplashFragment: SelectImageUnsplashFragment
    private lateinit var uploadFragment: CreateEventSelectImageUploadFragment
    /**
     * Replaced in onCreate with the list from the launching Intent. Every chosen image is cropped
     * once per entry. With an empty list no crop files are written, but a result path is still
     * returned.
     */
    var cropResultsOutput = listOf<ImageCropResult>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_create_event_select_images, null, false)
        setContentView(binding.root)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        val appBar = binding.includeAppBar.appBar
        // Top padding is zeroed first. The next call then applies padding for the top system
        // window.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)

        with(binding.includeAppBar) {
            toolbar.title = getString(R.string.create_event_images_title)
            toolbar.showArrow(true)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        // The extra is required. Launching without it, instead of through start, makes the !!
        // throw here.
        cropResultsOutput = intent.getParcelableArrayListExtra(EXTRA_CROP_IMAGE_OUT)!!
        // May be null. It is passed unchanged to the Unsplash fragment as its initial query.
        val searchQuery = intent?.getStringExtra(EXTRA_SEARCH_QUERY)

        unsplashFragment = SelectImageUnsplashFragment.getInstance(appearance.mainColor, searchQuery)
        uploadFragment = CreateEventSelectImageUploadFragment.getInstance()
    }

    /**
     * Runs after onCreate has assigned both fragments. The Unsplash page is the first page shown
     * in the container.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        updateAppearance(appearance)
        setupSwitcher()
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout_selectImage_pageContainer, unsplashFragment)
                .commit()
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.switcherSelectImageMode.setMainColor(appearance.mainColor)
    }

    private fun showUploadFragment() {
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.frameLayout_selectImage_pageContainer, uploadFragment)
                .commit()
    }

    private fun showUnsplashFragment() {
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.frameLayout_selectImage_pageContainer, unsplashFragment)
                .commit()
    }

    /**
     * Each label is paired with its action. The click listener indexes this list by position, so
     * the order in setItems must match it: position 1 runs the gallery picker. Cancelling the
     * sheet flips the switch back.
     */
    private fun showUploadMenu() {
        val optionsList = listOf(
            Pair(getString(R.string.create_event_images_take_photo), { getImageFromCamera() }),
            Pair(getString(R.string.create_event_images_gallery), { getImageFromGallery() }),
            Pair(getString(R.string.create_event_images_file), { getImageFromFiles() })
        )

        AppBottomSheetDialogFragment()
            .Builder()
            .setHeader("UPLOAD IMAGE")
            .setItems(optionsList.map { AppBottomSheetDialogFragment.Item(it.first) })
            .setClickListener { position -> optionsList[position].second() }
            .setCancelListener { binding.switcherSelectImageMode.switchTheSwitch() }
            .build()
            .show(supportFragmentManager, "menu")
    }

    @SuppressLint("CheckResult")
    private fun getImageFromGallery() {
        // The response's targetUI is this activity, so a picked file ends up in onLocalImageResult
        // with its absolute path. The empty error lambda drops failures and cancellations
        // silently.
        RxPaparazzo.single(this)
                .usingGallery()
                .subscribe({ response ->
                    response.targetUI()
                            .onLocalImageResult(response.data().file.absolutePath)
                }, { })
    }

    @SuppressLint("CheckResult")
    private fun getImageFromCamera() {
        // Same flow as the gallery picker, but the image source is the camera.
        RxPaparazzo.single(this)
                .usingCamera()
                .subscribe({ response ->
                    response.targetUI()
                            .onLocalImageResult(response.data().file.absolutePath)
                }, { })
    }

    @SuppressLint("CheckResult")
    private fun getImageFromFiles() {
        // Same flow again, with the file picker as the image source.
        RxPaparazzo.single(this)
                .usingFiles()
                .subscribe({ response ->
                    response.targetUI()
                            .onLocalImageResult(response.data().file.absolutePath)
                }, { })
    }

    private fun setupSwitcher() {
        binding.switcherSelectImageMode.setSwitchStateChangedListener(object : SwitchWithText.SwitchStateChangedListener {
            override fun onSwitchStateChanged(isSwitchOnLeft: Boolean) {
                // Only moving the switch off the left position opens the menu. Moving it back to
                // the left does nothing here.
                if (!isSwitchOnLeft) {
                    showUploadMenu()
                }
            }
        })
    }

    /**
     * Decodes and crops on the IO dispatcher, then returns the original imagePath as the result. A
     * decode or write failure is only logged, so RESULT_OK is still sent even when no crop files
     * were produced.
     */
    override fun onLocalImageResult(imagePath: String) {
        launch {
            binding.progress.show()

            withContext(Dispatchers.IO) {
                try {
                // Memory and disk caching are both off, so the full-size bitmap is not kept by
                // Glide. submit().get() blocks until the load finishes, which is why this runs on
                // IO. A failed load surfaces as ExecutionException.
                val bitmap = Glide
                    .with(applicationContext)
                    .asBitmap()
                    .apply(
                            RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .load(imagePath).submit().get()

                    // All entries share one decoded bitmap. For example, two entries produce two
                    // PNG files from a single decode.
                    cropResultsOutput.forEach {
                        autoCropImage(bitmap, File(it.fileImageOutPath), it.fileImageCropParams)
                    }

                } catch (e: ExecutionException) {
                    L.e(e)
                } catch (e: IOException) {
                    L.e(e)
                }
            }

            // Runs back on the launching context once withContext returns.
            binding.progress.gone()

            val intent = Intent().apply {
                putExtra(EXTRA_RESULT_IMAGE, imagePath)
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Appends a width parameter so the download is scaled to 3000px wide. The !! throws if the
     * model has no raw URL.
     */
    override fun onRemoteImageResult(imageDataModel: UnsplashPhotoItemModel) {
        // Request the raw image scaled to a width of 3000px
        val imageUrl = "${imageDataModel.urls.raw!!}&w=3000"

        launch {
            // The file name is fixed, so each remote pick overwrites the previous original in the
            // cache directory.
            val fileCreateEventOriginal = File(applicationContext.cacheDir, "createEvent_image_original")
            binding.progress.show()
            hideKeyboard()

            // Evaluates to the saved file's path on success, or null when either caught exception
            // occurs.
            val resultPath = withContext(Dispatchers.IO) {
                try {
                val bitmap = Glide
                    .with(applicationContext)
                    .asBitmap()
                    .apply(
                            RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .load(imageUrl).submit().get()

                    // Keeps the uncropped bitmap as the returned image. PNG is lossless, so the
                    // quality value of 100 does not affect the output.
                    FileOutputStream(fileCreateEventOriginal).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }

                    cropResultsOutput.forEach {
                        autoCropImage(bitmap, File(it.fileImageOutPath), it.fileImageCropParams)
                    }

                    fileCreateEventOriginal.absolutePath
                } catch (e: ExecutionException) {
                    L.e(e)
                    null
                } catch (e: IOException) {
                    L.e(e)
                    null
                }
            }

            binding.progress.gone()

            // Unlike the local path, a failed remote load keeps the screen open and shows an
            // alert, so the user can pick another image.
            if (resultPath != null) {
                val intent = Intent().apply {
                    putExtra(EXTRA_RESULT_IMAGE, resultPath)
                }

                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                alert(
                        messageRes = R.string.create_event_try_another_image,
                        titleRes = R.string.warning
                )
            }
        }
    }

    /**
     * Runs on the caller's thread, which here is the IO dispatcher. ImageCropUtils performs the
     * crop. An IOException while writing one file is logged and does not stop the remaining
     * entries.
     */
    fun autoCropImage(originalBitmap: Bitmap, resultFile: File, cropParams: ImageSettingsModel) {
        val croppedBitmap = ImageCropUtils.cropImage(originalBitmap, cropParams)
        try {
            FileOutputStream(resultFile).use { out ->
                croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: IOException) {
            L.e(e)
        }
    }

    companion object {

        private const val EXTRA_REQUEST_CODE = "com.solviria.eventsthatflow.ui.component.event_create.images.select#REQUEST_CODE"
        /**
         * Holds the crop list as a parcelable ArrayList, which onCreate reads with
         * getParcelableArrayListExtra.
         */
        private const val EXTRA_CROP_IMAGE_OUT = "com.solviria.eventsthatflow.ui.component.event_create.images.select#CROP_IMAGE_OUT"
        private const val EXTRA_RESULT_IMAGE = "com.solviria.eventsthatflow.ui.component.event_create.images.select#RESULT_IMAGE"
        private const val EXTRA_SEARCH_QUERY = "com.solviria.eventsthatflow.ui.component.event_create.images.select#SEARCH_QUERY"

        /**
         * The caller receives the outcome through its own activity-result callback under
         * requestCode. A null predefinedSearchQuery leaves the Unsplash search without a preset
         * query.
         */
        fun start(activity: Activity,
                  requestCode: Int,
                  cropImageOut: List<ImageCropResult>,
                  predefinedSearchQuery: String? = null) {

            (Intent(activity, CreateEventSelectImageActivity::class.java).apply {
                putExtra(EXTRA_REQUEST_CODE, requestCode)
                // The list is copied into an ArrayList because the parcelable-list putExtra
                // overload requires that type.
                putExtra(EXTRA_CROP_IMAGE_OUT, ArrayList(cropImageOut))
                putExtra(EXTRA_SEARCH_QUERY, predefinedSearchQuery)
            }
            ).also {
                activity.startActivityForResult(it, requestCode)
            }
        }

        /**
         * Returns null when the Intent is null or has no result extra, for example when the user
         * left the screen without choosing an image.
         */
        fun getResultImage(dataIntent: Intent?): String? {
            return dataIntent?.getStringExtra(EXTRA_RESULT_IMAGE)
        }
    }

}
