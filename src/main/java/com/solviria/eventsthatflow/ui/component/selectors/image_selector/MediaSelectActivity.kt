/*
 * Lets the user pick images, videos or both from device storage in a four-column grid and hands
 * the choice back to the caller. A Builder collects the mode, bar colour, selection limit, content
 * type and preselected items, packs them as intent extras, and the activity reads them back
 * lazily. onCreate sets up the toolbar, and onPostCreate then builds the adapter, restores any
 * preselection and asks for storage read permission, passing setupList as its callback. setupList
 * loads media off the main thread, sorts it newest first and previews the first item. The adapter
 * reports taps through onSelect and onMaxItemSelected, and the done button returns the single
 * current item or the adapter's selected list before finishing.
 */
package com.solviria.eventsthatflow.ui.component.selectors.image_selector

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.Gravity
import androidx.annotation.IntDef
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.GrideDividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivitySelectImagesBinding
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.checkRuntimePermission
import com.solviria.eventsthatflow.utils.extention.fixInsets
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.loadImages
import com.solviria.eventsthatflow.utils.extention.loadVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the adapter's ClickListener, so the adapter drives the preview and the limit hint
 * through onSelect and onMaxItemSelected.
 */
class MediaSelectActivity : PopUpActivity(), MediaItemAdapter.ClickListener {

    /**
     * Lint-only marker limiting an Int to MODE_SINGLE or MODE_MULTIPLE; it has no effect at run
     * time.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(MODE_SINGLE, MODE_MULTIPLE)
    annotation class Mode

    /**
     * The no-arg constructor is private, so a Builder can only be made through the lambda
     * constructor, which runs the caller's configuration before any intent is built.
     */
    class Builder private constructor() {

        @Mode
        private var mode: Int = MODE_SINGLE
        /**
         * 0xFF000000 is a Long literal beyond Int range, so toInt() is needed to get the
         * opaque-black ARGB value.
         */
        private var mainColor: Int = 0xFF000000.toInt()
        private var maxSelect: Int = 1
        private var contentType: Int = CONTENT_IMAGE
        private var items: List<MediaItem> = emptyList()

        /**
         * Runs the block with this Builder as receiver, so calls like multiSelect() inside it set
         * the fields directly.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        fun singleSelect(): Builder {
            mode = MODE_SINGLE
            return this
        }

        fun multiSelect(): Builder {
            mode = MODE_MULTIPLE
            return this
        }

        fun contentTypeImage(): Builder {
            contentType = CONTENT_IMAGE
            return this
        }

        fun contentTypeVideo(): Builder {
            contentType = CONTENT_VIDEO
            return this
        }

        fun contentTypeBoth(): Builder {
            contentType = CONTENT_BOTH
            return this
        }


        /**
         * The block is evaluated once, right here, and only its Int result is kept.
         */
        fun mainColor(builder: Builder.() -> Int): Builder {
            mainColor = builder()
            return this
        }

        fun maxSelectCount(builder: Builder.() -> Int): Builder {
            maxSelect = builder()
            return this
        }

        fun selectedItems(items: List<MediaItem>): Builder {
            this.items = items
            return this
        }

        /**
         * items is copied into an ArrayList so it can go in as a Serializable extra, which matches
         * how onPostCreate reads EXTRA_ITEMS back with getSerializableExtra.
         */
        fun get(context: Context): Intent {
            return Intent(context, MediaSelectActivity::class.java)
                .apply {
                    putExtra(EXTRA_MAIN_COLOR, mainColor)
                    putExtra(EXTRA_MODE, mode)
                    putExtra(EXTRA_MAX_SELECT, maxSelect)
                    putExtra(EXTRA_CONTENT_TYPE, contentType)
                    putExtra(EXTRA_ITEMS, ArrayList(items))
                }
        }

        fun start(activity: Activity) {
            activity.startActivity(get(activity))
        }

        /**
         * The caller reads the outcome in its own onActivityResult under RESULT_IMAGE or
         * RESULT_IMAGES, depending on the mode it requested.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(get(activity), requestCode)
        }
    }

    companion object {
        const val MODE_SINGLE = 0
        const val MODE_MULTIPLE = 1

        const val CONTENT_IMAGE = 0
        const val CONTENT_VIDEO = 1
        const val CONTENT_BOTH = 2

        /**
         * RESULT_IMAGE holds one MediaItem in single mode, and RESULT_IMAGES holds an ArrayList of
         * MediaItem in multiple mode.
         */
        const val RESULT_IMAGE = "com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageActivity#image"
        const val RESULT_IMAGES = "com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageActivity#images"

