/*
 * Builds a ReadHomeNotificationUseCase from the executors and notification repository in the Koin
 * scope. It uses the same two dependencies, in the same order, as the full home notification and
 * unread count factories.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.ui.component.home.seminar.interactor.ReadHomeNotificationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [ReadHomeNotificationUseCase] from scope dependencies.
 */
internal object ReadHomeNotificationUseCaseFactory : Function2<Scope, DefinitionParameters, ReadHomeNotificationUseCase> {
  /**
   * _params is unused, so injection-time parameters have no effect.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): ReadHomeNotificationUseCase = ReadHomeNotificationUseCase(_scope.get<AppExecutors>(null, null), _scope.get<NotificationRepository>(null, null))
}
