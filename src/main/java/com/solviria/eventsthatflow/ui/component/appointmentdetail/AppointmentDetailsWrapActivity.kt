/*
 * Shows the details of one reservation in an activity of its own, with the reservation id passed
 * in the launching intent. Callers build that intent with getIntent, or launch it directly with
 * start. onCreate reads the id back, rejects the sentinel, and puts a detail fragment with a fixed
 * config and request code into the content frame.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseActivity
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig

class AppointmentDetailsWrapActivity : BaseActivity() {

    companion object {

        /**
         * -1 is the default read back when the extra is absent, so a caller passing -1 as a real
         * id is treated the same as a missing one.
         */
        private const val KEY_RESERVATION_ID_INVALID_VALUE: Long = -1
        private const val KEY_RESERVATION_ID = "wrap_activity#reservation_id_key"
        private const val TAG_FRAGMENT_APPOINTMENT_FRAGMENT = "wrap_activity#appointment_details"

        fun getIntent(context: Context, reservationId: Long): Intent {
            return Intent(context, AppointmentDetailsWrapActivity::class.java).also {
                it.putExtra(KEY_RESERVATION_ID, reservationId)
            }
        }

        fun start(context: Context, reservationId: Long) {
            context.startActivity(getIntent(context, reservationId))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wrap_content)

        // A missing or -1 id throws NullPointerException and ends the activity instead of showing
        // empty details.
        val reservationId = intent
                .getLongExtra(KEY_RESERVATION_ID, KEY_RESERVATION_ID_INVALID_VALUE)
                .takeIf { it != KEY_RESERVATION_ID_INVALID_VALUE }
                ?: throw NullPointerException()

        val appointmentFragment = AppointmentDetailFragment.newInstance(
                reservationId = reservationId,
                config = DetailConfig(false),
                requestCode = 54005
        )

        // savedInstanceState is not checked, so every onCreate, including after recreation,
        // replaces whatever fragment is under the tag with a new one.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout_content, appointmentFragment, TAG_FRAGMENT_APPOINTMENT_FRAGMENT)
                .commit()

    }

}
