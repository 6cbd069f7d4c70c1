/*
 * Builds a CompanyTeamDataRepository from a local and a remote data source, each taking one
 * dependency from the Koin scope, and never reads the definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.CompanyTeamDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.companyteam.LocalCompanyTeamDataSource
import com.solviria.eventsthatflow.data.repository.datasource.companyteam.RemoteCompanyTeamDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyTeamDataRepositoryFactory: Function2<Scope, DefinitionParameters, CompanyTeamDataRepository> {
    override fun invoke(scopeHolder: Scope, it: DefinitionParameters): CompanyTeamDataRepository {
         // Each get() infers its type from its own constructor parameter, so the two lookups may
         // return different objects, and a missing definition makes Koin throw before the
         // repository exists.
         val  localDataSource  =  LocalCompanyTeamDataSource(scopeHolder.get())
         val  remoteDataSource  =  RemoteCompanyTeamDataSource(scopeHolder.get())
         return  CompanyTeamDataRepository(localDataSource, remoteDataSource)
      }

}
