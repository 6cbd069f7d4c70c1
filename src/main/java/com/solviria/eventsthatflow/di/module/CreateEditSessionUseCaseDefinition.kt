/*
 * Builds a CreateEditSessionUseCase for Koin by pulling the seminar-admin repository and the event
 * repository out of the given scope and passing them to its constructor. The object holds no
 * state, so every call resolves fresh from whatever scope Koin hands in.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.session.CreateEditSessionUseCase
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.domain.repository.SeminarAdminRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateEditSessionUseCaseDefinition :
  Function2<Scope, DefinitionParameters, CreateEditSessionUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): CreateEditSessionUseCase {
    // Passing null for qualifier and parameters selects the unqualified definition; if none is
    // declared, Koin throws and this factory fails.
    val repository: SeminarAdminRepository = scope.get(SeminarAdminRepository::class, null, null)
    val eventRepository: EventRepository = scope.get(EventRepository::class, null, null)
    return CreateEditSessionUseCase(repository, eventRepository)
  }

}
