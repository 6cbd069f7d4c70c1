/*
 * Lets an admin edit an existing attendee team: the team arrives as an intent extra, goes to
 * AttendeesEditGroupPresenter, and the presenter drives the screen back through the
 * AttendeesEditGroupView callbacks implemented here. The member list lives in EditGroupAdapter,
 * which only exists once the presenter calls showEditTeamForm, so saving, going back and adding
 * members all depend on that call having happened. Adding members opens
 * AddAttendeesToGroupActivity for a result, and the returned persons flow through the presenter
 * back into the adapter. How the screen exits depends on MODE_FOR_BEHAVIOR: the select-person mode
 * reopens the "PEOPLE_IPHONE" drawer section, and any other value returns an activity result.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.WrapContentLinearLayoutManager
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityAttendeesNewGroupBinding
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.adapter.SelectUserAdapter
import com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.presenter.AttendeesEditGroupPresenter
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.view.AttendeesEditGroupView
import com.solviria.eventsthatflow.ui.component.newteam.TeamFormModel
import com.solviria.eventsthatflow.ui.component.selectperson.CheckUsersActivity
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.bottomDialog
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.global.extrasKey
import jp.wasabeef.recyclerview.animators.FadeInAnimator

class AttendeesEditGroupActivity :
    AdminActivity(),
    AttendeesEditGroupView {

    companion object {

        /**
         * Compared against the MODE_FOR_BEHAVIOR extra; 5002 selects the exit path that reopens
         * the drawer section instead of setting a result.
         */
        const val MODE_STARTED_SELECT_PERSON_ACTIVITY = 5002
        /**
         * Passed to AttendeesFragment.newInstance when this screen reopens the drawer section.
         */
        const val MODE_STARTED_FROM_ATTENDEES_EDIT_GROUP_ACTIVITY = 5042

        val EXTRA_EXISTING_GROUP by extrasKey()
        val RESULT_EXTRA_NEW_TEAM by extrasKey()
        val EXTRA_TAB_POSITION by extrasKey()
        val MODE_FOR_BEHAVIOR by extrasKey()
        const val REQUEST_CODE_SELECT_AVAILABLE_PERSONS = 1
        /**
         * Options shown in the bottom dialog; the dialog callback's index is looked up in this
         * list.
         */
        private val DIALOG_OPTIONS = listOf(R.string.attendees_new_group_delete_group)

        /**
         * mode and tabPosition may be left null; when those extras are missing, the readers below
         * use getIntExtra's default of 0.
         */
        fun getIntent(
            activity: Activity,
            team: AttendeeTeam,
            mode: Int? = null,
            tabPosition: Int? = null
        ): Intent {
            return Internal.createIntent(
                activity,
                AttendeesEditGroupActivity::class.java,
                arrayOf(
                    EXTRA_EXISTING_GROUP to team,
                    MODE_FOR_BEHAVIOR to mode,
                    EXTRA_TAB_POSITION to tabPosition
                )
            )
        }
    }

    /**
     * Supplies mainColor, used for the app bar, the adapter, the add-members screen and the
     * well-done fragment.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "PEOPLE_IPHONE" }
    lateinit var binding: ActivityAttendeesNewGroupBinding

    lateinit var adapter: EditGroupAdapter
    /**
     * Lazy, so the presenter is first built in onCreate when its team is assigned.
     */
    private val presenter by lazy {
        AttendeesEditGroupPresenter(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_attendees_new_group)
        binding.appBarLayout.appBar.setBackgroundColor(appearance.mainColor)
        binding.appBarLayout.toolbar.title = getString(R.string.attendees_edit_group)
        // The team must be assigned before prepareView, because the presenter builds the view from
        // it; a launch without the extra fails here.
        presenter.team = intent?.extras?.getParcelable(EXTRA_EXISTING_GROUP) ?: throw IllegalStateException("Existing team should be provided")
        presenter.prepareView()
        binding.appBarLayout.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                R.id.menu_item_edit_attendee_options -> presenter.onOptionsClick()
            }
        }
        // Save and back both build a TeamFormModel from the adapter; in select-person mode save
        // also passes true as the presenter's second argument.
        binding.appBarLayout.toolbar.setOkButton(R.string.save) {
            if (intent.getIntExtra(MODE_FOR_BEHAVIOR, 0) == MODE_STARTED_SELECT_PERSON_ACTIVITY) {
                presenter.onBackPressed(retrieveNewTeam(), true)
            } else {
                presenter.onBackPressed(retrieveNewTeam())
            }
        }
        binding.appBarLayout.toolbar.setCancelButton(R.string.cancel) {
            presenter.onCancelClick()
        }

        applyEdgeToEdge(binding.root)
        changeStatusBarIconToLight(this)
        binding.appBarLayout.appBar.run {
            // Clears the app bar's top padding so that the system window inset applied next sets
            // it.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.recyclerViewAttendeeNewGroup.applyOnlyPaddingSystemWindows(bottom = true)
        // Lets list rows scroll into the bottom inset padding instead of being clipped above it.
        binding.recyclerViewAttendeeNewGroup.clipToPadding = false
    }

    /**
     * Reads the lateinit adapter, so it throws if called before showEditTeamForm has run.
     */
    private fun retrieveNewTeam(): TeamFormModel {
        return TeamFormModel().apply {
            name = adapter.groupName
            members = adapter.getChecked().map(UserCheckable::toPerson)
        }
    }

    /**
     * Routes the system back action through the presenter with the current form, the same as save
     * outside select-person mode.
     */
    override fun onBackPressed() {
        presenter.onBackPressed(retrieveNewTeam())
    }

    override fun showEditTeamForm(groupName: String) {
        // Sets up the list and adds two divider decorations, one on each side of setting the
        // adapter. Both start at SelectUserAdapter.FIRST_USER_POSITION.
        binding.recyclerViewAttendeeNewGroup.layoutManager = WrapContentLinearLayoutManager(this@AttendeesEditGroupActivity)
        getDrawable(R.drawable.divider_appointment_attendee)?.let { drawable ->
            binding.recyclerViewAttendeeNewGroup.addItemDecoration(
                DividerItemDecoration(drawable, SelectUserAdapter.FIRST_USER_POSITION)
            )
        }
        binding.recyclerViewAttendeeNewGroup.itemAnimator = FadeInAnimator()
        adapter = EditGroupAdapter(
            this@AttendeesEditGroupActivity,
            groupName,
            appearance.mainColor,
            onAddMembersClick = ::onAddMemberClick
        )

        binding.recyclerViewAttendeeNewGroup.adapter = adapter
        getDrawable(R.drawable.divider_with_left_padding_69)?.let { drawable ->
            binding.recyclerViewAttendeeNewGroup.addItemDecoration(
                DividerItemDecoration(drawable, SelectUserAdapter.FIRST_USER_POSITION)
            )
        }
    }

    /**
     * Sends the members that are checked now, so the add screen opens with them already checked.
     */
    private fun onAddMemberClick() {
        presenter.onAddAvailablePersonsClick(adapter.getChecked().map(UserCheckable::toPerson))
    }

    override fun showTeamNameError() {
        alert(titleRes = R.string.new_customer_enter_valid_team_name, buttonTextRes = R.string.all_validation_error)
    }

    /**
     * Adds the returned persons to the adapter as checked entries; the selected flag is not read
     * here.
     */
    override fun showAvailablePersons(availablePersons: List<Person>, selected: Boolean) {
        adapter.addChecked(availablePersons.map(Person::toUserCheckable))
    }

    override fun removeAvailablePersons() {
        // Clears the adapter by giving it an empty list.
        adapter.setData(arrayListOf())
    }

    override fun showDeleteGroupDialog() {
        // DIALOG_OPTIONS has one entry, so index 0 is the only index that can trigger deletion.
        bottomDialog(DIALOG_OPTIONS) { i: Int ->
            if (DIALOG_OPTIONS[i] == R.string.attendees_new_group_delete_group) {
                presenter.onDeleteGroupClick()
            }
        }
    }

    override fun goToAddPersonScreen(selectedPersons: List<Person>) {
        // Launches the picker for a result with REQUEST_CODE_SELECT_AVAILABLE_PERSONS; the result
        // is handled in onActivityResult.
        startActivityForResult(
            AddAttendeesToGroupActivity.getIntent(
                activity = this,
                checkedUsers = selectedPersons.map(Person::toUserCheckable),
                activityTitle = getString(R.string.attendees_select_users),
                apiSource = SeminarUserSource::class,
                elementsColor = appearance.mainColor
            ),
            REQUEST_CODE_SELECT_AVAILABLE_PERSONS
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the picker request is used; if the persons extra is missing, the
        // presenter gets an empty list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_AVAILABLE_PERSONS) {
            presenter.onAvailablePersonsAdded(
                data?.getParcelableArrayListExtra(
                    CheckUsersActivity.RESULT_EXTRA_PERSONS
                ) ?: emptyList()
            )
        }
    }

    /**
     * In select-person mode this reopens the attendees section with the saved tab position (0 if
     * none was given); otherwise it reports RESULT_OK with no data. The activity finishes in both
     * cases.
     */
    override fun finishWithDeletedTeam() {
        if (checkIfLaunchedFromSelectPerson()) {
            val fragment = AttendeesFragment.newInstance(
                MODE_STARTED_FROM_ATTENDEES_EDIT_GROUP_ACTIVITY,
                intent.getIntExtra(EXTRA_TAB_POSITION, 0)
            )
            MainDrawerActivity.openSection(
                this,
                "PEOPLE_IPHONE",
                fragment.arguments
            )
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Shows a well-done dialog whose done callback finishes this activity. In select-person mode
     * the drawer section opens and finish is called right away; otherwise only the result is set
     * and finishing waits for the dialog.
     */
    override fun finishWithNewTeam(team: AttendeeTeam) {
        WellDoneFragment().apply {
            this.color = appearance.mainColor
            title = this@AttendeesEditGroupActivity.getString(R.string.all_well_done)
            subtitle = this@AttendeesEditGroupActivity.getString(R.string.all_well_done_saved_message, team.teamName)
            setListener(
                object : WellDoneFragment.Listener {
                    override fun done() {
                        this@AttendeesEditGroupActivity.finish()
                    }
                }
            )
        }.show(supportFragmentManager)

        when (checkIfLaunchedFromSelectPerson()) {
            true -> {
                val fragment = AttendeesFragment.newInstance(
                    MODE_STARTED_FROM_ATTENDEES_EDIT_GROUP_ACTIVITY,
                    intent.getIntExtra(EXTRA_TAB_POSITION, 0)
                )
                MainDrawerActivity.openSection(
                    this,
                    "PEOPLE_IPHONE",
                    fragment.arguments
                )
                finish()
            }
            else -> {
                // The team is cast to Parcelable so it can be stored under RESULT_EXTRA_NEW_TEAM
                // for the caller.
                setResult(
                    RESULT_OK,
                    Intent().putExtra(
                        RESULT_EXTRA_NEW_TEAM,
                        team as Parcelable
                    )
                )
            }
        }
    }

    /**
     * Same routing as finishWithDeletedTeam, except the result path reports RESULT_CANCELED.
     */
    override fun finishWithCancel() {
        if (checkIfLaunchedFromSelectPerson()) {
            val fragment = AttendeesFragment.newInstance(
                MODE_STARTED_FROM_ATTENDEES_EDIT_GROUP_ACTIVITY,
                intent.getIntExtra(EXTRA_TAB_POSITION, 0)
            )
            MainDrawerActivity.openSection(
                this,
                "PEOPLE_IPHONE",
                fragment.arguments
            )
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun showLoading(enabled: Boolean) {
        binding.appProgressBarAttendeeNewGroup.show(isShow = enabled)
    }

    /**
     * A missing extra reads as 0, which is not 5002, so launches without a mode take the
     * activity-result paths.
     */
    private fun checkIfLaunchedFromSelectPerson(): Boolean {
        return intent.getIntExtra(
            MODE_FOR_BEHAVIOR,
            0
        ) == MODE_STARTED_SELECT_PERSON_ACTIVITY
    }
}
