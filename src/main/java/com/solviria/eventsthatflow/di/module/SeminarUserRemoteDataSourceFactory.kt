/*
 * Creates a SeminarUserRemoteDataSource from three scope-resolved dependencies, the first fixed to
 * SeminarApiService and the other two inferred from constructor parameter types.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeminarUserRemoteDataSourceFactory: Function2<Scope, DefinitionParameters, SeminarUserRemoteDataSource> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): SeminarUserRemoteDataSource {
          // Koin throws here if any of the three types is not defined in the scope.
          return  SeminarUserRemoteDataSource(scopeHolder.get<SeminarApiService>(), scopeHolder.get(), scopeHolder.get())
      }

}