        private const val EXTRA_MAIN_COLOR = "com.solviria.eventsthatflow.ui.common.SelectImageActivity#main_color"
        private const val EXTRA_MODE = "com.solviria.eventsthatflow.ui.common.SelectImageActivity#mode"
        private const val EXTRA_MAX_SELECT = "com.solviria.eventsthatflow.ui.common.SelectImageActivity#max_select"
        private const val EXTRA_CONTENT_TYPE = "com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity#content_type"
        private const val EXTRA_ITEMS = "com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity#items"
        /**
         * Matched in onRequestPermissionsResult to tell this activity's storage request apart from
         * any other request.
         */
        private const val REQUEST_CODE_PERMISSION_STORAGE = 100

        fun getIntent(context: Context, init: Builder.() -> Unit): Intent {
            return Builder(init).get(context)
        }

        fun start(activity: Activity, init: Builder.() -> Unit) {
            Builder(init).start(activity)
        }

        fun startForResult(activity: Activity, requestCode: Int, init: Builder.() -> Unit) {
            Builder(init).startForResult(activity, requestCode)
        }
    }

    /**
     * Reads the intent on first access. The defaults match the Builder's, so an intent built
     * without the Builder still behaves as single-select with a limit of one.
     */
    private val maxSelect: Int by lazy {
        intent.getIntExtra(EXTRA_MAX_SELECT, 1)
    }

    private val mode: Int by lazy {
        intent.getIntExtra(EXTRA_MODE, MODE_SINGLE)
    }

    internal val contentType: Int by lazy {
        intent.getIntExtra(EXTRA_CONTENT_TYPE, CONTENT_IMAGE)
    }

    private lateinit var binding: ActivitySelectImagesBinding
    private lateinit var adapter: MediaItemAdapter

    /**
     * Only set in single mode; in multiple mode the result comes from adapter.selectedItems
     * instead.
     */
    private var currentImage: MediaItem? = null
    /**
     * Feeds the limit hint. CONTENT_BOTH falls into the else branch and reads as "item".
     */
    private val mediaName: String by lazy {
        when (contentType) {
            CONTENT_IMAGE -> "photo"
            CONTENT_VIDEO -> "video"
            else -> "item"
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, which matches the single permission requested in
        // onPostCreate.
        if (requestCode == REQUEST_CODE_PERMISSION_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
            setupList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_images)

        // Here the fallback is 0, which is transparent, unlike the Builder's black default, so it
        // only matters when the activity is started without the Builder.
        binding.includeAppBar.appBar.setBackgroundColor(intent.getIntExtra(EXTRA_MAIN_COLOR, 0))
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.title = screenTitle
        binding.includeAppBar.toolbar.setOkButton(R.string.done) {
            onDoneClick()
        }

        binding.includeAppBar.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.flSelectMode.gone()

        binding.mainContent.fixInsets()
        changeStatusBarIconToLight(this)
    }

    /**
     * Picks a title from mode and content type. For example, MODE_MULTIPLE with CONTENT_VIDEO
     * gives select_videos, and CONTENT_BOTH gives the empty string in both modes.
     */
    private val screenTitle: String
        get() =
            when (mode) {
                MODE_MULTIPLE ->
                    when (contentType) {
                        CONTENT_IMAGE -> R.string.select_images
                        CONTENT_VIDEO -> R.string.select_videos
                        else -> R.string.empty
                    }

                else ->
                    when (contentType) {
                        CONTENT_IMAGE -> R.string.select_image
                        CONTENT_VIDEO -> R.string.select_video
                        else -> R.string.empty
                    }
            }.let {
                getString(it)
            }

    /**
     * The adapter is created here, after onCreate has inflated binding. setupList and onSelect use
     * both, so they must not run before this.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The second argument is true only in single mode; maxSelect caps how many items the
        // adapter lets the user select.
        adapter = MediaItemAdapter(this, mode == MODE_SINGLE, maxSelect)
        (intent.getSerializableExtra(EXTRA_ITEMS) as? ArrayList<MediaItem>)?.takeIf {
            it.isNotEmpty()
        }?.let {
            adapter.selectedItems = it
        }


        with(binding) {
            // list
            rvImageList.adapter = adapter
            // Four columns per row.
            rvImageList.layoutManager = GridLayoutManager(this@MediaSelectActivity, 4)
            rvImageList.addItemDecoration(GrideDividerItemDecoration(this@MediaSelectActivity))
            (rvImageList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }

        checkRuntimePermission(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ),
            REQUEST_CODE_PERMISSION_STORAGE,
            {
                setupList()
            },
        )
    }

    /**
     * Previews the tapped item in the large image view, with a black placeholder while Glide
     * loads.
     */
    override fun onSelect(item: MediaItem) {
        GlideApp.with(this)
            .load(item.path)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.color.black)
            .into(binding.ivCurrentImage)

        // current image for single mode
        if (mode == MODE_SINGLE) {
            currentImage = item
        }

        if (item.type == MediaItem.Type.VIDEO) {
            // compute duration
            binding.tvDuration.show()
            // duration is in milliseconds. For example, 125000 ms gives 125 s, which is 2 minutes
            // and 5 seconds, shown as "02:05".
            val durationSeconds = item.duration / 1000
            val minutes = durationSeconds / 60
            val seconds = durationSeconds % 60
            val durationHour = durationSeconds / 3600


            var timeDuration = String.format("%02d:%02d", minutes, seconds)
            if (durationHour > 0) {
                timeDuration = "$durationHour:$timeDuration"
            }

            binding.tvDuration.text = timeDuration
        } else {
            binding.tvDuration.gone()
        }
    }

