/*
 * Wraps two Firebase task callbacks as RxJava Singles: one fetches the push token, the other signs
 * in anonymously and then announces the login with a local broadcast. Each Single is cold, so
 * every subscription starts a new Firebase request, and results are delivered to subscribers on
 * the computation scheduler.
 */
@file:JvmName("GlobalFunctionKt")

package com.solviria.eventsthatflow.utils.global

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.getAppContext
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

fun getFirebasePushToken(): Single<String> {
    return Single.create<String> {
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId
                .addOnSuccessListener { token ->
                    L.d("push token=[${token.token}")
                    it.onSuccess(token.token)
                }
                .addOnFailureListener { exception ->
                    it.onError(exception)
                }
    }
            .observeOn(Schedulers.computation())
}

fun firebaseLogin(): Single<Unit> {
    return Single.create<Unit> { emitter ->
        val auth = FirebaseAuth.getInstance()
        auth.signInAnonymously()
                .addOnSuccessListener {
                    // After success is emitted, the "firebase_user_login" action is broadcast
                    // app-locally so receivers registered with LocalBroadcastManager learn of the
                    // sign-in.
                    emitter.onSuccess(Unit)
                    LocalBroadcastManager.getInstance(getAppContext)
                            .sendBroadcast(Intent("firebase_user_login"))
                }
                .addOnFailureListener { exception ->
                    emitter.onError(exception)
                }


    }
            .observeOn(Schedulers.computation())

}
