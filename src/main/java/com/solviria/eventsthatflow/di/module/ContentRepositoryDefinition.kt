/*
 * Creates a ContentDataRepository for Koin, backed by one remote data source whose only dependency
 * comes from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.ContentDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.content.ContentRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContentRepositoryDefinition : (Scope, DefinitionParameters) -> ContentDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContentDataRepository {
        // The type to resolve is inferred from the constructor parameter, and the passed
        // DefinitionParameters are ignored.
        val source = ContentRemoteDataSource(scope.get())
        return ContentDataRepository(source)
    }
}