    override fun onMaxItemSelected(maxCountSelected: Boolean) {
        // For example, a limit of 5 with CONTENT_VIDEO reads "The limit is 5 videos".
        binding.tvSelectHint.text = "The limit is $maxSelect $mediaName" + "s"
        val selectHintAnim = Slide(Gravity.BOTTOM)
        selectHintAnim.addTarget(binding.tvSelectHint)
        // The transition must begin before the visibility change, so that the show or hide below
        // slides in from the bottom.
        TransitionManager.beginDelayedTransition(binding.flSelectMediaContent, selectHintAnim)
        binding.tvSelectHint.show(maxCountSelected)
    }

    /**
     * If nothing was chosen, setResult is never called, so finish() returns the default
     * RESULT_CANCELED to the caller.
     */
    private fun onDoneClick() {
        when (mode) {
            MODE_SINGLE -> {
                currentImage?.let {
                    val resultIntent = Intent()
                    resultIntent.putExtra(RESULT_IMAGE, it)
                    setResult(RESULT_OK, resultIntent)
                }
            }

            MODE_MULTIPLE -> {
                adapter.selectedItems.takeIf {
                    it.isNotEmpty()
                }?.let {
                    val resultIntent = Intent()
                    resultIntent.putExtra(RESULT_IMAGES, ArrayList(it))
                    setResult(RESULT_OK, resultIntent)
                }
            }
        }

        finish()
    }

    /**
     * The media query runs on the IO dispatcher, and the list is submitted back in the coroutine
     * launched on the activity.
     */
    private fun setupList() = launch {
        val images = withContext(Dispatchers.IO) {
            when (contentType) {
                CONTENT_IMAGE -> this@MediaSelectActivity.loadImages()
                CONTENT_VIDEO -> this@MediaSelectActivity.loadVideo()
                CONTENT_BOTH -> {
                    this@MediaSelectActivity.loadImages() + this@MediaSelectActivity.loadVideo()
                }

                else -> emptyList<MediaItem>()
            }.toMutableList()
                .also { items ->
                    if (items.size > 1) {
                        // Sorting by date descending puts the newest media first. Lists of zero or
                        // one item skip the sort.
                        items.sortByDescending { src ->
                            src.date
                        }
                    }
                }
        }

        // After submitting, the first and newest item is selected automatically so the preview is
        // not blank. With no media found, the preview stays empty.
        adapter.submitList(images)
        // auto select if images are available
        images.takeIf { it.isNotEmpty() }?.let { list ->
            onSelect(list[0])
        }
    }
}
