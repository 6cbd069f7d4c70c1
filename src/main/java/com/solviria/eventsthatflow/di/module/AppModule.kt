/*
 * Builds a Koin module of app-wide bindings: the cache directory and a materials subfolder inside
 * it, resources, executors, a size-capped video proxy cache, the clipboard and the app's
 * visibility event stream. Named qualifiers keep the two File bindings apart, and the materials
 * folder finds its parent through the cache-directory qualifier.
 */
package com.solviria.eventsthatflow.di.module

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import com.danikula.videocache.HttpProxyCacheServer
import com.solviria.eventsthatflow.AppVisibilityStateEvent
import com.solviria.eventsthatflow.BaseApp
import com.solviria.eventsthatflow.data.executor.JobExecutor
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.executor.ThreadExecutor
import com.solviria.eventsthatflow.resources.ResProviderImpl
import io.reactivex.Observable
import java.io.File
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModule {
    private const val VIDEO_CACHE_FILES_COUNT = 6
    /**
     * 1024 * 1024 * 200 = 209,715,200 bytes, that is 200 MiB.
     */
    private const val VIDEO_CACHE_MAX_SIZE = 1024L * 1024 * 200

    private const val MATERIALS_CACHE_FOLDER_NAME = "materials_cache"
    const val CACHE_DIR_PROVIDE_NAME = "providedCacheDir"
    const val MATERIALS_CACHE_DIR_PROVIDE_NAME = "provideMaterialCacheDir"

    fun create(): Module = module {

        single<File>(named(CACHE_DIR_PROVIDE_NAME)) {
            androidContext().cacheDir
        }

        single<Resources> {
            androidContext().resources
        }

        // As a factory, each injection builds a new File and recreates the folder if it was
        // deleted; mkdir makes only this one level and its result is ignored.
        factory<File>(named(MATERIALS_CACHE_DIR_PROVIDE_NAME)) {
            val materialsCacheDir = File(get<File>(named(CACHE_DIR_PROVIDE_NAME)), MATERIALS_CACHE_FOLDER_NAME)
            if (!materialsCacheDir.exists())
                materialsCacheDir.mkdir()
            materialsCacheDir
        }

        single { AppExecutors() }

        single<ThreadExecutor> { JobExecutor() }

        single {
            HttpProxyCacheServer.Builder(androidApplication())
                .maxCacheSize(VIDEO_CACHE_MAX_SIZE)
                .maxCacheFilesCount(VIDEO_CACHE_FILES_COUNT)
                .build()
        }

        single<ClipboardManager> { androidApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
        // The cast needs the Application to be a BaseApp, otherwise resolving this throws
        // ClassCastException.
        single<Observable<AppVisibilityStateEvent>> { (androidApplication() as BaseApp).getAppVisibilityStateObservable() }
        single { ResProviderImpl(get()) }
    }
}
