/*
 * Invokes a dismiss callback when one is given; the action keeps no state, so one instance can
 * serve any number of dialogs.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

/**
 * Closes the share-photo dialog through the given callback; null is ignored.
 */
internal class SharePhotoDialogDismissAction : ((() -> Unit)?) -> Unit {
    override fun invoke(dismiss: (() -> Unit)?) {
        dismiss?.invoke()
    }
}
