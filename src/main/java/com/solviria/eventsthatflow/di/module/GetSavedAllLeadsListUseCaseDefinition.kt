/*
 * Supplies Koin with GetSavedAllLeadsListUseCase, constructed from AppExecutors and the
 * IpadDataRepository found in the calling scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetSavedAllLeadsListUseCase
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSavedAllLeadsListUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSavedAllLeadsListUseCase> {
	/**
	 * Both values are fetched on each invocation, so the use case gets the instances the scope
	 * provides at that moment.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSavedAllLeadsListUseCase = GetSavedAllLeadsListUseCase(scope.get<AppExecutors>(), scope.get<IpadDataRepository>())
}
