/*
 * Login-time device registration request body combining credentials, push tokens and device
 * settings. Every field except the last two is nullable, and those two default to the same fixed
 * strings RegisterDeviceArgs starts with, so callers can omit them.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

class RegisterDeviceLogonArgs(
    @SerializedName("UserName")
    val userName: String?,
    @SerializedName("Password")
    val password: String?,
    @SerializedName("PushNotificationToken")
    val pushNotificationToken: String?,
    @SerializedName("AndroidPushNotificationToken")
    val androidPushNotificationToken: String?,
    @SerializedName("BundleId")
    val bundleId: String?,
    @SerializedName("IncludeUserDeviceBeacon")
    val includeUserDeviceBeacon: Boolean?,
    @SerializedName("AppleAPNsEnvironment")
    val appleAPNsEnvironment: String?,
    @SerializedName("AppVersion")
    val appVersion: String  = "2.5.000-6909",
    @SerializedName("apikey")
    val apikey: String = "YOUR_API_KEY"
)
