/*
 * Builds a GetSectionNameUseCase for Koin and hands it the scope's StorIOSQLite.
 */
package com.solviria.eventsthatflow.di.module

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.domain.interactor.GetSectionNameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs the StorIOSQLite instance registered without a qualifier. The use case gets no executors
 * here, unlike some sibling definitions.
 */
internal object GetSectionNameUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSectionNameUseCase> {
  /**
   * The lookup is by type alone, and the definition parameters are never read.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): GetSectionNameUseCase = GetSectionNameUseCase(scope.get<StorIOSQLite>(null,
      null))
}
