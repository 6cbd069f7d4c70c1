/*
 * Stores whether notifications are allowed as a boolean in the private "app_settings" preferences
 * file, and reads it back with the context the caller passes in.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences

object AppPrefUtils {

    private const val FILE_NAME = "app_settings"

    private const val KEY_NOTIFICATION_ALLOW = "notification_allow"

    /**
     * Reads false until setNotificationAllow has stored a value.
     */
    fun isNotificationAllow(context: Context): Boolean = getPrefs(context).getBoolean(KEY_NOTIFICATION_ALLOW,false)

    fun setNotificationAllow(context: Context, isAllow: Boolean) = getPrefs(context).edit().putBoolean(
        KEY_NOTIFICATION_ALLOW, isAllow).apply()

    private fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

}
