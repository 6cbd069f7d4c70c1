/*
 * Adds a customer from the customers list. It signs in, opens the add form from the menu, fills
 * first name, last name and email, and confirms. It then checks the stored "Customers" record and
 * that, once the form's result is delivered, the list shows the new full name.
 */
package com.solviria.eventsthatflow.ui.component.customercreate

import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new customer, added from the customers list. */
@RunWith(RobolectricTestRunner::class)
class NewCustomerTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun newCustomerIsSavedAndListed() {
        signIn("clara@example.com", "secret3")
        val main = section("CUSTOMERS")
        awaitSeen(main, "Grace Hopper")
        // The menu item is created after the list screen is shown, so the await block stays null
        // until the view exists.
        ProgramRun.await { main.findViewById<View>(R.id.customers_all_add_menu_item) }.performClick()
        // The form is the next activity started by the list screen.
        val form = ProgramRun.next().get()
        form.findViewById<EditText>(R.id.editTextNewCustomerFirstName).setText("Edsger")
        form.findViewById<EditText>(R.id.editTextNewCustomerLastName).setText("Dijkstra")
        form.findViewById<EditText>(R.id.editTextNewCustomerEmail).setText("edsger@tue.example")
        ok(form)
        // The await block stays null until the form finishes after saving.
        ProgramRun.await { true.takeIf { form.isFinishing } }
        // `single` fails if no record or more than one record has the last name "Dijkstra".
        val customer = records("Customers").single { it["LastName"]?.asString == "Dijkstra" }
        assertEquals("edsger@tue.example", customer["Email"].asString)
        val result = shadowOf(form)
        // The form's result is delivered to the list so it reloads and shows the new customer.
        shadowOf(main).receiveResult(form.intent, result.resultCode, result.resultIntent)
        awaitSeen(main, "Edsger Dijkstra")
    }
}
