/*
 * A zero-argument action bound to the onboarding fragment that forwards the upload choice to it.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

/**
 * "Upload a photo" in the no-photo dialog: opens the menu to take or choose the avatar.
 */
internal class NoPhotoUploadAction(private val fragment: OnboardingProfileInfoFragment) : () -> Unit {

    override fun invoke() = fragment.showTakePhotoMenuDialog()
}
