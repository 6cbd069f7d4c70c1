/*
 * Builds a ChangeSeminarUseCase for Koin by resolving its collaborators from the given scope and
 * passing them to the constructor by position. One collaborator, the remote seminar data store, is
 * created here rather than looked up.
 */
package com.solviria.eventsthatflow.di.module

import android.content.Context

import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.repository.datasource.seminar.SeminarRemoteDataStore
import com.solviria.eventsthatflow.data.repository.preference.ClosedSeminarEntityPreference
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference
import com.solviria.eventsthatflow.domain.interactor.ChangeSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.SetLanguageUseCase
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.utils.helper.DBHelper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has the shape of a Koin definition, a function of scope and parameters, so the object itself can
 * be registered as the factory for ChangeSeminarUseCase.
 */
internal object ChangeSeminarUseCaseDefinition : Function2<Scope, DefinitionParameters, ChangeSeminarUseCase> {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangeSeminarUseCase =
			ChangeSeminarUseCase(
					scope.get<Context>(), scope.get<DBHelper>(), scope.get<CurrentUserProfileRepository>(), scope.get<SetLanguageUseCase>(),
					SeminarRemoteDataStore(scope.get<SeminarApiService>(), scope.get<ResProviderImpl>()),
					scope.get<SeminarEntityPreference>(), scope.get<ClosedSeminarEntityPreference>())
}
