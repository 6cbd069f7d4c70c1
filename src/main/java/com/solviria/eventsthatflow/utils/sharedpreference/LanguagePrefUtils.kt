/*
 * Stores in its own preferences file a single boolean for whether a reload is needed, read and
 * written with the caller's context.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences

object LanguagePrefUtils {

    private const val FILE_NAME = "app_language_settings"

    private const val KEY_IS_RELOAD_NEEDED = "is_reload_needed"

    /**
     * Reads false until setReloadNeed stores a value.
     */
    fun isReloadNeeded(context: Context): Boolean = getPrefs(context).getBoolean(KEY_IS_RELOAD_NEEDED,false)

    fun setReloadNeed(context: Context, isAllow: Boolean) = getPrefs(context).edit().putBoolean(
        KEY_IS_RELOAD_NEEDED, isAllow).apply()

    private fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

}
