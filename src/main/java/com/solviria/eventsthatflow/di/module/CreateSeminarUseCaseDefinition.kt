/*
 * Supplies Koin with a CreateSeminarUseCase built from AppExecutors and the
 * CreateSeminarRepository resolved from the calling scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.event.CreateSeminarUseCase
import com.solviria.eventsthatflow.domain.repository.event.CreateSeminarRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateSeminarUseCaseDefinition : Function2<Scope, DefinitionParameters, CreateSeminarUseCase> {
	/**
	 * Each call resolves both dependencies again from the scope. If either has no definition,
	 * scope.get throws and no use case is built.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateSeminarUseCase = CreateSeminarUseCase(scope.get<AppExecutors>(), scope.get<CreateSeminarRepository>())
}
