/*
 * Koin definition that builds the customer attendance repository from a local and a remote data
 * source, each taking one dependency resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.CustomerAttendanceDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomerAttendanceLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomerAttendanceRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CustomerAttendanceRepositoryDefinition :
    Function2<Scope, DefinitionParameters, CustomerAttendanceDataRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: DefinitionParameters
    ): CustomerAttendanceDataRepository {
        // Each source is created anew on every invocation, while what scope.get() returns depends
        // on how that type is registered.
        val customerAttendanceLocalDataSource =
            CustomerAttendanceLocalDataSource(scope.get())
        val customerAttendanceRemoteDataSource =
            CustomerAttendanceRemoteDataSource(scope.get())
        // Local comes before remote, matching the repository constructor's parameter order.
        return CustomerAttendanceDataRepository(
            customerAttendanceLocalDataSource,
            customerAttendanceRemoteDataSource
        )
    }
}
