/*
 * Builds a GetAllElectiveEventsUseCase for Koin from AppExecutors, the seminar repository and the
 * elective-event repository, all resolved unqualified from the given scope in the order the
 * constructor takes them.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.schedule.GetAllElectiveEventsUseCase
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllElectiveEventsUseCaseDefinition :
  Function2<Scope, DefinitionParameters, GetAllElectiveEventsUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): GetAllElectiveEventsUseCase {
    val appExecutors: AppExecutors = scope.get(AppExecutors::class, null, null)
    val seminarRepository: SeminarRepository = scope.get(SeminarRepository::class, null, null)
    // EventElectiveRepository is looked up by its interface type, so whichever implementation Koin
    // binds to that type is what the use case reads electives from; a missing binding makes Koin
    // throw here.
    val electiveRepository: EventElectiveRepository = scope.get(EventElectiveRepository::class, null, null)
    return GetAllElectiveEventsUseCase(appExecutors, seminarRepository, electiveRepository)
  }

}
