/*
 * Creates an InteractiveVideoDataRepository for Koin with one dependency resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.InteractiveVideoDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object InteractiveVideoDataRepositoryFactory : Function2<Scope, DefinitionParameters, InteractiveVideoDataRepository> {
    /**
     * Lookup happens at invocation time, so the dependency must already be registered when this
     * runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InteractiveVideoDataRepository = InteractiveVideoDataRepository(scope.get())
}
