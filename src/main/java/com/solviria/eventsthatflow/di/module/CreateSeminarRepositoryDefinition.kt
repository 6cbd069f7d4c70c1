/*
 * Koin definition that builds the seminar-creation repository around a single remote data source.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarCreateRemoteDataSource
import com.solviria.eventsthatflow.data.repository.event.CreateSeminarDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateSeminarRepositoryDefinition :
    Function2<Scope, DefinitionParameters, CreateSeminarDataRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): CreateSeminarDataRepository {
        // The data source's only dependency is resolved from the scope by its parameter type.
        val seminarCreateRemoteDataSource = SeminarCreateRemoteDataSource(scope.get())
        return CreateSeminarDataRepository(seminarCreateRemoteDataSource)
    }
}
