/*
 * Koin definition that builds a GetUnsplashPhotoCollection from two dependencies resolved in the
 * given scope, each by its constructor parameter type with no qualifier or parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.unsplash.GetUnsplashPhotoCollection

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUnsplashPhotoCollectionDefinition : Function2<Scope, DefinitionParameters, GetUnsplashPhotoCollection> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetUnsplashPhotoCollection = GetUnsplashPhotoCollection(scope.get(
        null,
        null), scope.get(
        null,
        null))
}
