/*
 * Builds a GetFacilitatorsUseCase for Koin by resolving AppExecutors, the facilitator repository
 * and the seminar repository from the given scope and passing them, in that order, to its
 * constructor.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetFacilitatorsUseCase
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFacilitatorsUseCaseDefinition :
  Function2<Scope, DefinitionParameters, GetFacilitatorsUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): GetFacilitatorsUseCase {
    val appExecutors: AppExecutors = scope.get(AppExecutors::class, null, null)
    val facilitatorRepository: FacilitatorRepository = scope.get(FacilitatorRepository::class, null, null)
    val seminarRepository: SeminarRepository =  scope.get(SeminarRepository::class, null, null)
    // Same three dependencies, in the same order, as the edit-facilitator factory, so both use
    // cases receive whatever instances Koin binds to those types.
    return GetFacilitatorsUseCase(appExecutors, facilitatorRepository, seminarRepository)
  }

}
