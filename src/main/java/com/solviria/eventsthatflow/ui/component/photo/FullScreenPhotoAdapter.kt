/*
 * Shows a list of image paths full screen in a ViewPager. Each page inflates the fullscreen_image
 * layout and passes its image view, path, screen width, placeholder frame and progress bar to the
 * injected loader lambda, which does the actual loading. The adapter keeps its own mutable copy of
 * the paths so that removeAt can drop one. Returning POSITION_NONE then makes the pager rebuild
 * every page.
 */
package com.solviria.eventsthatflow.ui.component.photo

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.photo.utils.DisplayUtility
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.utils.extention.inflateView

class FullScreenPhotoAdapter(
    images: List<String>,
    private val fullScreenImageLoader: (profileIcon: ImageView, profileIconPath: String, maxScreenWidth: Int, errorPlaceHolder: FrameLayout, progressBar: AppProgressBar) -> Unit
) : PagerAdapter() {

    /**
     * Stays null until setOnItemTouchListener is called. It is read only in instantiateItem, so
     * pages created before that call get no listener until they are rebuilt.
     */
    private var onItemTouchListener: View.OnTouchListener? = null

    /**
     * toMutableList makes a new list, so removeAt never changes the list the caller passed in.
     */
    private val images: MutableList<String> = images.toMutableList()

    fun setOnItemTouchListener(listener: (v: View, a: MotionEvent) -> Boolean) {
        onItemTouchListener = View.OnTouchListener { v, a ->
            listener.invoke(v, a)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflateView(R.layout.fullscreen_image)
        val ivProfileImage = view.findViewById<ImageView>(R.id.imageView_full_screen_photo_slide)
        val progressBar = view.findViewById<AppProgressBar>(R.id.appProgressBar_full_screen_photo_slide)
        val animationPlaceholder =
            view.findViewById<FrameLayout>(R.id.frameLayout_full_screen_photo_slide)

        val profilePhotoPath = images[position]

        val maxFullScreenPhotoSize = DisplayUtility.getScreenWidth(ivProfileImage.context)
        fullScreenImageLoader.invoke(
            ivProfileImage,
            profilePhotoPath,
            maxFullScreenPhotoSize,
            animationPlaceholder,
            progressBar
        )

        ivProfileImage.setOnTouchListener(onItemTouchListener)

        container.addView(view, 0)
        return view
    }

    override fun getCount(): Int {
        return images.size
    }

    /**
     * instantiateItem returns the page view itself as its key, so a page matches its key only when
     * the two are equal.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * pos indexes the adapter's own copy. An index outside 0 until count makes removeAt throw
     * before any notification is sent.
     */
    fun removeAt(pos: Int) {
        images.removeAt(pos)
        notifyDataSetChanged()
    }

    // Forces the pager to recreate its pages after the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
