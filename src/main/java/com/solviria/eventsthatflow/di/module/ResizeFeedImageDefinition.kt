/*
 * Provides a ResizeFeedImage for Koin, handing it the File bound under the "providedCacheDir"
 * qualifier, so an unqualified File binding is not used here.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.ResizeFeedImage

import java.io.File

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ResizeFeedImageDefinition : Function2<Scope, DefinitionParameters, ResizeFeedImage> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ResizeFeedImage =
        ResizeFeedImage(scope.get<File>(named("providedCacheDir")))
}
