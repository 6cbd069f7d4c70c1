/*
 * Returns a UserRepository resolved from Koin's root scope each time it is called, rather than
 * once at construction.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.repository.UserRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserRepositoryProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<UserRepository> {
    /**
     * The qualifier and parameters may be null, meaning the default binding with no arguments.
     */
    override fun invoke(): UserRepository {
        return component.getKoin()._scopeRegistry.rootScope.get(UserRepository::class, qualifier, parameters)
    }

}
