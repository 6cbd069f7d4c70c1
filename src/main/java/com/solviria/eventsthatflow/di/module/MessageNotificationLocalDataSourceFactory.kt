/*
 * Creates a MessageNotificationLocalDataSource from one scope-resolved dependency, ignoring the
 * definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.MessageNotificationLocalDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessageNotificationLocalDataSourceFactory: Function2<Scope, DefinitionParameters, MessageNotificationLocalDataSource> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): MessageNotificationLocalDataSource {
        // A new instance is built on every invoke; whether Koin reuses it depends on how this
        // factory is registered.
        return  MessageNotificationLocalDataSource(scopeHolder.get())
      }

}
