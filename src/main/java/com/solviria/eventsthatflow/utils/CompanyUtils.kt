/*
 * Stores one boolean, whether the company menu is available, in a private SharedPreferences file,
 * and offers it as an RxJava Observable of the current value and each later change. Writers either
 * take a Context or use the application context from getAppContext. Every path opens the same file
 * by name, so a write through any of them reaches the reader and any observer.
 */
package com.solviria.eventsthatflow.utils

import android.content.Context
import android.content.SharedPreferences
import com.solviria.eventsthatflow.utils.extention.getAppContext
import io.reactivex.Observable

object CompanyUtils {

    private const val COMPANY_SHARED_PREFERENCES_NAME = "CompanySharedPreferences"
    private const val KEY_IS_COMPANY_MENU_AVAILABLE = "$COMPANY_SHARED_PREFERENCES_NAME#IS_COMPANY_MENU_AVAILABLE"

    internal fun getCompanySharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(COMPANY_SHARED_PREFERENCES_NAME, 0)
    }

    /**
     * Evaluated on each access, so it always uses the current application context rather than a
     * cached instance.
     */
    private val companySharedPreferences: SharedPreferences
        get() = getCompanySharedPreferences(getAppContext)

    fun saveIsCompanyMenuAvailable(context: Context, isAvailable: Boolean) {
        getCompanySharedPreferences(context).edit().putBoolean(KEY_IS_COMPANY_MENU_AVAILABLE, isAvailable).apply()
    }

    fun saveIsCompanyMenuAvailable(isAvailable: Boolean) {
        companySharedPreferences.edit().putBoolean(KEY_IS_COMPANY_MENU_AVAILABLE, isAvailable).apply()
    }

    fun isCompanyMenuAvailable(context: Context): Boolean {
        return getCompanySharedPreferences(context).getBoolean(KEY_IS_COMPANY_MENU_AVAILABLE, false)
    }

    fun getCompanyMenuAvailabilityObserver(context: Context): Observable<Boolean> {
        return Observable.create { emitter ->
            val sharedPreferences = getCompanySharedPreferences(context)
            // The listener is called for every key in the file, so it filters to this flag and
            // rereads the value, because the callback does not carry it.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == KEY_IS_COMPANY_MENU_AVAILABLE) {
                    emitter.onNext(sharedPreferences.getBoolean(KEY_IS_COMPANY_MENU_AVAILABLE, false))
                }
            }
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            // Emits the stored value at once, false if it was never saved. Registering first means
            // a change made between this read and registration is not lost.
            emitter.onNext(sharedPreferences.getBoolean(KEY_IS_COMPANY_MENU_AVAILABLE, false))
            // Disposing the subscription unregisters the listener, so no values are emitted after
            // disposal.
            emitter.setCancellable { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }
}
