/*
 * Assembles an ArsDataRepository from two Firebase readers, a local source, one scoped dependency
 * and a Firebase data source.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.firebase.ars.ArsFirebaseDataSource
import com.solviria.eventsthatflow.data.firebase.ars.GetFirebaseArsListRx
import com.solviria.eventsthatflow.data.firebase.ars.GetFirebaseArsRx
import com.solviria.eventsthatflow.data.repository.ars.ArsDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.ars.ArsDataSourceLocal
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ArsDataRepositoryFactory: Function2<Scope, DefinitionParameters, ArsDataRepository> {

    /**
     * Each scope.get() resolves by the parameter type it fills, so argument order must match the
     * constructor; every call creates fresh Firebase and local objects.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ArsDataRepository =
    ArsDataRepository(GetFirebaseArsListRx(), GetFirebaseArsRx(), ArsDataSourceLocal(scope.get()), scope.get(), ArsFirebaseDataSource())

}
