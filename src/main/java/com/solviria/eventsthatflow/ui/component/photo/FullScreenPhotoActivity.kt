/*
 * Shows a swipeable full-screen gallery of photos and acts as the FullScreenPhotoView for
 * FullScreenPhotoPresenter. onCreate hands the launch extras to the presenter. After that, the
 * presenter drives the screen through the view methods below, and page changes and menu choices
 * are passed back to it. showSlideshow must run before removePhotoView, because the adapter is
 * only assigned there. Single taps toggle immersive mode. Margins derived from the navigation bar
 * size let the pager draw under the translucent system bars while the info panel stays clear of
 * them.
 */
package com.solviria.eventsthatflow.ui.component.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.SimpleTarget
import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem
import com.solviria.eventsthatflow.ui.component.photo.presenter.FullScreenPhotoPresenter
import com.solviria.eventsthatflow.ui.component.photo.view.FullScreenPhotoView
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.fixInsets
import com.solviria.eventsthatflow.utils.extention.getRelativeDateTimeString
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime

class FullScreenPhotoActivity : PopUpActivity(), FullScreenPhotoView {

    /**
     * Assigned only in showSlideshow; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fullScreenImageGalleryAdapter: FullScreenPhotoAdapter

    /**
     * Flipped on every confirmed single tap; true means hideSystemUI was the last call.
     */
    var immersiveModeEnabled = false

    companion object {
        const val EXTRA_IMAGES = "EXTRA_IMAGES"
        const val EXTRA_POSITION = "EXTRA_POSITION"
        /**
         * Result extra that finishPhotoView sets and the launching screen reads.
         */
        const val EXTRA_IS_PHOTOS_CHANGED = "com.solviria.eventsthatflow.EXTRA_IS_PHOTOS_CHANGED"

        /**
         * position is an index into images; the list is read back with getParcelableArrayList, so
         * PhotoItem must travel as a Parcelable.
         */
        fun getIntent(activity: Activity, images: List<PhotoItem>, position: Int): Intent =
            Internal.createIntent(
                activity,
                FullScreenPhotoActivity::class.java,
                arrayOf(
                    EXTRA_IMAGES to images,
                    EXTRA_POSITION to position
                )
            )
    }

    /**
     * Lazy so that this is passed as the view only when the presenter is first used, after the
     * activity exists.
     */
    val presenter by lazy {
        FullScreenPhotoPresenter(this)
    }
    private val container by lazy {
        findViewById<RelativeLayout>(R.id.relativeLayout_full_screen_photo_content)
    }
    val viewPager by lazy {
        findViewById<ViewPager>(R.id.viewPager_full_screen_photo_content)
    }
    private val infoContainer by lazy {
        findViewById<ConstraintLayout>(R.id.constraintLayout_full_screen_photo_info)
    }
    private val authorIconImageView by lazy {
        findViewById<ImageView>(R.id.bezelImageView_full_screen_photo_user_icon)
    }
    private val authorNameTextView by lazy {
        findViewById<TextView>(R.id.textView_full_screen_photo_user_name)
    }
    private val creationDateTextView by lazy {
        findViewById<TextView>(R.id.textView_full_screen_photo_date)
    }
    private val progressBar by lazy {
        findViewById<AppProgressBar>(R.id.appProgressBar_full_screen_photo)
    }
    private val toolbar by lazy {
        findViewById<AppToolbar>(R.id.toolbar)
    }
    private val appBar by lazy {
        findViewById<AppBarLayout>(R.id.app_bar)
    }
    private val mainContainer by lazy {
        findViewById<CoordinatorLayout>(R.id.main_content)
    }

