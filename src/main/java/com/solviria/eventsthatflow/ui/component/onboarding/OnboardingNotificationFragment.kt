package com.solviria.eventsthatflow.ui.component.onboarding

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.applyOnlyMarginSystemWindows
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener

/**
 * Asks the user whether to turn on notifications before moving on in onboarding. Enable opens a
 * confirmation dialog: OK asks the navigator to register for push, and the "don't allow" button
 * just advances. Not now skips straight to the next screen. The lateinit views are bound in
 * onCreateView and must exist before onViewCreated wires the listeners.
 */
internal class OnboardingNotificationFragment : OnboardingBaseFragment() {

    private lateinit var enable: Button
    private lateinit var logo: ImageView
    private lateinit var notNow: Button

    /**
     * Looks up the views straight after inflation so onViewCreated can use them, and pushes the
     * bottom button and top logo clear of the system bars.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_onboarding_notification, container, false).apply {
        enable = findViewById(R.id.enable)
        notNow = findViewById(R.id.not_now)
        logo = findViewById(R.id.logo)

        notNow.applyOnlyMarginSystemWindows(bottom = true)
        logo.applyOnlyMarginSystemWindows(top = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the logo view bound in onCreateView.
        loadLogo(logo)

        // Single-click listeners keep a fast double tap from opening two dialogs or advancing
        // twice.
        enable.setOnSingleClickListener {
            // The title inserts the app name into the alert title string, and each dialog button
            // calls the navigator only if get() returns a non-null value.
            alertDialog(
                messageRes = R.string.onboarding_notification_message,
                title = SpannedString.valueOf(getString(R.string.onboarding_notification_alert_title, getString(R.string.app_name))),
                rightButtonTextRes = R.string.dont_allow,
                rightButtonAction = { navigator.get()?.nextScreen() },
                leftButtonTextRes = R.string.ok,
                leftButtonAction = { navigator.get()?.registerPushNotification() }
            )
        }

        notNow.setOnSingleClickListener {
            navigator.get()?.nextScreen()
        }
    }
}
