package com.solviria.eventsthatflow.di.module

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of use-case and helper definitions; call create() when starting Koin so each class
 * below can be resolved.
 */
object InteractModule {

    fun create(): Module {
        // InteractModuleCreate registers every use case and helper, one definition per class
        // (Koin rejects a second definition of the same class).
        return module { InteractModuleCreate(this) }
    }

}
