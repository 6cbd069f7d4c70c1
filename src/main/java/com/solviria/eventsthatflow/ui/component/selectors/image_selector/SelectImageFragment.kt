/*
 * newInstance stores the media type, and setCallBackRequestCode adds the request code to the same
 * Bundle. onViewCreated sets up the toolbar and a four-column grid, then setupList loads the
 * device media off the main thread. The list is sorted newest first, and the newest item is
 * selected at once. onSelect keeps the current choice and updates the large preview. Done hands
 * that choice straight to the fragment just below this one by calling its onActivityResult, and
 * then closes.
 */
package com.solviria.eventsthatflow.ui.component.selectors.image_selector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.GrideDividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivitySelectImagesBinding
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.loadImages
import com.solviria.eventsthatflow.utils.extention.loadVideo
import com.solviria.eventsthatflow.utils.extention.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks one image or one video of the device for a comment attachment, as a screen of the main
 * navigation. Done hands the pick, under [MediaSelectActivity.RESULT_IMAGE], to the screen below
 * with the request code set by [setCallBackRequestCode], and closes.
 */
class SelectImageFragment : MainNavigationFragment(), MediaItemAdapter.ClickListener {

    private lateinit var binding: ActivitySelectImagesBinding
    private lateinit var adapter: MediaItemAdapter
    private var currentItem: MediaItem? = null

    /**
     * getInt returns 0 for a missing key, which already equals TYPE_IMAGE_COMMENT_ATTACHMENT, so
     * any fragment without a type picks images.
     */
    private val type by lazy { arguments?.getInt(EXTRA_TYPE) ?: TYPE_IMAGE_COMMENT_ATTACHMENT }

    /**
     * Lazy, so the value is read only once, at the first Done; a request code set after that read
     * is not seen.
     */
    private val callBackRequestCode by lazy { arguments?.getInt(EXTRA_REQUEST_CODE) ?: 0 }

    /** The request code the pick is returned with. */
    fun setCallBackRequestCode(requestCode: Int): SelectImageFragment = apply {
        // Existing arguments are kept, so newInstance(type).setCallBackRequestCode(n) ends up with
        // both keys in one Bundle.
        arguments = (arguments ?: Bundle()).apply { putInt(EXTRA_REQUEST_CODE, requestCode) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivitySelectImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.includeAppBar) {
            appBar.setBackgroundColor(appearance.mainColor)
            toolbar.showArrow()
            toolbar.title = getString(if (type == TYPE_VIDEO_COMMENT_ATTACHMENT) R.string.select_video else R.string.select_image)
            toolbar.setOkButton(R.string.done) { onDoneClick() }
            toolbar.setNavigationOnClickListener { closeFragment() }
        }
        binding.flSelectMode.gone()
        adapter = MediaItemAdapter(this, true, 1)
        with(binding.rvImageList) {
            adapter = this@SelectImageFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(GrideDividerItemDecoration(requireContext()))
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
        setupList()
    }

    override fun onSelect(item: MediaItem) {
        currentItem = item
        GlideApp.with(this).load(item.path).placeholder(R.color.black).into(binding.ivCurrentImage)
        if (item.type == MediaItem.Type.VIDEO) {
            // The duration is in milliseconds; 125000 gives 125 s, shown as "02:05", and 6000 s
            // gives "100:00".
            val seconds = item.duration / 1000
            binding.tvDuration.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            binding.tvDuration.show()
        } else {
            // Hides a duration label left over from a video picked earlier.
            binding.tvDuration.gone()
        }
    }

    override fun onMaxItemSelected(selected: Boolean) = Unit

    /**
     * With nothing selected, Done only closes and sends no result.
     */
    private fun onDoneClick() {
        currentItem?.let { item ->
            val data = Intent().putExtra(MediaSelectActivity.RESULT_IMAGE, item)
            // The screen below this one in the navigation opened it.
            val fragments = parentFragmentManager.fragments
            // If this fragment is first in the list (index 0) or not found (-1), the index is
            // negative, getOrNull gives null, and no result is sent.
            fragments.getOrNull(fragments.indexOf(this) - 1)
                ?.onActivityResult(callBackRequestCode, Activity.RESULT_OK, data)
        }
        closeFragment()
    }

    /**
     * Only the media query runs on the IO dispatcher; sorting, submitList and onSelect run back in
     * the launching context.
     */
    private fun setupList() = launch {
        val items = withContext(Dispatchers.IO) {
            if (type == TYPE_VIDEO_COMMENT_ATTACHMENT) loadVideo() else loadImages()
        }.sortedByDescending { it.date }
        adapter.submitList(items)
        // Preselecting the newest item lets Done return something at once; with no media on the
        // device nothing is selected.
        items.firstOrNull()?.let { onSelect(it) }
    }

    companion object {
        const val TYPE_IMAGE_COMMENT_ATTACHMENT = 0
        const val TYPE_VIDEO_COMMENT_ATTACHMENT = 1

        private const val EXTRA_TYPE = "com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageFragment#type"
        private const val EXTRA_REQUEST_CODE = "com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageFragment#request_code"

        fun newInstance(type: Int) = SelectImageFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_TYPE, type) }
        }
    }
}
