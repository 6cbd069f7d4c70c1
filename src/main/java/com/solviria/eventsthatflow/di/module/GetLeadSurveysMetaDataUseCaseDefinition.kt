/*
 * Builds GetLeadSurveysMetaDataUseCase for Koin from three scope lookups: AppExecutors,
 * SeminarRepository and LeadSurveyRepository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadSurveysMetaDataUseCase
import com.solviria.eventsthatflow.domain.repository.LeadSurveyRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLeadSurveysMetaDataUseCaseDefinition : Function2<Scope, DefinitionParameters, GetLeadSurveysMetaDataUseCase> {
	/**
	 * The seminar repository is passed before the lead survey repository. Because they are
	 * different types, swapping them would fail to compile rather than wire them wrongly.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLeadSurveysMetaDataUseCase =
			GetLeadSurveysMetaDataUseCase(scope.get<AppExecutors>(), scope.get<SeminarRepository>(), scope.get<LeadSurveyRepository>())
}
