/*
 * Sends app events to the server through LogAppActionUseCase. A single shared instance comes from
 * get(), and each logEvent call passes the key and parameters straight to the use case, which the
 * nested ContentWrapper obtains from Koin.
 */
package com.solviria.eventsthatflow.utils.analytics.server

import com.solviria.eventsthatflow.domain.interactor.analytics.LogAppActionUseCase
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey

import org.koin.core.KoinComponent
import org.koin.core.inject

class AppAnalytics private constructor() {

    private val contentWrapper = ContentWrapper()

    companion object {
        private var instance: AppAnalytics? = null

        fun get(): AppAnalytics {
            if (instance == null) {
                instance = AppAnalytics()
            }
            return instance!!
        }
    }


    init {
        L.d("AppAnalytics: Create analytics instance.")
    }

    fun logEvent(eventActionKey: LogEventKey, eventParams: AppLogParams) {
        contentWrapper.logAppActionUseCase.logAppEvent(eventActionKey, eventParams)
    }

    fun logEvent(eventActionKey: LogEventKey) {
        // Without parameters, an empty AppLogParams is sent.
        contentWrapper.logAppActionUseCase.logAppEvent(eventActionKey, AppLogParams())
    }



    class ContentWrapper : KoinComponent {
        /**
         * Koin resolves this lazily on first access, not when AppAnalytics is built.
         */
        val logAppActionUseCase: LogAppActionUseCase by inject()
    }

}
