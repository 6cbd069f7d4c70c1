package com.solviria.eventsthatflow.ui.component.home.seminar

/**
 * Closes the share-photo dialog through the given callback; null is ignored.
 */
internal class HomeFragmentShowSharePhotoDialog2 : ((() -> Unit)?) -> Unit {
    override fun invoke(dismiss: (() -> Unit)?) {
        dismiss?.invoke()
    }
}
