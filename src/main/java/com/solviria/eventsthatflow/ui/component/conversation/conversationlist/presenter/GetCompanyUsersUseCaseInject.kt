/*
 * Deferred lookup that, each time it is invoked, fetches GetCompanyUsersUseCase from the Koin root
 * scope of the given component, using the qualifier and parameters stored here.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.domain.interactor.GetCompanyUsersUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class GetCompanyUsersUseCaseInject(
 public val thisInject: KoinComponent,
 qualifier: Qualifier?,
 parameters: (()->DefinitionParameters)?) : Function0<Any> {
  public val qualifier: Qualifier? = qualifier

  public val parameters: (()->DefinitionParameters)? = parameters

  /**
   * The value comes back as Any, so the caller must cast it.
   */
  public override fun `invoke`(): Any = thisInject.getKoin()._scopeRegistry.rootScope.get(
   clazz = GetCompanyUsersUseCase::class,
  qualifier = qualifier,
  parameters = parameters)
}
