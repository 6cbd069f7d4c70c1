/*
 * Builds a GetHomeNotificationFullUseCase from the executors and the notification repository found
 * in the Koin scope. The use case comes from the home seminar UI interactor package, not the
 * domain interactor package.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.ui.component.home.seminar.interactor.GetHomeNotificationFullUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetHomeNotificationFullUseCase] from scope dependencies.
 */
internal object GetHomeNotificationFullUseCaseFactory : Function2<Scope, DefinitionParameters, GetHomeNotificationFullUseCase> {
  /**
   * Koin throws on each get call if that type has no unqualified definition reachable from the
   * scope.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): GetHomeNotificationFullUseCase = GetHomeNotificationFullUseCase(_scope.get<AppExecutors>(null, null), _scope.get<NotificationRepository>(null, null))
}
