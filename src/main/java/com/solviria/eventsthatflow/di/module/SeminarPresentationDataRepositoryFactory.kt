/*
 * Provides Koin with a SeminarPresentationDataRepository built from two scope-resolved
 * dependencies.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.presentation.SeminarPresentationDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SeminarPresentationDataRepositoryFactory : Function2<Scope, DefinitionParameters, SeminarPresentationDataRepository> {
    /**
     * Both arguments come straight from the scope, so their concrete instances are decided by the
     * registered definitions.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeminarPresentationDataRepository = SeminarPresentationDataRepository(scope.get(), scope.get())
}
