/*
 * Holds the build's feature switches on one shared instance and the API base in the companion.
 * Both system properties are read once, at initialization, so setting them later has no effect.
 */
package com.solviria.eventsthatflow.buildsettings

/**
 * The settings this build of the app runs with: feature flags read through [get], and the API's
 * base address. ENDPOINT_API comes from the system property `app.endpoint.api` when it is set,
 * so that a run or a test can point the app at a local server; ENABLE_SSO_LOGIN likewise from
 * `app.enable.sso.login` (true unless set otherwise).
 */
class AppBuildConfig private constructor() {

    val TEXT_LOGIN_LOGO = true
    val PRIVACY_POLICY_URL = "https://event-platform.example/privacy-policy"

    /**
     * toBoolean gives true only for the text true in any letter case, so any other value that is
     * set turns SSO login off.
     */
    val ENABLE_SSO_LOGIN = System.getProperty("app.enable.sso.login", "true").toBoolean()
    val ENABLE_PRIVACY_POLICY = true
    val ENABLE_EDIT_PROFILE = true
    val ENABLE_LIVE_PRESENTATION = true
    val ENABLE_NEW_APPOINTMENT_HOSTS_CHECK = true
    val ENABLE_QUICKBOOK_APPOINTMENT_CREATION = true
    val ENABLE_CREATE_APPOINTMENT_MENU = true
    val ENABLE_ONBOAEDING_TERMS_AND_CONDITION = true
    val ENABLE_ONBOAEDING_SETUP_PROFILE = true
    val ENABLE_INTERCOM_ANALYTICS = false
    val ENABLE_FIREBASE_ANALYTICS = false
    val SUPPORT_APP_KNOWLEDGE_CENTER_SETTING = true

    val USER_EDIT_TEAM_LEVEL = true
    val FORCE_COMMUNITY_MODE = false

    companion object {
        val ENDPOINT_API: String = System.getProperty("app.endpoint.api", "https://api.event-platform.example/api/")

        /**
         * Created eagerly with the companion, so get always returns this same object.
         */
        private val instance = AppBuildConfig()

        fun get() = instance
    }
}
