/*
 * On click, opens the profile notes screen, passing the fragment's appearance color and company
 * flag, and links that screen back to the profile's badge and note loading.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.view.View
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesActionDelegate
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesFragment

internal class ProfileNotesClickListener(private val profileFragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        // run executes only when navigator is non-null; otherwise the click does nothing.
        profileFragment.navigator?.run {
            val fragment = ProfileNotesFragment.newInstance(profileFragment.appearanceColor, profileFragment.args.isCompany)
            // The delegate lets the notes screen push a count into the profile's notes badge, or
            // ask the view model to load the notes again.
            fragment.setActionDelegate(object : ProfileNotesActionDelegate {

                override fun setNotesCount(count: Int?) {
                    profileFragment.setupContentNotesBadge(count)
                }

                override fun reloadNotesCount() {
                    profileFragment.viewModel.loadContentNotes()
                }
            })
            openScreen(fragment)
        }
    }
}
