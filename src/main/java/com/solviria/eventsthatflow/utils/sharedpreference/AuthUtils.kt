/*
 * Keeps login and onboarding state in shared preferences. The token, the Basic credentials, the
 * user id and the event-menu flags go through PrefsUtils. The first-launch flag and the one-time
 * tip flags are read and written directly in the "FirstLaunchData" file. Each tip flag starts
 * false, and its set method only ever writes true, so after that a tip reads as already shown.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

import android.content.Context
import android.util.Base64
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.getAppContext

object AuthUtils {

    private const val ADDRESS_TIP_SHOWN_KEY = "isAddressTipShown"
    private const val FEED_POLL_SHOW_KEY = "isFeedPollTipShown"
    private const val ASK_QUESTION_SHOW_KEY = "isAskQuestionTipShown"
    private const val PRESENTATION_ASK_QUESTION_SHOW_KEY = "isPresentationAskQuestionTipShown"
    private const val PRESENTATION_ASK_QUESTION_END_SHOW_KEY = "isPresentationAskQuestionEndTipShown"
    private const val WEATHER_TIP_SHOWN_KEY = "isWeatherTipShown"
    private const val FIRST_LAUNCH_KEY = "isLaunchedBefore"
    /**
     * Name of the preferences file that holds the first-launch flag and every tip-shown flag.
     */
    private const val FIRST_LAUNCH_PREFERENCES_NAME = "FirstLaunchData"
    private const val KEY_AUTH_CREDENTIALS = "auth_credentials"
    private const val KEY_TOKEN = "auth_token"
    private const val KEY_USER_ID = "USER_ID"
    private const val HIDE_EVENT_MENU = "isEventMenuHidden"
    private const val NEVER_HOW_HIDE_EVENT_DIALOG = "deniedShowMenuDialog"
    /**
     * Returned by getUserId when no user id has been saved.
     */
    const val USER_INVALID_ID: Long = -1

    /**
     * Gives an empty string when no token has been saved.
     */
    fun getToken(): String = PrefsUtils.getPrefs().getString(KEY_TOKEN, "") ?: ""

    fun getCredentials(): String = PrefsUtils.getPrefs().getString(KEY_AUTH_CREDENTIALS, "") ?: ""

    /**
     * The stored flag means "launched before". It is negated here, so this returns true until
     * setOnboardingComplete writes true.
     */
    fun isFirstLaunch(): Boolean = !getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getBoolean(FIRST_LAUNCH_KEY, false)

    fun isWeatherTipShown(): Boolean = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getBoolean(WEATHER_TIP_SHOWN_KEY, false)

    fun isAddressTipShown(): Boolean = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getBoolean(ADDRESS_TIP_SHOWN_KEY, false)

    val isFeedPoolTipShown: Boolean get() = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getBoolean(FEED_POLL_SHOW_KEY, false)

    fun isAskQuestionTipShown(): Boolean = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getBoolean(ASK_QUESTION_SHOW_KEY, false)

    fun isPresentationAskQuestionTipShown(): Boolean = getAppContext.getSharedPreferences(
        FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getBoolean(PRESENTATION_ASK_QUESTION_SHOW_KEY, false)

    fun isPresentationAskQuestionEndTipShown(): Boolean = getAppContext.getSharedPreferences(
        FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getBoolean(PRESENTATION_ASK_QUESTION_END_SHOW_KEY, false)

    fun getUserId(): Long = PrefsUtils.getPrefs().getLong(KEY_USER_ID, USER_INVALID_ID)
    /**
     * The getter of a property named userId would compile to getUserId(), which clashes with the
     * function above, so the JVM name is changed to keep both.
     */
    val userId: Long @JvmName("userIdValue") get() = getUserId()

    fun isEventMenuHidden(): Boolean = PrefsUtils.getPrefs().getBoolean(HIDE_EVENT_MENU, false)
    /**
     * Same reason as userId: the property getter would otherwise compile to isEventMenuHidden()
     * and clash with the function of that name.
     */
    val isEventMenuHidden: Boolean @JvmName("isEventMenuHiddenValue") get() = isEventMenuHidden()

    fun getDeniedShowHideMenuDialog(): Boolean = PrefsUtils.getPrefs().getBoolean(NEVER_HOW_HIDE_EVENT_DIALOG, false)


    /**
     * Builds a ready HTTP Basic Authorization value, "Basic " followed by the Base64 of
     * "email:password". NO_WRAP keeps the encoding free of line breaks, so it is usable as one
     * header line.
     */
    fun saveCredentials(email: String, password: String) = PrefsUtils.getEditor().putString(KEY_AUTH_CREDENTIALS,
        "Basic " + Base64.encodeToString("$email:$password".toByteArray(), Base64.NO_WRAP))
        .apply()

    fun saveToken(token: String) = PrefsUtils.getEditor().putString(KEY_TOKEN, token).apply()

    /**
     * When the id is null, the method only logs an error. Any id saved earlier stays stored.
     */
    fun saveUserId(userId: Long?) {
        if (userId != null) {
            PrefsUtils.getEditor().putLong(KEY_USER_ID, userId).apply()
        } else {
            L.e("userId must be not null")
        }
    }

    /**
     * After this, isFirstLaunch returns false. No method in this object writes the flag back to
     * false.
     */
    fun setOnboardingComplete() = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(FIRST_LAUNCH_KEY, true)
        .apply()

    fun setWeatherTipShown() = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(WEATHER_TIP_SHOWN_KEY, true)
        .apply()

    fun setAddressTipShown() = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(ADDRESS_TIP_SHOWN_KEY, true)
        .apply()

    fun setFeedPoolTipShown() = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(FEED_POLL_SHOW_KEY, true)
        .apply()

    fun setAskQuestionTipShown() = getAppContext.getSharedPreferences(FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(ASK_QUESTION_SHOW_KEY, true)
        .apply()

    fun setPresentationAskQuestionTipShown() = getAppContext.getSharedPreferences(
        FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(PRESENTATION_ASK_QUESTION_SHOW_KEY, true)
        .apply()

    fun setPresentationAskQuestionEndTipShown() = getAppContext.getSharedPreferences(
        FIRST_LAUNCH_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(PRESENTATION_ASK_QUESTION_END_SHOW_KEY, true)
        .apply()

    /**
     * Unlike the tip setters, this flag can be set to either value.
     */
    fun saveEventMenuHidden(isHidden: Boolean) = PrefsUtils.getEditor().putBoolean(HIDE_EVENT_MENU, isHidden).apply()

    /**
     * Only ever stores true; getDeniedShowHideMenuDialog reads it back.
     */
    fun deniedShowHideMenuDialog() = PrefsUtils.getEditor().putBoolean(NEVER_HOW_HIDE_EVENT_DIALOG, true).apply()

}
