/*
 * Shows one map image with pinch and pan zoom inside the main navigation. A companion factory
 * packs the image path, and optionally a title and subtitle, into the arguments. onCreate reads
 * them back and backs out when no path came. onCreateView then inflates the binding and sets up
 * the toolbar. onViewCreated colors the app bar and loads the image with Glide, hiding the spinner
 * whether the load succeeds or fails. The binding is lateinit, so only code that runs after
 * onCreateView may touch it.
 */
package com.solviria.eventsthatflow.ui.component.map

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentMapBinding
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.gone

import uk.co.senab.photoview.PhotoViewAttacher

class MapFragment : MainNavigationFragment() {
    private var imagePath: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    private lateinit var binding: FragmentMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (arguments!!.containsKey(EXTRA_IMAGE_PATH)) {
                imagePath = arguments!!.getString(EXTRA_IMAGE_PATH)
            }
            if (arguments!!.containsKey(EXTRA_TITLE)) {
                title = arguments!!.getString(EXTRA_TITLE)
            }

            if (arguments!!.containsKey(EXTRA_SUB_TITLE)) {
                subtitle = arguments!!.getString(EXTRA_SUB_TITLE)
            }
        }

        // isEmpty counts both null and "" as missing, so a fragment built without the extra, or
        // with an empty URL, is dismissed.
        if (TextUtils.isEmpty(imagePath)) {
            L.e("MapItem image path must be not null")
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false)
        binding.includeAppBar.toolbar.showArrow()
        // With no title passed, as with the one-argument factory, the generic location string is
        // shown.
        binding.includeAppBar.toolbar.title = title ?: getString(R.string.location)
        setNavigationClick(binding.includeAppBar.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAppearance(appearance)
        // This is set after setNavigationClick, so it takes over the navigation click and makes
        // the arrow pop the fragment back stack.
        binding.includeAppBar.toolbar.setNavigationOnClickListener { fragmentManager?.popBackStack() }
        // The attacher wraps the view before loading so zoom gestures work, and it is refreshed
        // once the drawable arrives.
        val attacher = PhotoViewAttacher(binding.image)
        GlideApp.with(this)
            .load(imagePath)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.progress.gone()
                    alert(messageRes = R.string.cannot_load_map, titleRes = R.string.error)
                    // Returning false leaves Glide's normal failure handling in place after the
                    // spinner is hidden and the alert is shown.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.progress.gone()
                    // update makes the attacher recompute its scaling for the newly set drawable.
                    attacher.update()
                    return false
                }
            }).into(binding.image)
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
    }

    companion object {
        const val EXTRA_IMAGE_PATH = "com.solviria.eventsthatflow.MAP_IMAGE_PATH"
        const val EXTRA_TITLE = "com.solviria.eventsthatflow.MAP_TITLE"
        const val EXTRA_SUB_TITLE = "com.solviria.eventsthatflow.MAP_SUB_TITLE"
        /**
         * This is the only factory that supplies a title for the toolbar.
         */
        fun newInstance(imagePath: String, title: String, subTitle: String): MapFragment {
            val extras = Bundle()
            extras.putString(EXTRA_IMAGE_PATH, imagePath)
            extras.putString(EXTRA_TITLE, title)
            extras.putString(EXTRA_SUB_TITLE, subTitle)
            val fragment = MapFragment()
            fragment.arguments = extras
            return fragment
        }

        /**
         * Only the image is passed, so the toolbar falls back to its default location title.
         */
        fun newInstance(imageUrl: String): MapFragment {
            val extras = Bundle()
            extras.putString(EXTRA_IMAGE_PATH, imageUrl)
            val fragment = MapFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    /**
     * Fixed key this screen reports as its navigation drawer item.
     */
    override fun getNavDrawerItem(): String {
        return "MAPS_IPHONE"
    }
}
