/*
 * Creates GetFilteredExpirientBusinessLeadsUseCase for Koin from AppExecutors and
 * IpadDataRepository. It uses the same repository type as the unfiltered leads definition, but
 * without a SeminarRepository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetFilteredExpirientBusinessLeadsUseCase
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFilteredExpirientBusinessLeadsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetFilteredExpirientBusinessLeadsUseCase> {
	/**
	 * Both arguments are resolved at call time, so changes to their registrations take effect
	 * without editing this object.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFilteredExpirientBusinessLeadsUseCase =
			GetFilteredExpirientBusinessLeadsUseCase(scope.get<AppExecutors>(), scope.get<IpadDataRepository>())
}
