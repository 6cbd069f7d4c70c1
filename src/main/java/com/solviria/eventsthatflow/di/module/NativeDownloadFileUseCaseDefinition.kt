/*
 * Supplies Koin with a NativeDownloadFileUseCase built from one dependency resolved by type; any
 * arguments passed through DefinitionParameters are ignored, as invoke never reads params.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.common.NativeDownloadFileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NativeDownloadFileUseCaseDefinition : Function2<Scope, DefinitionParameters, NativeDownloadFileUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NativeDownloadFileUseCase = NativeDownloadFileUseCase(scope.get())
}
