/*
 * Koin definition that produces GetMenuItemsUseCase from AppExecutors and the
 * CreateSeminarRepository resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.event.GetMenuItemsUseCase
import com.solviria.eventsthatflow.domain.repository.event.CreateSeminarRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMenuItemsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMenuItemsUseCase> {
	/**
	 * Shares its repository type with the seminar creation and image metadata definitions, so all
	 * three use cases receive whatever that one registration yields.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMenuItemsUseCase = GetMenuItemsUseCase(scope.get<AppExecutors>(), scope.get<CreateSeminarRepository>())
}
