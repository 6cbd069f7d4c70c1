/*
 * Device registration request body, built either empty or from an Android push token and bundle
 * ID. The app version and apikey fields are private with fixed initial values, and only the key
 * has a getter.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterDeviceArgs {

    @SerializedName("IncludeUserDeviceBeacon")
    var includeUserDeviceBeacon: Boolean = false

    @Expose
    @SerializedName("PushNotificationToken")
    var pushNotificationToken: String? = null

    @SerializedName("AppVersion")
    private var appVersion: String? = "2.5.000-6909"

    @SerializedName("apikey")
    private val apikey: String = "YOUR_API_KEY"

    @Expose
    @SerializedName("AndroidPushNotificationToken")
    var androidPushNotificationToken: String? = null

    @Expose
    @SerializedName("BundleId")
    var bundleId: String? = null

    fun getApikey() = apikey

    constructor() : super()

    constructor(androidPushNotificationToken: String, bundleId: String) : super() {
        this.androidPushNotificationToken = androidPushNotificationToken
        this.bundleId = bundleId
    }
}
