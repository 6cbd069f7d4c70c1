/*
 * Starts a single-image camera capture for the activity and subscribes to it, sending results to
 * CameraResultConsumer and errors to CameraErrorConsumer.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo

import io.reactivex.disposables.Disposable

class CameraSelectAction(val activity: NewSessionActivity) : () -> Disposable {

    /**
     * The subscription starts when invoked; the returned Disposable lets the caller cancel it.
     */
    override fun invoke(): Disposable {
        return RxPaparazzo.single(activity).usingCamera()
                .subscribe(
                        CameraResultConsumer(this),
                        CameraErrorConsumer)
    }
}
