package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.common.DownloadFileUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of use-case and helper definitions; call create() when starting Koin so each class
 * below can be resolved.
 */
object InteractModule {

    fun create(): Module {
        // InteractModuleCreate registers every use case and helper, one definition per class
        // (Koin rejects a second definition of the same class). DownloadFileUseCase, which
        // LoadPresentationResourcesUseCase takes, is the one it leaves out.
        return module {
            InteractModuleCreate(this)
            factory { DownloadFileUseCase(get()) }
        }
    }

}
