/*
 * Builds a CatalogDataRepository for Koin from the resolving scope. It creates a new remote and a
 * new local catalog data source on every call, and takes their dependencies and the preferences
 * from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.CatalogDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.catalog.CatalogLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.catalog.CatalogRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for catalog data repository
 */
internal object CatalogDataRepositoryDefinition : Function2<Scope, DefinitionParameters, CatalogDataRepository> {
  /**
   * Every scope.get() picks its definition by the parameter type it fills, and params is never
   * read.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = CatalogDataRepository(
      remoteDataSource = CatalogRemoteDataSource(
          apiService = scope.get()
      ),
      localeDataSource = CatalogLocalDataSource(
          scope.get()
      ),
      preferences = scope.get()
  )
}
