/*
 * Creates a LogAppActionUseCase from the analytics API service, the local store of the current
 * user profile and a StorIOSQLite database handle, all looked up by type in the Koin scope. No
 * executors are resolved.
 */
package com.solviria.eventsthatflow.di.module

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.solviria.eventsthatflow.data.api.service.AppAnalyticsApiService
import com.solviria.eventsthatflow.data.repository.datasource.userprofile.CurrentUserProfileLocalDataStore
import com.solviria.eventsthatflow.domain.interactor.analytics.LogAppActionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [LogAppActionUseCase] from scope dependencies.
 */
internal object LogAppActionUseCaseFactory : Function2<Scope, DefinitionParameters, LogAppActionUseCase> {
  /**
   * StorIOSQLite is resolved directly by type, so the scope must provide that type without a
   * qualifier.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): LogAppActionUseCase = LogAppActionUseCase(_scope.get<AppAnalyticsApiService>(null, null),
      _scope.get<CurrentUserProfileLocalDataStore>(null, null),
      _scope.get<StorIOSQLite>(null, null))
}
