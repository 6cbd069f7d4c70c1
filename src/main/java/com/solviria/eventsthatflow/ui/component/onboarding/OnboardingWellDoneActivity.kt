/*
 * Shows a full-screen confirmation layout for a set time and then closes itself with RESULT_OK.
 * Callers go through show, which passes the delay as an intent extra and starts the activity with
 * RxActivityResult. The callback runs once the result comes back, and the result code is not
 * checked.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.solviria.eventsthatflow.R

import rx_activity_result2.RxActivityResult

class OnboardingWellDoneActivity : AppCompatActivity() {

    companion object {
        const val DURATION_KEY = "com.solviria.eventsthatflow.DURATION_KEY"
        const val DEFAULT_DURATION = 1000L

        fun show(
            activity: Activity,
            milliseconds: Long = DEFAULT_DURATION,
            onFinishAction: () -> Unit
        ) {
            val intent = Intent(activity, OnboardingWellDoneActivity::class.java).apply {
                putExtra(DURATION_KEY, milliseconds)
            }
            RxActivityResult.on(activity).startIntent(intent)
                .subscribe { onFinishAction.invoke() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_well_done)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the background starts a new full delay.
        // The delay comes from the extra and falls back to DEFAULT_DURATION when the extra is
        // absent.
        Handler().postDelayed({
            setResult(Activity.RESULT_OK)
            finish()
        }, intent.getLongExtra(DURATION_KEY, DEFAULT_DURATION))
    }
}
