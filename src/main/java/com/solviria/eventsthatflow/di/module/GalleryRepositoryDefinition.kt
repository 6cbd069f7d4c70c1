/*
 * Builds a GalleryDataRepository for Koin in which one GalleryLocalDataSource instance is shared
 * between the repository and the remote source.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.repository.GalleryDataRepository
import com.solviria.eventsthatflow.data.repository.datasource.gallery.GalleryLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.gallery.GalleryRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GalleryRepositoryDefinition : (Scope, DefinitionParameters) -> GalleryDataRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GalleryDataRepository {
        val local = GalleryLocalDataSource(scope.get())
        // The local source must be built first because the remote source takes that same instance
        // rather than resolving its own.
        val remote = GalleryRemoteDataSource(scope.get(), local)
        return GalleryDataRepository(local, remote)
    }
}
