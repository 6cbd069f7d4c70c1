/*
 * Creates a LeadSurveyDataRepository for Koin around one remote store whose single dependency is
 * resolved from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.LeadSurveyDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.leadsurvey.LeadSurveyRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LeadSurveyRepositoryDefinition : (Scope, DefinitionParameters) -> LeadSurveyDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LeadSurveyDataRepository {
        // Resolution happens on every invocation, and a missing definition makes Koin throw here.
        val remote = LeadSurveyRemoteDataStore(scope.get())
        return LeadSurveyDataRepository(remote)
    }
}
