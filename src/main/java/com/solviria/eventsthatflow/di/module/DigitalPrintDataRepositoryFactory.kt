/*
 * Creates a DigitalPrintDataRepository for Koin from one dependency looked up in the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.DigitalPrintDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DigitalPrintDataRepositoryFactory : Function2<Scope, DefinitionParameters, DigitalPrintDataRepository> {
    /**
     * The type looked up is inferred from the constructor's parameter type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DigitalPrintDataRepository = DigitalPrintDataRepository(scope.get())
}
