/*
 * Builds a GetEventInstanceUseCase for Koin from AppExecutors and the seminar-admin repository,
 * both resolved without a qualifier from the given scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.session.GetEventInstanceUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarAdminRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetEventInstanceUseCaseDefinition :
  Function2<Scope, DefinitionParameters, GetEventInstanceUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): GetEventInstanceUseCase {
    val appExecutors: AppExecutors = scope.get(AppExecutors::class, null, null)
    // SeminarAdminRepository is also what the create/edit session factory resolves, so both use
    // cases share whatever binding Koin holds for that type.
    val repository: SeminarAdminRepository = scope.get(SeminarAdminRepository::class, null, null)
    return GetEventInstanceUseCase(appExecutors, repository)
  }

}
