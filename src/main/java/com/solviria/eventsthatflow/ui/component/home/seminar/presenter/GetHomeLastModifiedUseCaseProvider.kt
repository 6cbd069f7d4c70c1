/*
 * Resolves a GetHomeLastModifiedUseCase from the root scope of the component's Koin instance on
 * demand, so a caller can hold this function and defer the lookup until it is invoked.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.domain.interactor.home.GetHomeLastModifiedUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class GetHomeLastModifiedUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?
) :
    Lambda<GetHomeLastModifiedUseCase>(0), Function0<GetHomeLastModifiedUseCase> {
    /**
     * Every invocation repeats the root-scope lookup with the same qualifier and parameter
     * factory; any reuse of instances is up to the Koin definition.
     */
    override fun invoke(): GetHomeLastModifiedUseCase {
        return component.getKoin()._scopeRegistry.rootScope
            .get(GetHomeLastModifiedUseCase::class, qualifier, parameters)
    }


}
