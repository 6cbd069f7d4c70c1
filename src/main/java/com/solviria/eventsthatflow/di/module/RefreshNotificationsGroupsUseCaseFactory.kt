/*
 * Builds a RefreshNotificationsGroupsUseCase for Koin. It takes the executors and a
 * GetNotificationsGroupedListUseCase from the scope, so resolving it also resolves that use case's
 * executors and notification repository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.GetNotificationsGroupedListUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.RefreshNotificationsGroupsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshNotificationsGroupsUseCaseFactory : Function2<Scope, DefinitionParameters, RefreshNotificationsGroupsUseCase> {
  /**
   * The grouped-list use case is inferred from the constructor parameter, so a definition for
   * GetNotificationsGroupedListUseCase must be registered in this scope.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): RefreshNotificationsGroupsUseCase = RefreshNotificationsGroupsUseCase(
    appExecutors = _scope.get<AppExecutors>(),
    getNotificationsGroupedUseCase = _scope.get(),
  )
}
