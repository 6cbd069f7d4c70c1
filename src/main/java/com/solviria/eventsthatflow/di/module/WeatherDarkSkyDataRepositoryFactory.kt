/*
 * Assembles a WeatherDarkSkyDataRepository for Koin from a local store, a remote store and the
 * Android context, building both stores inline from scope lookups.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.WeatherDarkSkyDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.weatherdarksky.WeatherDarkSkyLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.weatherdarksky.WeatherDarkSkyRemoteDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object WeatherDarkSkyDataRepositoryFactory : Function2<Scope, DefinitionParameters, WeatherDarkSkyDataRepository> {
    /**
     * scope.androidContext() needs Koin to have been started with an Android context, otherwise
     * the call fails; the local store takes one lookup and the remote store two.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WeatherDarkSkyDataRepository = WeatherDarkSkyDataRepository(
        WeatherDarkSkyLocalDataStore(scope.get()),
        WeatherDarkSkyRemoteDataStore(scope.get(), scope.get()),
        scope.androidContext()
    )
}
