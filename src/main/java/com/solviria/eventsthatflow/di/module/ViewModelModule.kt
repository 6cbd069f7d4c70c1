/*
 * Wraps ViewModelModuleCreate in a new Koin module each time create is called.
 */
package com.solviria.eventsthatflow.di.module

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of the view-model definitions that ViewModelModuleCreate registers.
 */
object ViewModelModule {

    fun create(): Module = module { ViewModelModuleCreate(this) }

}
