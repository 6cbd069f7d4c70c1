/*
 * Lazy provider that resolves SaveMessageNotificationUseCase from the root scope of the
 * component's Koin instance whenever it is invoked, passing along the optional qualifier and
 * parameters.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.domain.interactor.home.notifications.SaveMessageNotificationUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SaveMessageNotificationUseCaseInject(
 public val thisInject: KoinComponent,
 qualifier: Qualifier?,
 parameters: (()->DefinitionParameters)?) : Function0<Any> {
  public val qualifier: Qualifier? = qualifier

  public val parameters: (()->DefinitionParameters)? = parameters

  /**
   * The return type is Any, so the caller must cast the result.
   */
  public override fun `invoke`(): Any = thisInject.getKoin()._scopeRegistry.rootScope.get(
   clazz = SaveMessageNotificationUseCase::class,
  qualifier = qualifier,
  parameters = parameters)
}
