/*
 * Loads images and videos on the IO dispatcher, merges them newest first, then installs a fresh
 * GalleryAdapter with this fragment as its callback and passes it to setMediaContent.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import androidx.fragment.app.FragmentActivity
import com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.GalleryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun ChatFragment.loadGalleryItemsInto(activity: FragmentActivity) {
	val items = withContext(Dispatchers.IO) {
		loadImages(activity).apply {
			addAll(loadVideo(activity))
		}.sortedByDescending { it.date }
	}
	// After returning from the IO switch the fragment may be detached, and then the previous
	// adapter stays untouched.
	if (isDetached) return
	galleryAdapter = GalleryAdapter(items)
	galleryAdapter?.setCallback(this)
	setMediaContent(galleryLayoutManager, galleryAdapter ?: throw NullPointerException())
}
