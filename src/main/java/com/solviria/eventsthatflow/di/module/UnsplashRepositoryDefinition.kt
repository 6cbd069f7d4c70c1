/*
 * Creates an UnsplashDataRepository for Koin around one UnsplashRemoteDataSource whose dependency
 * is resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.UnsplashDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.unsplash.UnsplashRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnsplashRepositoryDefinition : (Scope, DefinitionParameters) -> UnsplashDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnsplashDataRepository {
        // A new source is built each time Koin invokes this function, and the passed parameters
        // are not used.
        val source = UnsplashRemoteDataSource(scope.get())
        return UnsplashDataRepository(source)
    }
}
