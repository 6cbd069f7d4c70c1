// Stand-in bridging Koin 2.2's org.koin.core.component.inject to the served Koin 2.1.6, whose inject lives in org.koin.core.
package org.koin.core.component

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.inject as coreInject

inline fun <reified T : Any> KoinComponent.inject(
        qualifier: Qualifier? = null,
        noinline parameters: ParametersDefinition? = null
): Lazy<T> = coreInject(qualifier, parameters)
