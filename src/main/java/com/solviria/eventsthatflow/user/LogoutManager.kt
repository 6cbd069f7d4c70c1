/*
 * Logs the user out. logout starts clearData on a new background thread, then, on the calling
 * thread, removes dynamic shortcuts, logs an analytics event, clears all notifications and opens
 * the login screen. clearData signs out of Firebase and Intercom, resets the locale to English,
 * and wipes preferences, the database, scheduled WorkManager jobs, several in-memory singletons
 * and the cache directory. An AtomicBoolean rejects a second logout only while the synchronous
 * part of an earlier one is running. The flag is cleared, and login is opened, without waiting for
 * the background wipe.
 */
package com.solviria.eventsthatflow.user

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ShortcutManager
import android.os.Build

import androidx.work.WorkManager

import com.google.firebase.auth.FirebaseAuth
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import com.solviria.eventsthatflow.firebase.FirebaseOnlineManager
import com.solviria.eventsthatflow.firebase.FirebaseSync
import com.solviria.eventsthatflow.notification.UnreadNotificationsCounter
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.home.seminar.presenter.HomeWidgetPriorityProxy
import com.solviria.eventsthatflow.ui.component.language.LocaleHelper
import com.solviria.eventsthatflow.utils.AppIntercom
import com.solviria.eventsthatflow.utils.AppUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.helper.DBHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AskQuestionPrefUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.solviria.eventsthatflow.utils.sharedpreference.ConversationPrefUtils
import com.solviria.eventsthatflow.utils.sharedpreference.FirebaseSyncPrefUtil
import com.solviria.eventsthatflow.utils.sharedpreference.PrefsUtils

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class LogoutManager(
        private val preferences: SharedPreferences,
        private val dbHelper: DBHelper,
        private val userProfilePreference: UserProfilePreference,
        private val registerDeviceResultReferences: RegisterDeviceResultReferences,
        private val context: Context) {
    /**
     * Only the synchronous steps of logout are covered by this flag, not the background clearData
     * thread.
     */
    private var logoutInProcess = AtomicBoolean(false)

    fun logout() {
        if (logoutInProcess.get()) return
        logoutInProcess.lazySet(true)
        // The wipe touches the database, preferences and the file system, so it runs off the
        // calling thread, and the steps below proceed without waiting for it.
        Thread(Runnable {
            L.d("log_out", "start clear all data")
            clearData()
            L.d("log_out", "all user data have been deleted.")
        }).start()
        // ShortcutManager exists only from API 25 (N_MR1), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context.getSystemService(ShortcutManager::class.java).removeAllDynamicShortcuts()
        }
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.LOGOUT)
        AuthUtils.saveEventMenuHidden(false)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancelAll()

        // This line is printed from the calling thread while clearData may still be running, so it
        // does not mark the end of the wipe.
        L.d("log_out", "end clear all data " + Thread.currentThread().name)
        L.d("log_out", "log out " + Thread.currentThread().name)

        logoutInProcess.set(false)
        AppUtils.goToLogin()

    }

    /**
     * When called directly, everything runs synchronously on the caller's thread. Firebase and
     * Intercom sign-out come first, and the cache directory is deleted last.
     */
    fun clearData() {
        FirebaseAuth.getInstance().signOut()
        AppIntercom.logout()
        LocaleHelper.setLocale(context, Locale.ENGLISH.language, true)
        userProfilePreference.delete()
        registerDeviceResultReferences.delete()
        PrefsUtils.clearAll()
        // This is the injected SharedPreferences instance; apply commits asynchronously.
        preferences.edit().clear().apply()
        AskQuestionPrefUtils.clear()
        FirebaseSyncPrefUtil.clear()
        ConversationPrefUtils.clear()
        dbHelper.delAll()
        // Cancels every WorkManager job the app has enqueued, not only user-specific ones.
        WorkManager.getInstance(context).cancelAllWork()
        UnreadNotificationsCounter.release()
        HomeWidgetPriorityProxy.clear()
        AppearanceHandler.clear()
        FirebaseSync.clear()
        FirebaseOnlineManager.setOffline()
        context.cacheDir.deleteRecursively()
    }
}
