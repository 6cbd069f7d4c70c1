/*
 * Builds the live presentation ViewModel from two definition parameters and returns one of two
 * subclasses behind the BaseLivePresentationViewModel type. Both branches take the context and the
 * content note use cases from the Koin scope. The review branch adds server loading. The sync
 * branch builds its three presentation use cases directly with no-argument constructors instead of
 * resolving them.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.presentation.GetFirebasePresentationUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationEndUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationUseCase
import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.BaseLivePresentationViewModel
import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.LivePresentationReviewViewModel
import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.LivePresentationSyncViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BaseLivePresentationViewModelDefinition : (Scope, DefinitionParameters) -> BaseLivePresentationViewModel {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BaseLivePresentationViewModel {
        // First parameter picks the review model over the synchronized one; second is the presentation id.
        val isReview = parameters.component1<Boolean>()
        // Reading the id as Number lets callers pass either an Int or a Long, so 7 and 7L both
        // become 7L; a fractional value would be truncated toward zero.
        val presentationId = parameters.component2<Number>().toLong()
        return if (isReview) {
            LivePresentationReviewViewModel(
                context = scope.get(),
                getContentNotesUseCase = scope.get(),
                saveContentNoteUseCase = scope.get(),
                deleteContentNoteUseCase = scope.get(),
                presentationId = presentationId,
                getServerPresentationUseCase = scope.get(),
                loadPresentationResourcesUseCase = scope.get(),
            )
        } else {
            // This branch creates three use cases in place of resolving them, so each ViewModel
            // gets fresh instances that no Koin binding or override of those types can replace.
            LivePresentationSyncViewModel(
                context = scope.get(),
                getContentNotesUseCase = scope.get(),
                saveContentNoteUseCase = scope.get(),
                deleteContentNoteUseCase = scope.get(),
                presentationId = presentationId,
                getFirebasePresentationUseCase = GetFirebasePresentationUseCase(),
                synchronizePresentationUseCase = SynchronizePresentationUseCase(),
                synchronizePresentationEndUseCase = SynchronizePresentationEndUseCase(),
                synchronizeAskQuestionEnableUseCase = scope.get(),
                loadPresentationResourcesUseCase = scope.get(),
            )
        }
    }
}
