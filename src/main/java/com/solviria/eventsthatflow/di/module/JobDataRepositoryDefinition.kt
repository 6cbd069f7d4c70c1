package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.JobDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.job.JobRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for job data repository
 */
internal object JobDataRepositoryDefinition : Function2<Scope, DefinitionParameters, JobDataRepository> {
  /**
   * JobRemoteDataSource receives apiService; any type satisfying that parameter is
   * taken from the scope, whatever its name suggests.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters) = JobDataRepository(
      dataSources = JobRemoteDataSource(
          apiService = scope.get()
      )
  )
}