    /**
     * Positions at or beyond the presenter's photo count are ignored, so the presenter only hears
     * about indices it holds.
     */
    private val viewPagerOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (position < presenter.photos.size) {
                viewPager.currentItem = position
                presenter.onPhotoChange(position)
            }
        }
    }

    /**
     * Fed by the adapter's per-item touch listener; onSingleTapConfirmed fires only once a double
     * tap has been ruled out.
     */
    private val gestureDetector by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                immersiveModeEnabled = immersiveModeEnabled.not()
                if (immersiveModeEnabled) hideSystemUI()
                else showSystemUI()

                return true
            }
        })
    }


    /**
     * The lazy view fields cache their first lookup, so none may be read before setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_photo)
        appBar.setBackgroundColor(Color.TRANSPARENT)
        toolbar.apply {
            setTitleUpperCase(false)
            showArrow()
            setNavigationOnClickListener {
                onBackPressed()
            }
            setOnToolbarMenuItemSelectedListener { _, item ->
                when (item.itemId) {
                    R.id.options_menu_item -> presenter.onOptionsMenuClick()
                }
            }

            // A missing image list becomes empty and a missing position becomes 0; with no extras
            // at all, prepareView is never called.
            intent?.extras?.let {
                presenter.prepareView(
                    it.getParcelableArrayList<PhotoItem>(EXTRA_IMAGES).orEmpty(),
                    it.getInt(EXTRA_POSITION)
                )
            }
        }
        // Inflated after the item listener is set; the options item starts out in whatever state
        // showDeletePhotoFeature last set.
        toolbar.inflateMenu(R.menu.full_photo_menu)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Layout flags only: content extends behind the status and navigation bars while both
            // stay visible.
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)


            // Alpha 127 of 255 gives the bars roughly half the opacity of the gallery's main
            // color.
            statusBarColor = ColorUtils.setAlphaComponent(
                AppearanceHandler.getAppearance("GALLERY_IPHONE").mainColor, 127
            )
            navigationBarColor = ColorUtils.setAlphaComponent(
                AppearanceHandler.getAppearance("GALLERY_IPHONE").mainColor, 127
            )
        }
        window.decorView.setOnSystemUiVisibilityChangeListener(
                object : View.OnSystemUiVisibilityChangeListener {
                    override fun onSystemUiVisibilityChange(visibility: Int) {
                        // Passes the system UI flag value through unchanged; when the bars are
                        // shown the value is 0, which equals View.VISIBLE.
                        toolbar.visibility = visibility
                        infoContainer.visibility = visibility
                    }
                })
        // The info panel gets a margin equal to the navigation bar on the bar's side. For example,
        // a 126 px bottom bar gives bottomMargin 126, keeping the panel above the bar.
        with(infoContainer.layoutParams as ViewGroup.MarginLayoutParams) {
            val navigationBarSize = getNavigationBarSize()
            setMargins(
                leftMargin,
                topMargin,
                if (navigationBarSize.x > 0) navigationBarSize.x else rightMargin,
                if (navigationBarSize.y > 0) navigationBarSize.y else bottomMargin
            )
            // Reassigning the params is what makes the new margins take effect.
            infoContainer.layoutParams = this
        }
        infoContainer.background.setTint(
            ColorUtils.setAlphaComponent(AppearanceHandler.getAppearance("GALLERY_IPHONE").mainColor, 127)
        )
        // Negative margins stretch the content underneath the navigation bar
        with(container.layoutParams as ViewGroup.MarginLayoutParams) {
            // The same size as above, negated, so the content extends the same distance past the
            // edge.
            val navigationBarSize = getNavigationBarSize()
            setMargins(
                leftMargin,
                topMargin,
                if (navigationBarSize.x > 0) -navigationBarSize.x else rightMargin,
                if (navigationBarSize.y > 0) -navigationBarSize.y else bottomMargin
            )
            container.layoutParams = this
        }
        mainContainer.background.setTint(AppearanceHandler.getAppearance("GALLERY_IPHONE").mainColor)

        findViewById<ViewGroup>(R.id.relativeLayout_full_screen_photo_content).fixInsets()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeListeners()
    }

    /**
     * super is not called, so Back never finishes the activity directly; closing is left to the
     * presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showLoading(enabled: Boolean) {
        progressBar.show(enabled)
    }

    override fun showSlideshow(photos: List<PhotoItem>, currentPos: Int) {
        // Photos without a path are dropped, so adapter positions match presenter indices only
        // while every photo has one.
        fullScreenImageGalleryAdapter = FullScreenPhotoAdapter(
                photos.mapNotNull { it.path }
        ) { imageView: ImageView, imageUrl: String, _: Int, _: FrameLayout, progressBar: AppProgressBar? ->
            GlideApp.with(imageView.context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        // With no progress bar passed, the image view's visibility is left as it
                        // is.
                        private fun showProgressBar(enabled: Boolean = true) {
                            progressBar?.let {
                                it.show(enabled)
                                imageView.show(!enabled)
                            }
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            showProgressBar()
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            showProgressBar(false)
                            imageView.setImageBitmap(resource)
                        }

                        // On failure the spinner is hidden and the image view is shown without a
                        // bitmap.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            showProgressBar(false)
                        }
                    })
        }
        // Every touch on a page goes through the gesture detector, which is how taps reach the
        // immersive toggle.
        fullScreenImageGalleryAdapter.setOnItemTouchListener { _, ev ->
            gestureDetector.onTouchEvent(ev)
        }

        viewPager.apply {
            adapter = fullScreenImageGalleryAdapter
            addOnPageChangeListener(viewPagerOnPageChangeListener)
            setCurrentItem(currentPos)
        }
    }

    override fun changeCurrentPhoto(newPos: Int, enableAnimation: Boolean) {
        when {
            // A negative position means there is no photo to show, so the screen is closed through
            // the presenter's back handling.
            newPos < 0 -> presenter.onBackPressed()
            else -> viewPager.setCurrentItem(newPos, enableAnimation)
        }
    }

    override fun showCurrentPhotoPos(pageNumber: Int, totalPages: Int) {
        // Numbers are shown as given, for example 3 and 10 become "3 of 10".
        toolbar.title = "%d of %d".format(pageNumber, totalPages)
    }

    override fun showCurrentPhotoInfo(creationDate: DateTime, user: User?) {
        creationDateTextView.text = creationDate.getRelativeDateTimeString(this)
        // A photo with no user hides both author views instead of leaving the previous author
        // visible.
        user?.let {
            authorIconImageView.show()
            authorNameTextView.show()
            authorNameTextView.text = it.fullName
            GlideApp.with(authorIconImageView.context)
                    .load(it.iconPath)
                    .placeholder(
                            DefaultAvatarDrawable.create(
                                    getResColor(R.color.white_tree),
                                    it.firstName,
                                    it.lastName
                            )
                    )
                    .into(authorIconImageView)
        } ?: run {
            authorIconImageView.hide()
            authorNameTextView.hide()
        }
    }

    override fun showDeletePhotoFeature(enabled: Boolean) {
        // Shows or hides the toolbar menu, whose only action here opens the delete options.
        toolbar.showMenuItems(enabled)
    }

    /**
     * Cancel and Yes map to the presenter's decline and confirm calls; the dialog itself removes
     * nothing.
     */
    override fun showDeletePhotoWarning() {
        alertDialog(
            titleRes = R.string.photo_delete,
            messageRes = R.string.warning,
            leftButtonTextRes = R.string.cancel,
            leftButtonAction = {
                presenter.onDeletePhotoDecline()
            },
            rightButtonTextRes = R.string.yes,
            rightButtonAction = {
                presenter.onDeletePhotoConfirm()
            }
        )
    }

    override fun showOptionsMenuItems() {
        fullPhotoDialog.show(supportFragmentManager, "FullScreenPhoto_options_menu")
    }

    override fun removePhotoView(pos: Int) {
        // pos is an adapter index, which can differ from a presenter index when photos lacking a
        // path were dropped.
        fullScreenImageGalleryAdapter.removeAt(pos)
    }

    override fun finishPhotoView(photoSetChanged: Boolean) {
        // Always RESULT_OK; the boolean extra tells the caller whether the photo set changed.
        setResult(RESULT_OK, Intent().apply {
            putExtra(EXTRA_IS_PHOTOS_CHANGED, photoSetChanged)
        })
        finish()
    }

    @Suppress("DEPRECATION")
    fun hideSystemUI() {
        // Adds FULLSCREEN and HIDE_NAVIGATION to the layout flags. IMMERSIVE keeps the bars hidden
        // while the user taps, and an edge swipe brings them back and triggers the visibility
        // listener.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    @Suppress("DEPRECATION")
    fun showSystemUI() {
        // The same layout flags as in onCreate, so the content does not shift when the bars
        // return.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    // Space taken by the navigation bar: difference between the real display size and the usable one
    private fun getNavigationBarSize(): Point {
        val appUsableSize: Point = getAppUsableScreenSize()
        val realScreenSize: Point = getRealScreenSize()
        // The width is checked first, so a side bar in landscape wins. For example, real 1080x2340
        // and usable 1080x2214 give Point(0, 126); equal sizes give Point(0, 0) and leave the
        // margins untouched.
        return when {
            appUsableSize.x < realScreenSize.x -> Point(realScreenSize.x - appUsableSize.x, 0)
            appUsableSize.y < realScreenSize.y -> Point(0, realScreenSize.y - appUsableSize.y)
            else -> Point()
        }
    }

    /**
     * getSize excludes system decorations, while getRealSize below includes them; the difference
     * between the two is the bar.
     */
    private fun getAppUsableScreenSize(): Point = with(
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    ) { Point().apply { getSize(this) } }

    private fun getRealScreenSize(): Point = with(
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    ) { Point().apply { getRealSize(this) } }

    private fun removeListeners() {
        viewPager.apply {
            removeOnPageChangeListener(viewPagerOnPageChangeListener)
        }
    }

    /**
     * List order sets the item order in the sheet; the click listener maps an item index back to
     * its string resource.
     */
    internal val fullPhotoDialogItemsRes = listOf(
        R.string.full_screen_photo_delete
    )

    /**
     * Built on first use by showOptionsMenuItems and then reused for every later opening.
     */
    private val fullPhotoDialog by lazy {
        AppBottomSheetDialogFragment().Builder()
            .setItems(
                fullPhotoDialogItemsRes.map {
                    AppBottomSheetDialogFragment.Item(itemName = getString(it))
                }
            )
            .setClickListener {
                when (fullPhotoDialogItemsRes[it]) {
                    R.string.full_screen_photo_delete -> {
                        // Passes the current pager index, which is an adapter position, for the
                        // presenter to check before warning.
                        presenter.onDeletePhotoCheck(viewPager.currentItem)
                    }
                }
            }
            .build()
    }

}
