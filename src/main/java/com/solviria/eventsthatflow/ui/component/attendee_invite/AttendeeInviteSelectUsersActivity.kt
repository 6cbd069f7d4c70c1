/*
 * Lets the user check people loaded through CompanyUserSource, then passes those who have an email
 * address to AttendeeInviteEmailDetailsActivity. getIntent builds the launch intent with search
 * parameters, and onCreate sets up the toolbar and list adapter. Each check change is posted to
 * searchViewModel.checked, which next() reads when the toolbar button is pressed. When the email
 * screen returns RESULT_OK, this screen returns RESULT_OK to its own caller and closes.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationUserModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.UserFilterAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.CheckUsersActivity
import com.solviria.eventsthatflow.ui.component.selectperson.SelectAttendeeAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.CompanyUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.SearchUserParams
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.alert

class AttendeeInviteSelectUsersActivity : CheckUsersActivity() {

    /**
     * mainColor tints the app bar and is passed to SelectAttendeeAdapter; getIntent reads the same
     * "PEOPLE_IPHONE" appearance through AppearanceHandler for elementsColor.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "PEOPLE_IPHONE" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
    }

    override fun setupUi() {
        binding.toolbar.setOkButton(R.string.next) { next() }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.showArrow()
        binding.toolbar.setTitle(getString(R.string.Users).toUpperCase())
        binding.appBar.setBackgroundColor(appearance.mainColor)

        getOrInitListAdapter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled email screen leaves this screen open with its selection unchanged.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_CODE_SEND_EMAIL) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The adapter starts with config.checkedUsers checked. Each change posts a copy of the checked
     * list, and postValue updates searchViewModel.checked asynchronously on the main thread.
     */
    override fun createAdapter(): UserFilterAdapter<UserCheckable> =
        SelectAttendeeAdapter(this, appearance.mainColor).apply {
            setData(config.checkedUsers)
            onCheckedChangeListener = { checked -> searchViewModel.checked.postValue(checked.toMutableList()) }
        }

    private fun next() {
        // A null value, meaning nothing has been posted yet, is treated as an empty selection.
        val users = searchViewModel.checked.value ?: mutableListOf()

        if (users.isEmpty()) {
            showUsersRequiredError()
            return
        }

        // Users without an e-mail address cannot be invited and are skipped
        val preparedUsers = users.filter { !it.email.isNullOrEmpty() }.map {
            // The filter above removes null and empty emails, so the !! cannot fail here; a
            // missing first or last name becomes an empty string.
            SendSeminarInvitationUserModel(
                id = it.id,
                firstName = it.firstName ?: "",
                lastName = it.lastName ?: "",
                email = it.email!!
            )
        }
        // The request code lets onActivityResult recognise this screen's result and close in turn.
        startActivityForResult(
            AttendeeInviteEmailDetailsActivity.getStarterIntent(this, preparedUsers),
            REQUEST_CODE_SEND_EMAIL
        )
    }

    private fun showUsersRequiredError() {
        alert(
            titleRes = R.string.warning,
            messageRes = R.string.attendee_invite_no_selected_users
        )
    }

    companion object {

        private const val REQUEST_CODE_SEND_EMAIL = 142

        fun getIntent(activity: Activity): Intent {
            return Internal.createIntent(
                activity,
                AttendeeInviteSelectUsersActivity::class.java,
                arrayOf(
                    CheckUsersActivity.EXTRA_SEARCH_USER_PARAMS to SearchUserParams().apply {
                        personsSourceMode = CompanyUserSource::class
                        activityTitle = activity.getString(R.string.attendees_empty_action).toUpperCase()
                        elementsColor = AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
                    }
                )
            )
        }
    }
}
