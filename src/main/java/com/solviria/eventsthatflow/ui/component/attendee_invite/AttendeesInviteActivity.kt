/*
 * Builds the admin screen for inviting attendees. onCreate reads an invite-mode flag from the
 * launching intent and fills two containers with action rows. Each row forwards its tap to
 * AttendeeInvitePresenter or opens the email invite screen. The AttendeesInviteView methods here
 * receive ready-made email, SMS, browser or share intents, start them, and show an error alert
 * when starting fails. Choosing users happens in a child activity started for result; an OK result
 * from it is passed on to this screen's caller and closes the screen.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityAttendeeInviteBinding
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.attendee_invite.presenter.AttendeeInvitePresenter
import com.solviria.eventsthatflow.ui.component.attendee_invite.view.AttendeesInviteView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.action_row.ActionRowView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.global.extrasKey

class AttendeesInviteActivity : AdminActivity(), AttendeesInviteView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned here first, so every later use of the lateinit field depends on this
        // line having run.
        binding = DataBindingUtil.setContentView(this, ACTIVITY_LAYOUT_RES)

        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.includeAppBar.toolbar.showArrow(false)
        binding.includeAppBar.toolbar.setTitle(getString(R.string.attendee_invite_screen_title))
        // Cancel goes through the presenter instead of finishing directly; the presenter can then
        // end the screen through finishWithCancel.
        binding.includeAppBar.toolbar.setCancelButton(R.string.cancel) {
            presenter.onCancelClick()
        }
        // A missing extra reads as false, so callers that leave the flag unset get the reduced
        // screen in the else branch.
        val modeInvite = intent.getBooleanExtra(EXTRA_INVITE_MODE, false)

        // Invite mode adds the text message option and the link actions
        if (modeInvite) {
            binding.containerActionRowsOptions.addView(ActionRowView(this).apply {
                setText(context.getString(R.string.attendee_invite_row_title))
                setIcon(R.drawable.ic_attendee_invite_email)
                setAction {
                    sendEmailClicked()
                }
            })
            binding.containerActionRowsOptions.addView(ActionRowView(this).apply {
                setText(context.getString(R.string.attendee_invite_row_text_message))
                setIcon(R.drawable.ic_attendee_invite_text_message)
                setAction {
                    presenter.sendInviteViaTextMessage()
                }
            })
            binding.containerActionRowsOptions.addView(ActionRowView(this).apply {
                setText(context.getString(R.string.attendee_invite_row_select_users))
                setIcon(R.drawable.ic_attendee_invite_from_attendees)
                setAction {
                    presenter.sendInviteToUsers()
                }
            })
            // This row sets its label through setText with a fixed string, not a string
            // resource like the other rows.
            binding.containerActionRowsLink.addView(ActionRowView(this).apply {
                setIcon(R.drawable.ic_attendee_invite_link)
                setAction {
                    presenter.openInviteLink()
                }
                showArrow(false)
                setText("View Registration Site")

            })
            binding.containerActionRowsLink.addView(ActionRowView(this).apply {
                setText(context.getString(R.string.attendee_invite_row_copy_link))
                setIcon(R.drawable.ic_attendee_invite_copy)
                setAction {
                    presenter.copyInviteLink()
                    // Called inside this row's apply block, so setSuccessState changes this
                    // copy-link row. It runs right after copyInviteLink returns, with no check on
                    // the outcome.
                    setSuccessState(
                        context.getString(R.string.attendee_invite_link_copied),
                        ContextCompat.getColor(this@AttendeesInviteActivity, R.color.white_smoke)
                    )
                }
                showArrow(false)
            })
            binding.containerActionRowsLink.addView(ActionRowView(this).apply {
                setText(context.getString(R.string.attendee_invite_row_share_link))
                setIcon(R.drawable.ic_attendee_invite_share)
                setAction {
                    presenter.shareInviteLink()
                }
                showArrow(false)
            })
        } else {
            // Without invite mode, only the email and select-users rows are added, and both the
            // links title and the links container are hidden.
            binding.containerActionRowsOptions.addView(ActionRowView(this).apply {
                setText(context.getString(R.string.attendee_invite_row_title))
                setIcon(R.drawable.ic_attendee_invite_email)
                setAction {
                    sendEmailClicked()
                }
            })
            binding.containerActionRowsOptions.addView(ActionRowView(this).apply {
                setText(context.getString(R.string.attendee_invite_row_select_users))
                setIcon(R.drawable.ic_attendee_invite_from_attendees)
                setAction {
                    presenter.sendInviteToUsers()
                }
            })
            binding.textLinksGroupTitle.gone()
            binding.containerActionRowsLink.gone()
        }

        binding.root.applyEdgeToEdge()

        changeStatusBarIconToLight(this)
        binding.includeAppBar.appBar.apply {
            // Top padding is reset to 0 before applyOnlyPaddingSystemWindows(top = true) runs.
            // Left, right and bottom padding keep their values.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.constraintLayout.applyOnlyPaddingSystemWindows(bottom = true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has finished, so the binding and all action rows already exist when
        // the presenter is initialised.
        presenter.init()
    }

    override fun finishWithCancel() {
        // RESULT_CANCELED tells the launching screen that nothing was sent.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results return early and leave this screen open. Only REQUEST_CODE_SELECT_USERS
        // is handled; other request codes with OK do nothing.
        if (resultCode != Activity.RESULT_OK)
            return
        when (requestCode) {
            REQUEST_CODE_SELECT_USERS -> {
                // Passes success up to this screen's own caller, which can then tell that invites
                // went out through user selection.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun showRequiredDataError() {
        // The alert's action finishes the screen, so this error ends the screen rather than
        // leaving it open.
        alert(
            messageRes = R.string.try_again,
            titleRes = R.string.error,
            action = { finish() }
        )
    }

    override fun sendInviteEmail(emailIntent: Intent) {
        try {
            startActivity(emailIntent)
        } catch (exception: ActivityNotFoundException) {
            L.e(exception)
            alert(
                messageRes = R.string.attendee_invite_no_email_app,
                titleRes = R.string.error
            )
        }
    }

    override fun sendInviteSms(smsIntent: Intent) {
        try {
            startActivity(smsIntent)
        } catch (exception: Exception) {
            L.e(exception)
            alert(
                messageRes = R.string.attendee_invite_can_not_send_sms,
                titleRes = R.string.error
            )
        }
    }

    override fun openSelectUsersActivity() {
        // The request code must match the constant checked in onActivityResult, or the selection
        // result is ignored.
        startActivityForResult(
            AttendeeInviteSelectUsersActivity.getIntent(this),
            REQUEST_CODE_SELECT_USERS
        )
    }

    override fun openInviteLink(browserIntent: Intent) {
        try {
            startActivity(browserIntent)
        } catch (exception: ActivityNotFoundException) {
            L.e(exception)
            alert(
                messageRes = R.string.attendee_invite_no_app_to_open,
                titleRes = R.string.error
            )
        }
    }

    override fun shareInviteLink(shareIntent: Intent) {
        try {
            // The share intent is wrapped in a system chooser titled with R.string.share, so the
            // user picks the target app.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
        } catch (exception: ActivityNotFoundException) {
            L.e(exception)
            alert(
                messageRes = R.string.attendee_invite_no_app_to_open,
                titleRes = R.string.error
            )
        }
    }

    override fun sendEmailClicked() {
        // Opens the email invite screen directly, without the presenter and without waiting for a
        // result.
        AttendeeInviteByEmailActivity.start(this)
    }

    /**
     * Created on first access, in onPostCreate or in a row tap, with this activity passed in as
     * its view.
     */
    private val presenter by lazy { AttendeeInvitePresenter(this) }
    private val appearance: Appearance by AppearanceAdminDelegate { "PEOPLE_IPHONE" }
    private lateinit var binding: ActivityAttendeeInviteBinding

    companion object {
        private const val ACTIVITY_LAYOUT_RES = R.layout.activity_attendee_invite

        private const val REQUEST_CODE_SELECT_USERS = 145

        /**
         * This single key is written by getIntent and read in onCreate, so both sides always use
         * the same extra name.
         */
        private val EXTRA_INVITE_MODE by extrasKey()

        /**
         * mode defaults to false, so getIntent(activity) opens the screen without the text-message
         * and link rows.
         */
        fun getIntent(activity: Activity, mode: Boolean? = false) = Internal.createIntent(
            activity,
            AttendeesInviteActivity::class.java,
            arrayOf(EXTRA_INVITE_MODE to mode)
        )
    }
}
