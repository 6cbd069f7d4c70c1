/*
 * A pop-up screen that asks the user whether to switch to a given seminar. onCreate reads the
 * seminar id and an optional deep link from the launching intent, then passes the id to the
 * presenter. The presenter checks access and calls back showProgress and showDialog. If it reports
 * a name, OK sends a local broadcast built by MainDrawerActivity.getChangeEventIntent and closes
 * the pop-up. If it reports none, the user only sees a notice that closes it. Build the intent
 * with start or getIntent so the extra keys match what onCreate reads.
 */
package com.solviria.eventsthatflow.ui.component.event.change_dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.TaskStackBuilder
import androidx.core.text.toSpanned
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.show

class ChangeEventDialogActivity : PopUpActivity(), ChangeEventDialogView {

    private var deepLink: Uri? = null

    /**
     * -1 means no id was supplied; onCreate passes it to getLongExtra as the default.
     */
    private var seminarId: Long = -1

    private val presenter by lazy { ChangeEventDialogPresenter(this) }

    private val progress by lazy { findViewById<AppProgressBar>(R.id.appProgressBar_change_event_progress) }

    private val view by lazy { findViewById<View>(R.id.root) }

    //region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_event_dialog)

        seminarId = intent.getLongExtra(EXTRA_SEMINAR_ID, -1)

        // Without an id there is nothing to check, so the error dialog is shown and the presenter
        // is never started.
        if (seminarId == -1L) {
            showTryAgainDialog()
            return
        }

        // This may be null; it is passed unchanged into the change-event broadcast.
        deepLink = intent.getParcelableExtra(EXTRA_DEEP_LINK)

        presenter.loadSeminar(seminarId)
    }

    override fun onDestroy() {
        // The presenter is told before the activity tears itself down.
        presenter.onDestroy()

        super.onDestroy()
    }

    //endregion

    //region Activity Method

    // Back is ignored; the dialog is closed only through its buttons.
    override fun onBackPressed() {
    }

    //endregion

    //region View Logic

    override fun showProgress(isShow: Boolean) {
        progress.show(isShow)
    }

    override fun showTryAgainDialog() {
        alert(
            messageRes = R.string.try_again,
            titleRes = R.string.error,
            buttonTextRes = R.string.ok,
            action = {
                finish()
            }
        )
    }

    override fun showDialog(eventName: String?) {
        // The presenter sends null when the access check fails, so this branch reports the event
        // as unavailable and only lets the user close.
        if (eventName == null) {
            alert(
                messageRes = R.string.change_event_dialog_event_not_available_message,
                titleRes = R.string.alert,
                buttonTextRes = R.string.ok,
                action = {
                    finish()
                },
                isCancelable = false
            )
        } else {
            // The event name is formatted into the message, and toSpanned turns the result into a
            // Spanned for the dialog.
            alertDialog(
                getString(R.string.change_event_dialog_event_available_message, eventName).toSpanned(),
                titleRes = R.string.alert,
                leftButtonTextRes = R.string.cancel,
                leftButtonAction = {
                    finish()
                },
                rightButtonTextRes = R.string.ok,
                rightButtonAction = {
                    LocalBroadcastManager.getInstance(this@ChangeEventDialogActivity).sendBroadcast(MainDrawerActivity.getChangeEventIntent(seminarId, deepLink))
                    finish()
                },
                isCancelable = false
            )
        }
    }

    override fun executeDeepLink(deepLink: TaskStackBuilder) {
        deepLink.startActivities()
    }

    //endregion

    companion object {
        /**
         * Each key is prefixed with the full class path, so it cannot clash with extras of other
         * screens.
         */
        private const val EXTRA_DEEP_LINK = "com.solviria.eventsthatflow.ui.component.event.change_dialog.ChangeEventDialogActivity#deep_link"
        private const val EXTRA_SEMINAR_ID = "com.solviria.eventsthatflow.ui.component.event.change_dialog.ChangeEventDialogActivity#seminar_id"

        @JvmStatic
        fun start(context: Context, seminarId: Long, deepLink: Uri? = null) {
            context.startActivity(getIntent(context, seminarId, deepLink))
        }

        @JvmStatic
        fun getIntent(context: Context, seminarId: Long, deepLink: Uri? = null) = Intent(context, ChangeEventDialogActivity::class.java).apply {
            putExtra(EXTRA_SEMINAR_ID, seminarId)
            putExtra(EXTRA_DEEP_LINK, deepLink)
        }
    }
}
