/*
 * Constructs a GetWeatherDarkSkyUseCase by resolving the executors, the WeatherDarkSkyRepository
 * and the seminar repository from the Koin scope, in that order.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetWeatherDarkSkyUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.WeatherDarkSkyRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds [GetWeatherDarkSkyUseCase] from scope dependencies.
 */
internal object GetWeatherDarkSkyUseCaseFactory : Function2<Scope, DefinitionParameters, GetWeatherDarkSkyUseCase> {
  /**
   * The seminar repository is passed alongside the weather one. Null qualifiers select each type's
   * default definition, and definition parameters are not read.
   */
  override operator fun invoke(_scope: Scope, _params: DefinitionParameters): GetWeatherDarkSkyUseCase =
      GetWeatherDarkSkyUseCase(_scope.get<AppExecutors>(null, null),
      _scope.get<WeatherDarkSkyRepository>(null, null),
      _scope.get<SeminarRepository>(null, null))
}
