/*
 * Handles a media button tap: tag content is hidden, and the container closes when
 * isSelectMediaContainer holds for the view. Otherwise storage read permission is checked before
 * the gallery is shown, and the button is selected with GIF search and map hidden.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.Manifest
import android.view.View

internal class MediaButtonClickListener(
    val fragment: ChatFragment,
    val selectMediaContainer: SelectMediaContainer
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showTagContent(false)

        if (fragment.isSelectMediaContainer(view)) {
            fragment.hideMediaContainer()
        } else {
            fragment.checkPermission(
                GalleryLoadAction(this),
                permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
            selectMediaContainer.invoke(view, false, true)
        }
    }
}
