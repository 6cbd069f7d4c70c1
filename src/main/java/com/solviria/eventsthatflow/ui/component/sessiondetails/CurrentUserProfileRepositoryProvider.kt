/*
 * Resolves a CurrentUserProfileRepository from Koin's root scope each time it is invoked, so the
 * lookup happens on demand rather than at construction.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CurrentUserProfileRepositoryProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<CurrentUserProfileRepository> {
    /**
     * A null qualifier selects the unqualified definition, and the parameters are passed to that
     * definition.
     */
    override fun invoke(): CurrentUserProfileRepository {
        return component.getKoin()._scopeRegistry.rootScope.get(CurrentUserProfileRepository::class, qualifier, parameters)
    }

}
