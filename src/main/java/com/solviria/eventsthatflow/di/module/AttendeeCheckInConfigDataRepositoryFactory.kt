/*
 * Supplies an AttendeeCheckInConfigDataRepository backed by a single remote data source.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.AttendeeCheckInConfigDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.attendeecheckinconfig.AttendeeCheckInConfigRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AttendeeCheckInConfigDataRepositoryFactory: Function2<Scope, DefinitionParameters, AttendeeCheckInConfigDataRepository> {

    /**
     * The remote source's one dependency comes from the scope by its parameter type, so a
     * definition for that type must exist or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AttendeeCheckInConfigDataRepository =
    AttendeeCheckInConfigDataRepository(AttendeeCheckInConfigRemoteDataSource(scope.get()))

}
