/*
 * Builds a SynchronizePresentationAskQuestionEnableUseCase for Koin, and its only dependency is
 * the shared executors.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationAskQuestionEnableUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SynchronizePresentationAskQuestionEnableUseCaseFactory : Function2<Scope, DefinitionParameters, SynchronizePresentationAskQuestionEnableUseCase> {
  /**
   * The executors are resolved by explicit type from the scope. Each invocation returns a newly
   * constructed use case.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): SynchronizePresentationAskQuestionEnableUseCase = SynchronizePresentationAskQuestionEnableUseCase(
    appExecutors = _scope.get<AppExecutors>(),
  )
}
