/*
 * Holds one static helper that sends the app back to the start screen from code that has no
 * Activity at hand. @JvmStatic lets Java call it as a plain static method.
 */
package com.solviria.eventsthatflow.utils

import android.content.Intent
import com.solviria.eventsthatflow.ui.component.login.StartActivity
import com.solviria.eventsthatflow.utils.extention.getAppContext

object AppUtils {

    /**
     * Opens the start screen as the only screen of a new task, so back leaves the app.
     */
    @JvmStatic
    fun goToLogin() {
        val context = getAppContext
        // NEW_TASK also allows a non-Activity context to start the screen.
        context.startActivity(Intent(context, StartActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
