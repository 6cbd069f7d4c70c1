/*
 * Builds an AmazonTmpUseCase for Koin from the scope's IpadDataApiService and ignores the
 * definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.domain.interactor.AmazonTmpUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Its only dependency is the IpadDataApiService binding. If no definition for that type is
 * registered, resolving this use case fails.
 */
internal object AmazonTmpUseCaseDefinition : Function2<Scope, DefinitionParameters, AmazonTmpUseCase> {
  /**
   * Both nulls mean no qualifier and no parameters, so the unqualified IpadDataApiService binding
   * is the one used.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): AmazonTmpUseCase = AmazonTmpUseCase(scope.get<IpadDataApiService>(null,
      null))
}
