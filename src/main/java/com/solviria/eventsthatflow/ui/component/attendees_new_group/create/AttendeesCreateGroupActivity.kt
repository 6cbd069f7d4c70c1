/*
 * Screen for creating an attendee group: the user names it, checks members from a paged user
 * search, and saves it. The search view model's users feed a CreateGroupAdapter. The adapter
 * reports name edits and check changes, which are written into the group view model's team.
 * Pressing create checks the name and calls saveNewTeam. When saveTeam emits, the activity sets
 * RESULT_OK and shows a WellDoneFragment that finishes on done. Members can also be picked on a
 * separate screen, whose result re-marks the loaded users.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.WrapContentLinearLayoutManager
import com.solviria.eventsthatflow.databinding.ActivityAttendeesNewGroupBinding
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.attendees_new_group.AttendeeGroupViewModel
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.AddAttendeesToGroupActivity
import com.solviria.eventsthatflow.ui.component.selectperson.CheckUsersActivity
import com.solviria.eventsthatflow.ui.component.selectperson.SearchUsersPagingViewModel
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AttendeesCreateGroupActivity :
    AdminActivity() {
    private lateinit var binding: ActivityAttendeesNewGroupBinding

    /**
     * Created on first access; the NONE mode does no synchronization, so both view models are
     * reached only from the main thread here.
     */
    private val groupViewModel: AttendeeGroupViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    private val searchViewModel: SearchUsersPagingViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    /**
     * Its mainColor tints the app bar, the adapter, the member picker and the well-done dialog.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "PEOPLE_IPHONE" }

    /**
     * lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendees_new_group)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.appBarLayout.appBar.apply {
            // Top padding is zeroed first so the system-window inset applied next becomes the
            // whole top padding.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.recyclerViewAttendeeNewGroup.apply {
            applyOnlyPaddingSystemWindows(bottom = true)
            // Lets rows scroll into the bottom inset padding instead of being clipped at it.
            clipToPadding = false
        }

        // setupUi builds the adapter before observers are registered, so the adapter reads the
        // team name as it is at this moment.
        setupUi()

        initViewModel()
    }


    private fun setupUi() {
        binding.appBarLayout.appBar.setBackgroundColor(appearance.mainColor)
        title = getString(R.string.attendees_new_group)
        binding.appBarLayout.toolbar.setOkButton(R.string.create) {
            saveGroup()
        }
        binding.appBarLayout.toolbar.setTitle(R.string.new_group)

        binding.appBarLayout.toolbar.setCancelButton(R.string.cancel) {
            finishWithCancel()
        }

        getOrInitListAdapter()
    }

    protected fun initViewModel() {
        // The data source must be set before the empty query below is posted, because that post
        // starts the first load.
        getKoin().get<SeminarUserSource>().let {
            searchViewModel.setDataSource(it)
        }

        searchViewModel.users.observe(this, Observer { users ->
            getOrInitListAdapter().replaceData(users)
        })

        // The adapter's search text follows the new user's full name, or is empty when the name is
        // null.
        searchViewModel.newUser.observe(this, Observer { newUser ->
            getOrInitListAdapter().updateSearchQuery(newUser.fullName ?: "")
        })

        // An emission here is the only path to a successful finish.
        groupViewModel.saveTeam.observe(this, Observer { team ->
            finishWithNewTeam(team)
        })

        //start initial load
        searchViewModel.query.postValue("")
    }

    /**
     * Builds the adapter and layout manager once, on the first call from setupUi; later calls from
     * observers reuse the attached adapter.
     */
    private fun getOrInitListAdapter(): CreateGroupAdapter {
        val listAdapter = if (binding.recyclerViewAttendeeNewGroup.adapter is CreateGroupAdapter) {
            binding.recyclerViewAttendeeNewGroup.adapter as CreateGroupAdapter
        } else {
            val adapter = createAdapter()
            binding.recyclerViewAttendeeNewGroup.layoutManager = WrapContentLinearLayoutManager(this)
            binding.recyclerViewAttendeeNewGroup.adapter = adapter
            adapter
        }
        return listAdapter
    }

    protected fun createAdapter(): CreateGroupAdapter {
        // The two lambdas handle, in order, the add-person click and group-name edits.
        val adapter =

            CreateGroupAdapter(
                this,
                groupViewModel.team.value?.name ?: "",
                appearance.mainColor,
                {
                    goToAddPersonScreen()
                },
                {
                    onGroupNameChanged(it)
                }
            )
        // Each check change is mirrored twice: as a list in searchViewModel.checked, which
        // preselects the picker screen, and as the team's members.
        adapter.onCheckedChangeListener = { checked ->
            searchViewModel.checked.postValue(checked.toMutableList())
            onGroupCheckedChanged(checked)
        }

        return adapter
    }

    private fun onGroupNameChanged(name: String) {
        // If team has no value the edit is dropped; otherwise the same object is mutated and
        // reposted so observers get it asynchronously.
        groupViewModel.team.value?.let {
            it.name = name
            groupViewModel.team.postValue(it)
        }
    }

    private fun onGroupCheckedChanged(checked: Set<UserCheckable>) {
        groupViewModel.team.value?.let {
            // Members are replaced as a whole, e.g. three checked users become exactly three
            // Person members.
            it.members = checked.map { it.toPerson() }.toMutableList()
            groupViewModel.team.postValue(it)
        }
    }

    private fun saveGroup() {
        groupViewModel.team.value?.let {

            // Only null or "" fail; a name of spaces passes because isNullOrEmpty does not trim.
            if (it.name.isNullOrEmpty()) {
                showTeamNameError()
            } else {
                groupViewModel.saveNewTeam(it)
            }
        }
    }


    /**
     * implementation
     */
    override fun onBackPressed() {
        // Back acts like the toolbar cancel button and returns RESULT_CANCELED.
        finishWithCancel()

    }

    private fun showTeamNameError() {
        alert(
            titleRes = R.string.new_customer_enter_valid_team_name,
            buttonTextRes = R.string.all_validation_error
        )
    }

    private fun finishWithNewTeam(team: AttendeeTeam) {
        // The result is set before the dialog, so it is already in place when done() calls finish;
        // the Intent carries no extras.
        setResult(RESULT_OK, Intent())

        WellDoneFragment()
            .apply {
                setListener(object : WellDoneFragment.Listener {
                    override fun done() {
                        finish()
                    }
                })
                color = appearance.mainColor
                title = this@AttendeesCreateGroupActivity.getString(R.string.all_well_done)
                // The message is formatted with the saved team's teamName.
                subtitle = (
                    this@AttendeesCreateGroupActivity.getString(
                        R.string.all_well_done_created_message,
                        team.teamName
                    )
                )
            }
            .show(supportFragmentManager)
    }

    /**
     * public api
     */
    fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()

    }

    /**
     * Shows or hides the progress bar as isShow says.
     */
    fun showLoading(isShow: Boolean) {
        binding.appProgressBarAttendeeNewGroup.show(isShow)
    }

    private fun goToAddPersonScreen() {
        // The current checked list, or an empty list if none was posted, preselects users on the
        // picker.
        this.startActivityForResult(
            AddAttendeesToGroupActivity.getIntent(
                activity = this,
                checkedUsers = searchViewModel.checked.value ?: mutableListOf(),
                activityTitle = getString(R.string.attendees_select_users),
                apiSource = SeminarUserSource::class,
                elementsColor = appearance.mainColor
            ),
            REQUEST_CODE_SELECT_MEMBERS
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_MEMBERS) {
            // Each loaded user ends up checked only if its id was returned. E.g. loaded 1, 2, 3
            // with returned ids [2, 5] leaves 2 checked and 1 and 3 unchecked; 5 is not loaded, so
            // nothing changes for it.
            data?.getParcelableArrayListExtra<Person>(CheckUsersActivity.RESULT_EXTRA_PERSONS)
                ?.map { it.id }
                ?.let { ids ->
                    searchViewModel.users.value?.let {
                        it.forEach { user ->
                            user.checked = ids.contains(user.id)
                        }

                        searchViewModel.users.postValue(it)
                    }
                }
        }
    }


    companion object {
        /**
         * Matches the picker's result in onActivityResult.
         */
        private const val REQUEST_CODE_SELECT_MEMBERS = 1

        /**
         * Builds the launch intent with no extra arguments.
         */
        fun getIntent(activity: Activity): Intent {
            return Internal.createIntent(activity, AttendeesCreateGroupActivity::class.java, emptyArray())
        }
    }
}
