/*
 * On click, reads the current profile's email and, when it is non-null, shows an email menu for
 * it.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.view.View

internal class ProfileEmailClickListener(private val profileFragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val profile = profileFragment.viewModel.profileModel.value
        if (profile?.email != null) {
            // Posted to the view's queue; the trim strips leading and trailing spaces and control
            // characters.
            v.post { profileFragment.showEmailMenuDialog(profile.email!!.trim { it <= ' ' }) }
        }
    }
}
