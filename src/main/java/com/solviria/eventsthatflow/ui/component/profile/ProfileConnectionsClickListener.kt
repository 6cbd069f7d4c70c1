/*
 * On click, opens the profile connections screen, built from the fragment's profile arguments and
 * appearance color, and asks the profile to reload its connections when a result arrives.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.os.Bundle
import android.view.View
import com.solviria.eventsthatflow.ui.component.profileconnections.ProfileConnectionsFragment

internal class ProfileConnectionsClickListener(private val profileFragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        // Registered before navigating, so any result set under this key reloads the connections;
        // the listener is bound to profileFragment's lifecycle.
        profileFragment.parentFragmentManager.setFragmentResultListener(
                "REQUEST_RELOAD_CONNECTIONS_COUNT_KEY", profileFragment, { _: String, _: Bundle ->
            profileFragment.reloadConnections()
        })

        // navigator is nullable; if it is null, nothing opens even though the listener is already
        // registered.
        profileFragment.navigator?.openScreen(
                ProfileConnectionsFragment.newInstance(
                        profileFragment.args.profileId, profileFragment.args.isCompany,
                        profileFragment.args.isCompete, profileFragment.args.isAttendee,
                        profileFragment.appearanceColor
                )
        )
    }
}
