/*
 * Builds a SetNotificationsReadStateUseCase for Koin from the shared executors and the
 * notification repository, both resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.SetNotificationsReadStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetNotificationsReadStateUseCaseFactory : Function2<Scope, DefinitionParameters, SetNotificationsReadStateUseCase> {
  /**
   * The repository's type is inferred from the constructor parameter, so a notification repository
   * definition must exist in the scope.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): SetNotificationsReadStateUseCase = SetNotificationsReadStateUseCase(
    appExecutors = _scope.get<AppExecutors>(),
    notificationRepository = _scope.get(),
  )
}
