/*
 * Stores a chosen language code in the default SharedPreferences and applies it to a Context by
 * setting the JVM default Locale and the resources configuration. On API 24 and later it returns a
 * new configuration context. Older versions mutate the existing resources in place and return the
 * same context. onAttach reads the stored code, with a fallback, and reapplies it, while setLocale
 * applies a code only when it differs. Registered lambdas run after a change only when notify is
 * true.
 */
package com.solviria.eventsthatflow.ui.component.language

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager

import java.util.Locale

object LocaleHelper {

    /**
     * Preference key under which the chosen language code is stored.
     */
    private var SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * Callbacks run after a language change applied with notify set; removal matches by identity,
     * so unsubscribe needs the same lambda instance that was passed to subscribe.
     */
    private val subscribe = mutableListOf<() -> Unit>()

    fun onAttach(context: Context): Context {
        // Falls back to the lowercased English code when nothing is stored yet.
        val lang = getPersistedData(context, Locale.ENGLISH.language.toLowerCase())
        return applyLanguage(context, lang)
    }

    fun onAttach(context: Context, defaultLanguage: String): Context {
        val lang = getPersistedData(context, defaultLanguage)
        return applyLanguage(context, lang)
    }

    fun getLanguage(context: Context): String {
        return getPersistedData(context, Locale.ENGLISH.language)
    }

    /** @param notify whether subscribers are notified after the language is applied */
    fun setLocale(context: Context, language: String?, notify: Boolean = false): Context {
        val persistedData = getPersistedData(context, Locale.getDefault().language)
        // Returns the given context unchanged, without persisting anything, when the code is null
        // or empty, equals the stored code, or matches the current default locale's language
        // ignoring case; for example, with default "de", passing "DE" does nothing.
        if (language.isNullOrEmpty() || persistedData == language || language.toLowerCase() == Locale.getDefault().language.toLowerCase()) {
            return context
        }
        return applyLanguage(context, language, notify)
    }

    /** @param notify whether subscribers are notified after the language is applied */
    private fun applyLanguage(context: Context, lang: String, notify: Boolean = false): Context {
        // The code is stored before resources are updated; apply() writes it asynchronously.
        persist(context, lang)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, lang, notify)
        } else updateResourcesLegacy(context, lang, notify)
    }

    fun subscribe(function: () -> Unit) {
        subscribe.add(function)
    }

    fun unsubscribe(function: () -> Unit) {
        subscribe.remove(function)
    }

    private fun getPersistedData(context: Context, defaultLanguage: String): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // getString's result is nullable, hence the second fallback to the default.
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage) ?: defaultLanguage
    }

    private fun persist(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        editor.apply()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String, notify: Boolean = false): Context {
        val locale = Locale(language)
        // Changes the process-wide default Locale, which later setLocale calls compare against.
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)

        // On API 24 and later the new language is visible only through this returned context, so
        // callers must use it.
        val result = context.createConfigurationContext(configuration)
        if (notify) noticeSubscriber()
        return result
    }

    private fun noticeSubscriber() {
        subscribe.forEach { it.invoke() }
    }

    private fun updateResourcesLegacy(context: Context, language: String, notify: Boolean = false): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context.resources

        val configuration = resources.configuration
        // Older versions mutate the existing resources, so the original context is returned as is.
        configuration.locale = locale

        resources.updateConfiguration(configuration, resources.displayMetrics)
        if (notify) noticeSubscriber()
        return context
    }
}
