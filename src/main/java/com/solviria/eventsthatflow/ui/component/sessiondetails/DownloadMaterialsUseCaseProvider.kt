/*
 * Defers resolution of DownloadMaterialsUseCase until invocation, fetching it from Koin's root
 * scope with the qualifier and parameters given at construction.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DownloadMaterialsUseCaseProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<DownloadMaterialsUseCase> {
    /**
     * Each call repeats the lookup: a single definition yields the same object, and a factory
     * definition yields a new one.
     */
    override fun invoke(): DownloadMaterialsUseCase {
        return component.getKoin()._scopeRegistry.rootScope.get(DownloadMaterialsUseCase::class, qualifier, parameters)
    }

}
