/*
 * Provider whose invoke resolves SeminarRepository from the Koin root scope of the given
 * component, using the stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SeminarRepositoryInject(
 public val thisInject: KoinComponent,
 qualifier: Qualifier?,
 parameters: (()->DefinitionParameters)?) : Function0<Any> {
  public val qualifier: Qualifier? = qualifier

  public val parameters: (()->DefinitionParameters)? = parameters

  /**
   * The result is Any, so the caller must cast it; each invoke repeats the lookup.
   */
  public override fun `invoke`(): Any = thisInject.getKoin()._scopeRegistry.rootScope.get(
   clazz = SeminarRepository::class,
  qualifier = qualifier,
  parameters = parameters)
}
