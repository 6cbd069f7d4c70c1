/*
 * Builds an AcceptDeclineUserConnectionByNotificationUseCase for Koin by resolving its three
 * collaborators from the resolving scope: the executors, the users repository and the notification
 * repository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.AcceptDeclineUserConnectionByNotificationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AcceptDeclineUserConnectionByNotificationUseCaseFactory :
		Function2<Scope, DefinitionParameters, AcceptDeclineUserConnectionByNotificationUseCase> {
  /**
   * Each call constructs a new instance. The notification repository has no type argument, so its
   * type is inferred from the constructor parameter, and a matching definition must exist in the
   * scope.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): AcceptDeclineUserConnectionByNotificationUseCase =
		  AcceptDeclineUserConnectionByNotificationUseCase(
    appExecutors = _scope.get<AppExecutors>(),
    usersRepository = _scope.get<UsersRepository>(),
    notificationRepository = _scope.get(),
  )
}
