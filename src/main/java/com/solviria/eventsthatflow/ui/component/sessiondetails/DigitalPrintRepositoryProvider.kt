/*
 * Looks up DigitalPrintRepository in Koin's root scope, not in any narrower scope, whenever this
 * function is called.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.repository.DigitalPrintRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DigitalPrintRepositoryProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<DigitalPrintRepository> {
    /**
     * The optional qualifier and parameters are forwarded unchanged, and Koin throws if no
     * matching definition exists.
     */
    override fun invoke(): DigitalPrintRepository {
        return component.getKoin()._scopeRegistry.rootScope.get(DigitalPrintRepository::class, qualifier, parameters)
    }

}
