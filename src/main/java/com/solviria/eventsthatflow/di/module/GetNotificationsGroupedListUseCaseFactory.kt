/*
 * Builds a GetNotificationsGroupedListUseCase for Koin from the shared executors and the
 * notification repository. Other use cases, such as RefreshNotificationsGroupsUseCase, obtain
 * their instance through this definition.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.GetNotificationsGroupedListUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetNotificationsGroupedListUseCaseFactory : Function2<Scope, DefinitionParameters, GetNotificationsGroupedListUseCase> {
  /**
   * Both dependencies name their types explicitly. Each invocation constructs a new use case.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): GetNotificationsGroupedListUseCase = GetNotificationsGroupedListUseCase(
    appExecutors = _scope.get<AppExecutors>(),
    notificationRepository = _scope.get<NotificationRepository>(),
  )
}
