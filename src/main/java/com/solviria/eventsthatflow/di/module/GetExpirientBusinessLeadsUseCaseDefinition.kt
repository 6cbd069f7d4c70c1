/*
 * Koin definition for GetExpirientBusinessLeadsUseCase. It resolves AppExecutors,
 * IpadDataRepository and SeminarRepository from the scope and passes them to the constructor in
 * that order.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetExpirientBusinessLeadsUseCase
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetExpirientBusinessLeadsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetExpirientBusinessLeadsUseCase> {
	/**
	 * The object holds no state, so one instance can serve wherever it is registered. How long
	 * each created use case lives is decided by that registration, not here.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetExpirientBusinessLeadsUseCase = GetExpirientBusinessLeadsUseCase(scope.get<AppExecutors>(), scope.get<IpadDataRepository>(), scope.get<SeminarRepository>())
}
