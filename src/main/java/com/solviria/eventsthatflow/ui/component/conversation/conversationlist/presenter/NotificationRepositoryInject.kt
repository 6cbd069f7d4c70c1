/*
 * Provider whose invoke asks the Koin root scope of the given component for
 * NotificationRepository, using the kept qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NotificationRepositoryInject(
 public val thisInject: KoinComponent,
 qualifier: Qualifier?,
 parameters: (()->DefinitionParameters)?) : Function0<Any> {
  public val qualifier: Qualifier? = qualifier

  public val parameters: (()->DefinitionParameters)? = parameters

  /**
   * Returns Any, so the caller casts to NotificationRepository; each call does a fresh lookup.
   */
  public override fun `invoke`(): Any = thisInject.getKoin()._scopeRegistry.rootScope.get(
   clazz = NotificationRepository::class,
  qualifier = qualifier,
  parameters = parameters)
}
