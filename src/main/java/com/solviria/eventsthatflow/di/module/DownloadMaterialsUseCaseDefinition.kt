/*
 * Builds a DownloadMaterialsUseCase for Koin by resolving its repositories and executors from the
 * scope by type, and its cache folder path by name.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DownloadMaterialsUseCaseDefinition : Function2<Scope, DefinitionParameters, DownloadMaterialsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DownloadMaterialsUseCase {
        // Named arguments bind each resolved value to its constructor parameter, so the order of
        // these lines does not matter.
        return DownloadMaterialsUseCase(
            digitalPrintRepository = scope.get(),
            downloadMaterialsRepository = scope.get(),
            videoRepository = scope.get(),
            homeSectionDataRepository = scope.get(),
            appExecutors = scope.get(),
            materialsCacheFolderPath = scope.get(named("provideMaterialCacheDir")))
    }
}
