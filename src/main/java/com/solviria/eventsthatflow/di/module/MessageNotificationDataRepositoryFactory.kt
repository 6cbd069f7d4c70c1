/*
 * Creates a MessageNotificationDataRepository whose two constructor arguments are both resolved
 * from the Koin scope, ignoring the definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.MessageNotificationDataRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessageNotificationDataRepositoryFactory: Function2<Scope, DefinitionParameters, MessageNotificationDataRepository> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): MessageNotificationDataRepository {
          // Each get() takes its type from the matching constructor parameter, and the calls run
          // left to right, so the first argument is resolved first.
          return  MessageNotificationDataRepository(scopeHolder.get(), scopeHolder.get())
      }

}
