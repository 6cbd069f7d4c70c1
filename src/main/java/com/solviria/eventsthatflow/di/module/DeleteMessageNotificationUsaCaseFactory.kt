/*
 * Builds a DeleteMessageNotificationUsaCase for Koin, wiring the shared executors and the message
 * notification repository, which is a separate type from NotificationRepository, out of the
 * resolving scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.home.notifications.DeleteMessageNotificationUsaCase
import com.solviria.eventsthatflow.domain.repository.MessageNotificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteMessageNotificationUsaCaseFactory : Function2<Scope, DefinitionParameters, DeleteMessageNotificationUsaCase> {
  /**
   * The named arguments are evaluated in the order written, so the executors are resolved before
   * the repository, and both definitions must be registered.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): DeleteMessageNotificationUsaCase = DeleteMessageNotificationUsaCase(
    appExecutors = _scope.get<AppExecutors>(),
    messageNotificationRepository = _scope.get<MessageNotificationRepository>(),
  )
}
