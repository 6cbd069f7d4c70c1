/*
 * Creates an UpdateNotificationsUnreadCountUseCase from the executors and the notification
 * repository in the Koin scope, passed to its constructor in that order.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.notification.UpdateNotificationsUnreadCountUseCase
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [UpdateNotificationsUnreadCountUseCase] from scope dependencies.
 */
internal object UpdateNotificationsUnreadCountUseCaseFactory :
    Function2<Scope, DefinitionParameters, UpdateNotificationsUnreadCountUseCase> {
  /**
   * A null qualifier and null parameters resolve each dependency's default definition, and _params
   * is not read.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): UpdateNotificationsUnreadCountUseCase = UpdateNotificationsUnreadCountUseCase(_scope.get<AppExecutors>(null, null), _scope.get<NotificationRepository>(null, null))
}
