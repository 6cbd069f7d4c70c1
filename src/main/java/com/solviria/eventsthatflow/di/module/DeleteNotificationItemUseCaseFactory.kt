/*
 * Builds a DeleteNotificationItemUseCase for Koin from the executors, the notification repository
 * and another use case. The accept/decline connection use case is itself resolved from the scope,
 * so building this object also resolves that use case's own dependencies.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.AcceptDeclineUserConnectionByNotificationUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.DeleteNotificationItemUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteNotificationItemUseCaseFactory : Function2<Scope, DefinitionParameters, DeleteNotificationItemUseCase> {
  /**
   * The last two dependencies carry no type argument and are inferred from the constructor. An
   * AcceptDeclineUserConnectionByNotificationUseCase definition must therefore be available in the
   * same scope.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): DeleteNotificationItemUseCase = DeleteNotificationItemUseCase(
    appExecutors = _scope.get<AppExecutors>(),
    notificationRepository = _scope.get(),
    acceptDeclineUserConnectionUseCase = _scope.get(),
  )
}
