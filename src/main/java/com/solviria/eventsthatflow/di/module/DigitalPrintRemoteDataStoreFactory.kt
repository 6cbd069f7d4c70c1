/*
 * Builds a DigitalPrintRemoteDataStore for Koin, taking its one constructor argument from the
 * calling scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.datasource.digitalprint.DigitalPrintRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DigitalPrintRemoteDataStoreFactory : Function2<Scope, DefinitionParameters, DigitalPrintRemoteDataStore> {
    /**
     * A new instance is returned per call, and whether it is shared depends on how the definition
     * is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DigitalPrintRemoteDataStore = DigitalPrintRemoteDataStore(scope.get())
}
