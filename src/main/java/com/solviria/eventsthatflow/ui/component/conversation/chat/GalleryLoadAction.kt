/*
 * When invoked, shows the chat fragment's gallery: an existing adapter is reused with the gallery
 * layout manager, otherwise gallery items are loaded first.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

internal class GalleryLoadAction(val listener: MediaButtonClickListener) : Function0<Unit> {
    override fun invoke() {
        showGallery()
    }

    private fun showGallery() {
        listener.fragment.galleryAdapter?.let {
            listener.fragment.setMediaContent(listener.fragment.galleryLayoutManager, it)
        } ?: listener.fragment.loadGalleryItems()
    }
}
