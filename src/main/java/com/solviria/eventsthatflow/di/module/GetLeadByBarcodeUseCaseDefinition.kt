/*
 * Builds a GetLeadByBarcodeUseCase for Koin from the executors and two repositories in the scope,
 * reading no definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadByBarcodeUseCase
import com.solviria.eventsthatflow.domain.repository.ProcessScanRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments go in the order executors, seminar repository, scan repository. All three are
 * unqualified lookups, so each type needs exactly one default binding.
 */
internal object GetLeadByBarcodeUseCaseDefinition : Function2<Scope, DefinitionParameters, GetLeadByBarcodeUseCase> {
  /**
   * The three arguments have distinct types, so a swap would not compile, but the order must still
   * match the use case constructor.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): GetLeadByBarcodeUseCase = GetLeadByBarcodeUseCase(scope.get<AppExecutors>(null,
      null), scope.get<SeminarRepository>(null, null), scope.get<ProcessScanRepository>(null, null))
}
