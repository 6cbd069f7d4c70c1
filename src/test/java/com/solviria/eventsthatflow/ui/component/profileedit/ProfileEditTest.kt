/*
 * Tests editing the own profile's job title. The device is first marked online through
 * Robolectric's ConnectivityManager shadow. Then the profile's options menu opens the editor
 * activity, the title field is changed and confirmed, and the backend user record is checked. The
 * new position must be stored with the first and last names unchanged.
 */
package com.solviria.eventsthatflow.ui.component.profileedit

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The user edits their own profile from its menu. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun editedJobTitleIsSavedToTheProfile() {
        // the device is online (the profile's menu checks it before opening the editor)
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A new ShadowNetworkCapabilities instance has no capabilities; adding
        // NET_CAPABILITY_INTERNET to the active network is what makes the device count as online.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        signIn("anna@example.com", "secret1")
        val main = section("PROFILE_IPHONE")
        awaitSeen(main, "Anna Berg")
        // The options menu is built after the click, so idle runs first and its "Edit profile"
        // entry is awaited as text.
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.options_menu_item).performClick()
        ProgramRun.idle()
        awaitSeen(main, "Edit profile")
        tap(main, "Edit profile")
        // The editor is its own activity, taken as the next one started.
        val edit = ProgramRun.next().get()
        // The title field is awaited until it holds the current position, so the new text is set
        // only after the field has been filled.
        ProgramRun.await { edit.findViewById<EditText>(R.id.title).text.toString().takeIf { it == "Product Manager" } }
        edit.findViewById<EditText>(R.id.title).setText("Head of Product")
        ok(edit)
        // Saving finishes the editor, and the store is read only after that.
        ProgramRun.await { true.takeIf { edit.isFinishing } }
        val anna = records("Users").first { it["UserID"].asLong == 1001L }
        // The names are checked as well, so saving the title left the other fields as they were.
        assertEquals(listOf("Head of Product", "Anna", "Berg"),
            listOf(anna["Position"].asString, anna["FirstName"].asString, anna["LastName"].asString))
    }
}
