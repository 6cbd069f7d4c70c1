/*
 * Collects email addresses typed into one input, shows each as a removable bubble in a flex box,
 * and passes the valid addresses to the presenter when Send is tapped. listOfEmails is the state
 * shared by the text watcher, which adds addresses, and the bubble close listener, which removes
 * them. The presenter is built lazily with this activity as its view. Its init runs in
 * onPostCreate, after onCreate has built the layout. It answers through showSendInviteSuccess,
 * showSendInviteError or showNoEmailsToSendToast.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityAttendeeInviteByEmailBinding
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.attendee_invite.presenter.AttendeeInviteByEmailPresenter
import com.solviria.eventsthatflow.ui.component.attendee_invite.view.AttendeeInviteByEmailView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.toast

class AttendeeInviteByEmailActivity : AdminActivity(), AttendeeInviteByEmailView {

    private lateinit var binding: ActivityAttendeeInviteByEmailBinding
    private val presenter: AttendeeInviteByEmailPresenter by lazy { AttendeeInviteByEmailPresenter(this) }
    /**
     * mainColor from this appearance tints the app bar, valid bubbles and the success screen.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "PEOPLE_IPHONE" }
    /**
     * Send passes this list, not the bubbles, to the presenter, and only addresses that passed
     * isValidEmail go into it.
     */
    private val listOfEmails = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_attendee_invite_by_email, null, false)
        setContentView(binding.root)

        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.includeAppBar.toolbar.apply {
            showArrow(false)
            title = getString(R.string.email)
            showArrow()
            setNavigationOnClickListener { onBackPressed() }
            // The presenter gets the list as it stands, even if empty, and decides what to show.
            setOkButton(R.string.send) {
                presenter.onSentButtonClicked(listOfEmails)
            }
        }

        binding.input.apply {
            requestFocus()
            // A trailing space commits the typed address as a bubble
            addSimpleTextWatcher {
                if (it.endsWith(" ")) {
                    val email = it.dropLast(1)
                    if (isValidEmail(email)) {
                        addEmailToFlexBox(email)
                        listOfEmails.add(email)
                    } else {
                        val validationError = getString(R.string.email_validation_error)
                        toast(validationError)
                        // An invalid address still gets a bubble in the error tint, but it never
                        // enters listOfEmails, so it is never sent.
                        addEmailToFlexBox(email, true)
                    }
                }
            }
        }

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.includeAppBar.appBar.run {
            // Top padding is reset to 0 before the top system-window inset is applied to the app
            // bar.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.constraintLayout.applyOnlyPaddingSystemWindows(bottom = true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        presenter.init()
    }

    override fun showSendInviteSuccess() {
        // The result is set before the success fragment appears. finish only runs when that
        // fragment reports done.
        setResult(Activity.RESULT_OK)
        WellDoneFragment().apply {
            color = appearance.mainColor
            title = this@AttendeeInviteByEmailActivity.getString(R.string.attendee_invite_well_done_title)
            subtitle = this@AttendeeInviteByEmailActivity.getString(R.string.attendee_invite_well_done_subtitle)
            setListener(object : WellDoneFragment.Listener {
                override fun done() {
                    finish()
                }
            })
            show(supportFragmentManager)
        }
    }

    override fun showSendInviteError() {
        alert(
            messageRes = R.string.try_again,
            titleRes = R.string.error
        )
    }

    override fun showNoEmailsToSendToast() {
        val message = getString(R.string.attendee_invite_emil_no_validated_email_entered)
        toast(message)
    }

    /**
     * Relies on the close view being a direct child of the bubble root and the bubble root being a
     * direct child of the flex box. The bubble's tag holds its address. For an error bubble,
     * remove finds no match and leaves the list unchanged.
     */
    private val flexBoxBubbleCloseListener = View.OnClickListener { view ->
        val flexBoxItem = view.parent as View
        val flexBox = view.parent.parent as ViewGroup
        val email = flexBoxItem.tag as String
        flexBox.removeView(flexBoxItem)
        listOfEmails.remove(email)
    }

    private fun addEmailToFlexBox(email: String, isWrong: Boolean = false) {
        // The tag lookup stops a second bubble for an address already shown, whether it was valid
        // or not.
        if (binding.flexBox.findViewWithTag<View>(email) != null) return

        binding.flexBox.apply {
            // New bubbles go before the last two children
            val index =
                if (childCount > 1) {
                    // With 5 children the bubble goes in at index 3. With 0 or 1 children it goes
                    // in at index 0.
                    childCount - 2
                } else {
                    0
                }
            addView(createFlexBoxItem(context, email, isWrong), index)
            // Clearing the input readies it for the next address.
            binding.input.text.clear()
            binding.input.requestFocus()
        }
    }

    private fun createFlexBoxItem(context: Context, email: String, isWrong: Boolean = false): View {
        return View.inflate(context, R.layout.closable_flow_view, null).apply {
            // The close listener and the duplicate check both find the address through this tag.
            tag = email
            if (isWrong) {
                // The error tint comes from DefaultAppearance, not from this screen's appearance,
                // so it does not change with mainColor.
                backgroundTintList = ColorStateList.valueOf(DefaultAppearance.Color.competeSectionColor)
            } else {
                backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
            }
            findViewById<TextView>(R.id.title).text = email
            findViewById<View>(R.id.close).setOnClickListener(flexBoxBubbleCloseListener)
            binding.input.requestFocus()
        }
    }

    private fun isValidEmail(target: CharSequence): Boolean {
        // The whole text must match Patterns.EMAIL_ADDRESS; a partial match inside it does not
        // count.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    companion object {
        fun start(activity: Activity) {
            // The intent carries no extras, so the screen always starts with an empty list.
            val intent = Intent(activity, AttendeeInviteByEmailActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
