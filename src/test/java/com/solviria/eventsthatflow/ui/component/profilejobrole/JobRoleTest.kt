/*
 * Opens the job role screen from the user's own profile. The test then waits until that screen
 * shows both the job role heading and Anna's position. It uses the shared PeopleScreens helpers
 * for signing in, choosing the section, waiting for text and tapping.
 */
package com.solviria.eventsthatflow.ui.component.profilejobrole

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's job role, from their own profile (the event's company supports jobs). */
@RunWith(RobolectricTestRunner::class)
class JobRoleTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun ownProfileOpensTheJobRole() {
        signIn("anna@example.com", "secret1")
        val main = section("PROFILE_IPHONE")
        awaitSeen(main, "Anna Berg")
        screen(main, ProfileFragment::class.java)
        // The job role entry is found by its string resource and awaited, since it appears only
        // after the profile has loaded.
        awaitSeen(main, main.getString(R.string.job_role))
        tap(main, main.getString(R.string.job_role))
        val role = screen(main, JobRoleFragment::class.java)
        // The await returns once the seen texts hold both the heading and "Product Manager".
        ProgramRun.await { seen(role).takeIf { it.contains(main.getString(R.string.job_role)) && it.contains("Product Manager") } }
    }
}
