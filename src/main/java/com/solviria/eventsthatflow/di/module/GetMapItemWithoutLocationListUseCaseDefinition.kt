/*
 * Koin definition that builds a GetMapItemWithoutLocationListUseCase from three scope lookups.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetMapItemWithoutLocationListUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMapItemWithoutLocationListUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMapItemWithoutLocationListUseCase> {
    /**
     * A null qualifier and null parameters make each get resolve the default definition for that
     * argument's type, and Koin throws if none is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMapItemWithoutLocationListUseCase = GetMapItemWithoutLocationListUseCase(scope.get(
        null,
        null), scope.get(
        null,
        null), scope.get(
        null,
        null))
}
