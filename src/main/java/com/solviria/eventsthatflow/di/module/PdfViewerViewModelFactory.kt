/*
 * Builds a PdfViewerViewModel for Koin. The material id comes from the caller's parameters, and
 * the nine collaborators are resolved from the scope by the types of the named arguments.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.material.pdf.viewmodel.PdfViewerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the materialId passed with parametersOf as the first definition parameter.
 */
internal object PdfViewerViewModelFactory : Function2<Scope, DefinitionParameters, PdfViewerViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): PdfViewerViewModel = PdfViewerViewModel(
    materialId = params.component1(),
    getContentNotesUseCase = scope.get(),
    saveContentNoteUseCase = scope.get(),
    deleteContentNoteUseCase = scope.get(),
    materialManager = scope.get(),
    saveDigitalPrintProgressUseCase = scope.get(),
    catalogRepository = scope.get(),
    digitalPrintRemote = scope.get(),
    iPadDataApi = scope.get(),
    appExecutors = scope.get(),
  )
}
