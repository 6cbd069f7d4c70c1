/*
 * Builds a Koin module that registers one shared set of analytics services, adding the Intercom
 * and Firebase services only when the matching build config flags are enabled.
 */
package com.solviria.eventsthatflow.utils.analytics.di

import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.utils.analytics.outside.services.FirebaseAnalyticsService
import com.solviria.eventsthatflow.utils.analytics.outside.services.IntercomAnalyticService
import com.solviria.eventsthatflow.utils.analytics.outside.services.OutsideAnalyticService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object OutsideAnalyticsModule {

    fun create(): Module {

        return module {
            single<Set<OutsideAnalyticService>> {
                // Each disabled flag yields null, and filterNotNull drops it, so with both flags
                // off the set is empty and every logged event goes nowhere.
                mutableSetOf(
                    if (AppBuildConfig.get().ENABLE_INTERCOM_ANALYTICS) {
                        IntercomAnalyticService()
                    } else {
                        null
                    },

                    if (AppBuildConfig.get().ENABLE_FIREBASE_ANALYTICS) {
                        FirebaseAnalyticsService(androidContext())
                    } else {
                        null
                    }

                ).filterNotNull().toMutableSet()
            }
        }
    }
}
