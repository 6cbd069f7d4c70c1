/*
 * Builds a SaveMessageNotificationUseCase for Koin from the shared executors and the message
 * notification repository. DeleteMessageNotificationUsaCase is built from the same pair of
 * dependencies.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.home.notifications.SaveMessageNotificationUseCase
import com.solviria.eventsthatflow.domain.repository.MessageNotificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveMessageNotificationUseCaseFactory : Function2<Scope, DefinitionParameters, SaveMessageNotificationUseCase> {
  /**
   * Both dependencies name their types explicitly, and the executors are resolved before the
   * repository. A new instance is constructed on each call.
   */
  override fun invoke(_scope: Scope, _params: DefinitionParameters): SaveMessageNotificationUseCase = SaveMessageNotificationUseCase(
    appExecutors = _scope.get<AppExecutors>(),
    messageNotificationRepository = _scope.get<MessageNotificationRepository>(),
  )
}
