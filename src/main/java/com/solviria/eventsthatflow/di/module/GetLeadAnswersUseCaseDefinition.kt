/*
 * Provides GetLeadAnswersUseCase to Koin by combining AppExecutors with a LeadSurveyRepository
 * looked up in the invoking scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadAnswersUseCase
import com.solviria.eventsthatflow.domain.repository.LeadSurveyRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLeadAnswersUseCaseDefinition : Function2<Scope, DefinitionParameters, GetLeadAnswersUseCase> {
	/**
	 * The use case holds whatever instances the scope returns; whether they are shared or new
	 * depends on their own registrations.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLeadAnswersUseCase = GetLeadAnswersUseCase(scope.get<AppExecutors>(), scope.get<LeadSurveyRepository>())
}
