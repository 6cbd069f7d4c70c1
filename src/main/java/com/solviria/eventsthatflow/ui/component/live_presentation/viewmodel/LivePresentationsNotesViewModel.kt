/*
 * A BaseViewModel subclass that is given a presentation id and three use cases, whose types are
 * named for getting, saving and deleting presentation content notes; the context parameter is not
 * stored as a property.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel

import android.content.Context

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.domain.interactor.content.DeletePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetPresentationContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.content.SavePresentationContentNoteUseCase

class LivePresentationsNotesViewModel(
    context: Context,
    private val presentationId: Long,
    private val getContentNotesUseCase: GetPresentationContentNotesUseCase,
    private val saveContentNoteUseCase: SavePresentationContentNoteUseCase,
    private val deleteContentNoteUseCase: DeletePresentationContentNoteUseCase
) : BaseViewModel()
