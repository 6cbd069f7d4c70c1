/*
 * Looks up IpadDataRepository from Koin's root scope on each invocation, forwarding the optional
 * qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IpadDataRepositoryProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<IpadDataRepository> {
    /**
     * Koin throws if no matching definition is registered for this type and qualifier.
     */
    override fun invoke(): IpadDataRepository {
        return component.getKoin()._scopeRegistry.rootScope.get(IpadDataRepository::class, qualifier, parameters)
    }

}
