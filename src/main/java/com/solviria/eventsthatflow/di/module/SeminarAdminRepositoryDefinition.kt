/*
 * Creates a SeminarAdminDataRepository for Koin around a single remote data source built from one
 * scope-resolved dependency.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.SeminarAdminDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.seminaradmin.SeminarAdminRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarAdminRepositoryDefinition : (Scope, DefinitionParameters) -> SeminarAdminDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeminarAdminDataRepository {
        // If the scope has no definition for the source's parameter type, Koin throws and no
        // repository is created.
        val source = SeminarAdminRemoteDataSource(scope.get())
        return SeminarAdminDataRepository(source)
    }
}
