package com.solviria.eventsthatflow.ui.component.material

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The materials section: the seminar's materials from its home sections. */
@RunWith(RobolectricTestRunner::class)
class MaterialsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun materialsListShowsTheSeminarsMaterials() {
        signIn("anna@example.com", "secret1")
        val seen = awaitSeen(section("MATERIALS_IPHONE"), "Summit guide")
        assertTrue(seen.toString(), seen.contains("Keynote quiz"))
    }
}
