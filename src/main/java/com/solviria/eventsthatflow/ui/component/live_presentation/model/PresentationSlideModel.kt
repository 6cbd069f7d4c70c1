/*
 * Describes one slide by its id, zero-based index, preview path and optional title, along with
 * notes and bookmarks that can be reassigned after creation.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.model

import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel

data class PresentationSlideModel(
    val slideId: Long,
    val index: Int,
    val previewPath: String,
    val title: String?,
    var notes: List<ContentNoteModel>,
    var bookmarks: List<ContentNoteModel>,
) {
    // One-based position of the slide for display
    val viewPosition = index + 1
}
