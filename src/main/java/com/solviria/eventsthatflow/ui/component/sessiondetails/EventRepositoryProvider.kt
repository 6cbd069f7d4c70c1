/*
 * Fetches EventRepository from Koin's root scope whenever invoked, which keeps the lookup out of
 * the constructor.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.repository.EventRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventRepositoryProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<EventRepository> {
    /**
     * A null qualifier picks the unqualified binding, and null parameters supply none to the
     * definition.
     */
    override fun invoke(): EventRepository {
        return component.getKoin()._scopeRegistry.rootScope.get(EventRepository::class, qualifier, parameters)
    }

}
