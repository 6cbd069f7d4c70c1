/*
 * Supplies Koin with a DeepLinkHandler bound to the Android context stored in the scope, so
 * resolution works only after Koin was started with an Android context.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeepLinkHandlerDefinition : Function2<Scope, DefinitionParameters, DeepLinkHandler> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): DeepLinkHandler {
    return DeepLinkHandler(scope.androidContext())
  }

}
