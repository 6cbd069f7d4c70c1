/*
 * Wires a GetNotificationsUseCase from three scope lookups, passed in the constructor's parameter
 * order: executors first, then the notification repository, then the seminar repository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetNotificationsUseCase
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetNotificationsUseCase] from scope dependencies.
 */
internal object GetNotificationsUseCaseFactory : Function2<Scope, DefinitionParameters, GetNotificationsUseCase> {
  /**
   * Each lookup uses a null qualifier, so named definitions of these types are never picked, and
   * the passed parameters are ignored.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): GetNotificationsUseCase = GetNotificationsUseCase(_scope.get<AppExecutors>(null, null),
      _scope.get<NotificationRepository>(null, null),
      _scope.get<SeminarRepository>(null, null))
}
