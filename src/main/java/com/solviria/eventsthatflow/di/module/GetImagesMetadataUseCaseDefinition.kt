/*
 * Koin definition that builds GetImagesMetadataUseCase on CreateSeminarRepository, the same
 * repository type that the seminar creation and menu item definitions resolve.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.event.GetImagesMetadataUseCase
import com.solviria.eventsthatflow.domain.repository.event.CreateSeminarRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetImagesMetadataUseCaseDefinition : Function2<Scope, DefinitionParameters, GetImagesMetadataUseCase> {
	/**
	 * Executors come first and the repository second, matching the constructor. A missing
	 * registration shows up as an exception from scope.get during creation.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetImagesMetadataUseCase = GetImagesMetadataUseCase(scope.get<AppExecutors>(), scope.get<CreateSeminarRepository>())
}
