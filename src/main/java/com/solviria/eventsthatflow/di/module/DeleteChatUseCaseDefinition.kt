/*
 * Supplies DeleteChatUseCase to Koin through its no-argument constructor. The scope and params
 * arguments exist only to match the Function2 shape of the definition.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.DeleteChatUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope and ignores the parameters, so every resolution builds a fresh
 * instance with no dependencies.
 */
internal object DeleteChatUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteChatUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): DeleteChatUseCase = DeleteChatUseCase()
}
