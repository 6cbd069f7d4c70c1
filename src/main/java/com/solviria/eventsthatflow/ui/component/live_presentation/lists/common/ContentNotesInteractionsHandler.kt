/*
 * Callbacks through which a slide list reports user actions: adding a slide note, selecting a
 * note, deleting a bookmark, or selecting the slide itself.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel

interface ContentNotesInteractionsHandler {
    fun onAddSlideNote(slide: PresentationSlideModel)
    fun onSelectSlideNote(slide: PresentationSlideModel, note: ContentNoteModel)
    fun onDeleteSlideBookmark(slide: PresentationSlideModel, bookmark: ContentNoteModel)
    fun onSlideItemSelected(slide: PresentationSlideModel)
}
