/*
 * Registers the device for push notifications and records whether that worked. The stored auth
 * token is read first. The Firebase push token is then wrapped, together with the app's package
 * name, into a registration request. That request is sent to the device registration endpoint on
 * an io thread, and the result comes back on the main thread. Success stores the
 * notification-allowed flag as true, and the subscription is kept in the presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.settings.presenter

import android.content.Context

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceArgs
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.ui.component.settings.view.SupportPermissionsView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.global.getFirebasePushToken
import com.solviria.eventsthatflow.utils.sharedpreference.AppPrefUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class SupportPermissionsPresenter(view: SupportPermissionsView) : BasePresenter<SupportPermissionsView>(view) {

    private val iPadDataApi: IpadDataApiService by inject()
    private val context: Context by inject()

    fun registerPushNotification() {
        val token = AuthUtils.getToken()
        getFirebasePushToken()
                .map {
                    RegisterDeviceArgs().apply {
                        this.bundleId = context.packageName
                        this.androidPushNotificationToken = it
                    }
                }
                .flatMap {
                    iPadDataApi.registerDevice(
                            "Token token=\"$token\"",
                            it
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AppPrefUtils.setNotificationAllow(context, true)
                }, {
                    L.e(it)
                    // An error from fetching the push token or from the request both land here, so
                    // either one clears the flag.
                    AppPrefUtils.setNotificationAllow(context, false)
                }).also { disposables += it }
    }
}
