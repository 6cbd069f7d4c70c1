/*
 * Koin definition that constructs GetCompanyHomeSectionsUseCase from AppExecutors and
 * HomeSectionRepository, both looked up in the scope it is invoked with.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.home.GetCompanyHomeSectionsUseCase
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCompanyHomeSectionsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetCompanyHomeSectionsUseCase> {
	/**
	 * Argument order follows the use case constructor: executors first, then the repository.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCompanyHomeSectionsUseCase = GetCompanyHomeSectionsUseCase(scope.get<AppExecutors>(), scope.get<HomeSectionRepository>())
}
