/*
 * Starts a single-image gallery pick for the activity and subscribes to it, with
 * GalleryResultConsumer receiving results and GalleryErrorConsumer receiving errors.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo

import io.reactivex.disposables.Disposable

class GallerySelectAction(val activity: NewSessionActivity) : () -> Disposable {

    /**
     * The returned Disposable lets the caller cancel the pending pick.
     */
    override fun invoke(): Disposable {
        return RxPaparazzo.single(activity).usingGallery()
                .subscribe(
                        GalleryResultConsumer(this),
                        GalleryErrorConsumer)
    }
}
