/*
 * Creates an UnzipFileUseCase, which takes no dependencies, so neither scope nor params is read
 * and each invoke simply returns a new instance.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.common.UnzipFileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnzipFileUseCaseDefinition : Function2<Scope, DefinitionParameters, UnzipFileUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UnzipFileUseCase = UnzipFileUseCase()
}
