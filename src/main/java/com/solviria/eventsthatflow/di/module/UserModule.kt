/*
 * Builds a Koin module that supplies one shared LogoutManager, assembled from five dependencies
 * resolved from the container.
 */
package com.solviria.eventsthatflow.di.module

import android.content.Context
import android.content.SharedPreferences
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import com.solviria.eventsthatflow.user.LogoutManager
import com.solviria.eventsthatflow.utils.helper.DBHelper
import org.koin.core.module.Module
import org.koin.dsl.module

object UserModule {
    fun create(): Module = module {
        // The instance is created on first request and then reused, so every consumer shares one
        // LogoutManager.
        single {
            // Each get must find a declaration in a loaded module, or resolution throws at
            // creation.
            LogoutManager(
                get<SharedPreferences>(),
                get<DBHelper>(),
                get<UserProfilePreference>(),
                get<RegisterDeviceResultReferences>(),
                get<Context>()
            )
        }
    }
}
