/*
 * Assembles a GetHomeNotificationsUseCase from four scope lookups: the concrete ResProviderImpl,
 * the executors, and both the general and the message notification repositories. The resource
 * provider is requested by its implementation class, so the scope must hold a definition that
 * resolves as ResProviderImpl itself.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.home.GetHomeNotificationsUseCase
import com.solviria.eventsthatflow.domain.repository.MessageNotificationRepository
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetHomeNotificationsUseCase] from scope dependencies,
 * leaving its remaining constructor parameters at their defaults.
 */
internal object GetHomeNotificationsUseCaseFactory :
    Function2<Scope, DefinitionParameters, GetHomeNotificationsUseCase> {
  /**
   * Arguments are positional, so their order must match the constructor's leading parameters.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): GetHomeNotificationsUseCase = GetHomeNotificationsUseCase(_scope.get<ResProviderImpl>(null, null),
      _scope.get<AppExecutors>(null, null),
      _scope.get<NotificationRepository>(null, null),
      _scope.get<MessageNotificationRepository>(null, null))
}
