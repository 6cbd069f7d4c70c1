/*
 * Supplies an EventElectiveRepository on demand by asking Koin's root scope, using the stored
 * qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventElectiveRepositoryProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<EventElectiveRepository> {
    /**
     * The KoinComponent only provides the Koin instance, and its own scope plays no part in the
     * lookup.
     */
    override fun invoke(): EventElectiveRepository {
        return component.getKoin()._scopeRegistry.rootScope.get(EventElectiveRepository::class, qualifier, parameters)
    }

}
