/*
 * Builds an EditFacilitatorUseCase for Koin by resolving AppExecutors, the facilitator repository
 * and the seminar repository from the given scope, each unqualified, and passing all three to its
 * constructor.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.EditFacilitatorUseCase
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditFacilitatorUseCaseDefinition :
  Function2<Scope, DefinitionParameters, EditFacilitatorUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): EditFacilitatorUseCase {
    val appExecutors: AppExecutors = scope.get(AppExecutors::class, null, null)
    val facilitatorRepository: FacilitatorRepository = scope.get(FacilitatorRepository::class, null, null)
    val seminarRepository: SeminarRepository = scope.get(SeminarRepository::class, null, null)
    // Constructor arguments are positional: executors, then facilitator repository, then seminar
    // repository; swapping the two repositories would not compile, since their types differ, but
    // any new dependency must be resolved and inserted in order.
    return EditFacilitatorUseCase(appExecutors, facilitatorRepository, seminarRepository)
  }

}
