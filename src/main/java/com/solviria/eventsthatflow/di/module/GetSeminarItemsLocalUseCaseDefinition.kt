/*
 * Koin definition that creates GetSeminarItemsLocalUseCase from AppExecutors and a
 * SeminarItemRepository resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsLocalUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarItemRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSeminarItemsLocalUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSeminarItemsLocalUseCase> {
	/**
	 * The lookups run only when Koin calls invoke, so SeminarItemRepository need not be buildable
	 * until this use case is first requested.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSeminarItemsLocalUseCase =
			GetSeminarItemsLocalUseCase(scope.get<AppExecutors>(), scope.get<SeminarItemRepository>())
}
