/*
 * Lets an admin write an invitation message for a list of users and send it through a presenter.
 * The companion packs the users into the launch intent, onCreate binds the layout and wires the
 * toolbar's send button, and onPostCreate reads the users back and hands them to presenter.init.
 * The presenter reports back through the view methods: it fills in the event details, shows a
 * success dialog that ends the screen, or shows an error or missing-text alert.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityAttendeeInviteEmailDetailsBinding
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationUserModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.attendee_invite.presenter.AttendeeInviteEmailDetailsPresenter
import com.solviria.eventsthatflow.ui.component.attendee_invite.view.AttendeeInviteEmailDetailsView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.applyPadding
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.showSoftKeyboard

import java.util.ArrayList

class AttendeeInviteEmailDetailsActivity : AdminActivity(), AttendeeInviteEmailDetailsView {

    companion object {

        private const val EXTRA_USERS_TO_INVITE = "com.solviria.eventsthatflow.ui.component.attendee_invite#USERS_TO_INVITE"
        private val LAYOUT_RES_ID = R.layout.activity_attendee_invite_email_details

        fun start(context: Context, usersToInvite: List<SendSeminarInvitationUserModel>) {
            context.startActivity(getStarterIntent(context, usersToInvite))
        }

        fun getStarterIntent(context: Context, usersToInvite: List<SendSeminarInvitationUserModel>): Intent {
            val intent = Intent(context, AttendeeInviteEmailDetailsActivity::class.java)
            // The list is copied into an ArrayList so it can be stored as an extra; onPostCreate
            // reads it back with getParcelableArrayList under the same key.
            intent.putExtra(EXTRA_USERS_TO_INVITE, ArrayList(usersToInvite))
            return intent
        }

    }

    /**
     * Its mainColor tints both the app bar and the success dialog.
     */
    private val appearance by AppearanceAdminDelegate { "PEOPLE_IPHONE" }
    private lateinit var binding: ActivityAttendeeInviteEmailDetailsBinding
    /**
     * Lazy, so the presenter is built on first use: in onPostCreate or on the first send tap, both
     * after the binding is set.
     */
    private val presenter by lazy { AttendeeInviteEmailDetailsPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LAYOUT_RES_ID)
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.includeAppBar.toolbar.setTitle(getString(R.string.attendee_invite_emil_invite_screen_title))
        // The raw message text is passed on unchecked; the presenter decides when to call
        // showInviteTextRequiredError.
        binding.includeAppBar.toolbar.setOkButton(R.string.send) {
            presenter.onSentButtonClicked(binding.content.editTextEmailTextInviteMessage.text.toString())
        }
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        
        // Content draws behind the system bars, so the app bar takes the top inset and the scroll
        // view takes the bottom inset.
        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.includeAppBar.appBar.applyPadding(top = 0)
        binding.includeAppBar.appBar.applyOnlyPaddingSystemWindows(top = true)
        binding.nestedScrollView.applyOnlyPaddingSystemWindows(bottom = true)
        // With clipping off, scrolled content stays visible in the bottom inset padding instead of
        // being cut off above it.
        binding.nestedScrollView.clipToPadding = false

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // If the extra is missing, the presenter gets an empty list rather than null.
        presenter.init(
            intent.extras?.getParcelableArrayList(EXTRA_USERS_TO_INVITE) ?: emptyList()
        )

        binding.content.editTextEmailTextInviteMessage.showSoftKeyboard()

    }

    override fun showSendInviteSuccess() {
        // The OK result is set before the dialog appears, and the activity finishes only when the
        // dialog's done callback runs.
        setResult(Activity.RESULT_OK)
        WellDoneFragment().apply {
            color = appearance.mainColor
            title = this@AttendeeInviteEmailDetailsActivity.getString(R.string.attendee_invite_well_done_title)
            subtitle = this@AttendeeInviteEmailDetailsActivity.getString(R.string.attendee_invite_well_done_subtitle)
            setListener(object : WellDoneFragment.Listener{
                override fun done() {
                    finish()
                }
            })
        }.show(supportFragmentManager)

    }

    override fun showSendInviteError() {
        alert(messageRes = R.string.try_again,
            titleRes = R.string.error)
    }

    override fun showInviteTextRequiredError() {
        alert(messageRes = R.string.attendee_invite_no_message,
            titleRes = R.string.warning)
    }

    override fun setupSeminarData(data: String) {
        binding.content.textViewEmailTextEventDetails.text = data
    }

}
