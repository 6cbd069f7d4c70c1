/*
 * Adapts a plain Kotlin callback into an RxJava Consumer, passing each emitted RegisteredUrl to it
 * unchanged.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl

import io.reactivex.functions.Consumer

internal class RegisteredUrlDetailsConsumer(
    private val registeredUrlDataResult: (registeredUrl: RegisteredUrl) -> Unit
) : Consumer<RegisteredUrl> {
    /**
     * Runs once per emission, on whichever thread the subscription delivers on.
     */
    override fun accept(url: RegisteredUrl) {
        registeredUrlDataResult(url)
    }
}
