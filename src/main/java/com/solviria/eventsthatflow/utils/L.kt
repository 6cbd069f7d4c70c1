/*
 * Wraps Timber with helpers that can be called statically from Java, for debug, error and verbose
 * output. The two untagged throwable overloads of e also log a Stack Overflow search link built
 * from the message. Crashlytics receives an exception only from e with logException true, or from
 * log.
 */
package com.solviria.eventsthatflow.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URLEncoder
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * This class performs basic logging
 */
object L {
    @JvmStatic
    fun d(tag: String?, message: String?) {
        Timber.tag(tag).d(message)
    }

    @JvmStatic
    fun d(`object`: Any?) {
        // A null argument is logged as the text null, because Any?.toString returns that instead
        // of throwing.
        Timber.d(`object`.toString())
    }

    @JvmStatic
    fun e(throwable: Throwable?, logException: Boolean = false) {
        Timber.e(throwable)
        throwable?.message?.let {
            // The message is URL-encoded as UTF-8 so spaces and symbols stay valid in the query,
            // e.g. "Null value" becomes q=Null+value.
            val url = "https://stackoverflow.com/?q=" + URLEncoder.encode(it, "utf-8")
            Timber.e(url)
        }

        if (logException && throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    @JvmStatic
    fun e(throwable: Throwable?, message: String) {
        Timber.e(throwable, message)
        throwable?.message?.let {
            val url = "https://stackoverflow.com/?q=" + URLEncoder.encode(it, "utf-8")
            Timber.e(url)
        }
    }

    @JvmStatic
    fun e(throwable: Throwable?, message: String, tag: String?) {
        Timber.tag(tag).e(throwable, message)
    }

    @JvmStatic
    fun e(message: String, tag: String?) {
        Timber.tag(tag).e(message)
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable?) {
        Timber.tag(tag).e(throwable)
    }

    @JvmStatic
    fun e(`object`: Any?) {
        Timber.e(`object`.toString())
    }

    @JvmStatic
    fun v(message: String) {
        Timber.v(message)
    }

    fun log(throwable: Throwable?) {
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
        // This e call keeps logException at its default of false, so the throwable is not recorded
        // in Crashlytics a second time.
        e(throwable)
    }
}
