/*
 * Builds a DeleteNotificationsUseCase for Koin by resolving the executors, the notification
 * repository and the users repository from the scope. A new instance is returned on every call.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.DeleteNotificationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteNotificationsUseCaseFactory : Function2<Scope, DefinitionParameters, DeleteNotificationsUseCase> {
  /**
   * The notification repository is resolved through inference from the constructor parameter. The
   * other two dependencies name their types explicitly.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): DeleteNotificationsUseCase = DeleteNotificationsUseCase(
    appExecutors = _scope.get<AppExecutors>(),
    notificationRepository = _scope.get(),
    usersRepository = _scope.get<UsersRepository>(),
  )
}
