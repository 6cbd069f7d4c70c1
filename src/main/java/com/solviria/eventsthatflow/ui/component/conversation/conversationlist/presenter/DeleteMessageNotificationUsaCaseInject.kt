/*
 * Lazy provider that, when invoked, resolves DeleteMessageNotificationUsaCase from the root scope
 * of the component's Koin instance, passing the stored qualifier and parameters. Every invoke
 * repeats the lookup.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.domain.interactor.home.notifications.DeleteMessageNotificationUsaCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class DeleteMessageNotificationUsaCaseInject(
 public val thisInject: KoinComponent,
 qualifier: Qualifier?,
 parameters: (()->DefinitionParameters)?) : Function0<Any> {
  public val qualifier: Qualifier? = qualifier

  public val parameters: (()->DefinitionParameters)? = parameters

  /**
   * The result is typed Any, so the caller has to cast it.
   */
  public override fun `invoke`(): Any = thisInject.getKoin()._scopeRegistry.rootScope.get(
   clazz = DeleteMessageNotificationUsaCase::class,
  qualifier = qualifier,
  parameters = parameters)
}
