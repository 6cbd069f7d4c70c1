/*
 * Shows a checkable list of users, seeded from the caller's preselection, and either returns the
 * checked users to the caller or saves them into an attendee team. getIntent packs all options
 * into one SearchUserParams extra, which onCreate reads into config before setupUi and
 * initViewModel run, since both read config. The list adapter reports each check change into
 * searchViewModel.checked, and onSaveClick reads that value when the user confirms. When
 * behaviourMode equals MODE_STARTED_FROM_ATTENDEES_ACTIVITY, confirming goes through
 * groupViewModel, and its saveTeam and errorSaving LiveData finish the flow. Otherwise an Intent
 * carrying persons and ids is returned.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannedString
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivitySelectPersonBinding
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.UserFilterAdapter
import com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment
import com.solviria.eventsthatflow.ui.component.attendees_new_group.AttendeeGroupViewModel
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.adapter.AddAttendeesToGroupAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.CheckUsersActivity
import com.solviria.eventsthatflow.ui.component.selectperson.SearchUsersPagingViewModel
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.UsersSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.SearchUserParams
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.global.extrasKey
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import kotlin.reflect.KClass

class AddAttendeesToGroupActivity : AdminActivity() {

    private lateinit var binding: ActivitySelectPersonBinding

    /**
     * Read from the launching intent in onCreate. Every later method uses it, so nothing may touch
     * it before that assignment.
     */
    private lateinit var config: SearchUserParams

    private val searchViewModel by viewModel<SearchUsersPagingViewModel>()
    private val groupViewModel by viewModel<AttendeeGroupViewModel>()

    companion object {
        val RESULT_EXTRA_PERSONS by extrasKey()
        val RESULT_EXTRA_PERSON_IDS by extrasKey()
        val EXTRA_SEARCH_USER_PARAMS by extrasKey()
        // onActivityResult matches incoming results against these two codes.
        const val REQUEST_CODE_NEW_CUSTOMER = 1
        const val REQUEST_CODE_NEW_USER = 2

        // A null elementsColor falls back to DefaultAppearance.Color.appointmentSectionColor. The
        // other nullable options are stored as given.
        fun getIntent(
            activity: Activity,
            checkedUsers: List<UserCheckable> = emptyList(),
            apiSource: KClass<out UsersSource>,
            activityTitle: String,
            elementsColor: Int? = null,
            listTitle: String? = null,
            behaviourMode: Int? = null,
            attendeeTeam: AttendeeTeam? = null,
            tabPosition: Int? = null,
            isCompany: Boolean = false
        ): Intent {
            return Internal.createIntent(
                activity, AddAttendeesToGroupActivity::class.java,
                arrayOf(EXTRA_SEARCH_USER_PARAMS to SearchUserParams().also {
                    it.checkedUsers = checkedUsers
                    it.personsSourceMode = apiSource
                    it.activityTitle = activityTitle
                    it.elementsColor = elementsColor ?: DefaultAppearance.Color.appointmentSectionColor
                    it.listTitle = listTitle
                    it.behaviourMode = behaviourMode
                    it.attendeeTeam = attendeeTeam
                    it.tabPosition = tabPosition
                    it.isCompany = isCompany
                })
            )
        }

        // finishWithResult compares config.behaviourMode with this value to choose team saving
        // over returning an Intent result.
        const val MODE_STARTED_FROM_ATTENDEES_ACTIVITY = 5001

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set here before the edge-to-edge helpers, setupUi or any adapter lookup
        // use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_person)
        applyEdgeToEdge(binding.root)
        changeStatusBarIconToLight()
        binding.toolbar.applyOnlyPaddingSystemWindows(top = true)
        binding.selectPersonList.applyOnlyPaddingSystemWindows(bottom = true)
        // With bottom padding and clipToPadding off, rows scroll through the padded area while the
        // last row can still scroll clear of the system bar.
        binding.selectPersonList.clipToPadding = false
        // The intent must come from getIntent. If the extra is missing, the cast throws.
        config = intent.getParcelableExtra<Parcelable>(
            EXTRA_SEARCH_USER_PARAMS
        ) as SearchUserParams
        setupUi()
        initViewModel()
    }

    private fun setupUi() {
        binding.toolbar.apply {
            // The confirm button is the only path into onSaveClick and, from there, into either
            // result path.
            setOkButton(getString(R.string.confirm)) {
                onSaveClick()
            }
            showArrow()
            // The arrow goes through onBackPressed, so it also finishes with RESULT_CANCELED.
            setNavigationOnClickListener { onBackPressed() }
        }
        binding.appBar.setBackgroundColor(config.elementsColor)
        binding.toolbar.setTitle(config.activityTitle)
        // prepare data for adapter
        getOrInitListAdapter()
    }

    private fun initViewModel() {
        // Resolves from Koin the UsersSource whose class the caller passed as apiSource.
        val source = getKoin().get<UsersSource>(config.personsSourceMode, null, null)
        searchViewModel.apply {
            setDataSource(source)
            // Each emitted list replaces the adapter's data. The adapter is created on demand if
            // it is not attached yet.
            users.observe(this@AddAttendeesToGroupActivity, Observer { persons ->
                val adapter = getOrInitListAdapter()
                adapter.setData(persons)
            })
            newUser.observe(this@AddAttendeesToGroupActivity, Observer { newUser ->
                val adapter = getOrInitListAdapter()
                // A null fullName becomes an empty query.
                adapter.updateSearchQuery(newUser.fullName.orEmpty())
            })
            // postValue delivers on the main thread after this method returns, so the observers
            // above see the preselected users and the empty query.
            users.postValue(config.checkedUsers.toMutableList())
            query.postValue("")
        }

        groupViewModel.apply {
            // A successful save emits the AttendeeTeam, which selects the AttendeeTeam overload of
            // finishWithResult.
            saveTeam.observe(this@AddAttendeesToGroupActivity, Observer {
                finishWithResult(it)
            })
            errorSaving.observe(this@AddAttendeesToGroupActivity, Observer {
                onGroupSaveError(it)
            })
        }
    }

    private fun onSaveClick() {
        // A null value, meaning no check change was posted, and an empty list both lead to the
        // same alert.
        val checked = searchViewModel.checked.value
        if (checked != null) {
            if (checked.isEmpty()) {
                showNoUsersSelectedAlert()
            } else {
                finishWithResult(checked)
            }
        } else {
            showNoUsersSelectedAlert()
        }
    }

    /**
     * Reuses the attached adapter when it is an AddAttendeesToGroupAdapter. Otherwise it builds
     * and attaches a new one, so repeated calls share one instance.
     */
    private fun getOrInitListAdapter(): UserFilterAdapter<UserCheckable> {
        val adapter = binding.selectPersonList.adapter
        return if (adapter is AddAttendeesToGroupAdapter) {
            adapter
        } else {
            val adapter = createAdapter()
            binding.selectPersonList.setAdapter(adapter)
            adapter
        }
    }

    private fun createAdapter(): UserFilterAdapter<UserCheckable> {
        val adapter = AddAttendeesToGroupAdapter(
            binding.root.context,
            config.elementsColor
        ).also {
            // Starts with the preselected users. Each check change posts a fresh mutable copy of
            // the checked list.
            it.setData(config.checkedUsers)
            it.onCheckedChangeListener = { checked ->
                searchViewModel.checked.postValue(checked.toMutableList())
            }
        }
        return adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_NEW_CUSTOMER -> {
                val customer: Customer? = data?.getParcelableExtra<Customer>("com.solviria.eventsthatflow.EXTRA_RESULT_NEW_CUSTOMER")
                customer?.let {
                    // toUserCheckable may yield null, and then nothing changes. Otherwise the list
                    // is replaced by just this customer and the query is set to its name.
                    it.toUserCheckable()?.also { user ->
                        searchViewModel.users.postValue(mutableListOf(user))
                        searchViewModel.query.postValue(user.fullName)
                    }
                }
            }
            REQUEST_CODE_NEW_USER -> {
                val attendee: SeminarUser? = data?.getParcelableExtra<SeminarUser>("com.solviria.eventsthatflow.EXTRA_RESULT_NEW_ATTENDEE")
                attendee?.let {
                    // Like the customer case, the list becomes only the new attendee, but the
                    // query is left unchanged.
                    it.toUserCheckable()?.also { newUser ->
                        searchViewModel.users.postValue(mutableListOf(newUser))
                    }
                }
            }
        }
    }

    private fun showNoUsersSelectedAlert() {
        // The alert title and message are fixed strings rather than string resources.
        alert(
            SpannedString.valueOf("Please select user from list to proceed"),
            title = SpannedString.valueOf("Host is Required")
        )
    }

    override fun onBackPressed() {
        // Leaving by back never returns a selection.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWithResult(selected: List<UserCheckable>) {
        // In team mode the result comes later, through groupViewModel.saveTeam.
        if (config.behaviourMode == MODE_STARTED_FROM_ATTENDEES_ACTIVITY) {
            saveTeam(selected)
        } else {
            val result = Intent().apply {
                // Persons and ids are built from the same list, so index i of each refers to the
                // same user.
                putExtra(CheckUsersActivity.RESULT_EXTRA_PERSONS, selected.map { it.toPerson() }.toMutableList() as Serializable)
                putExtra(CheckUsersActivity.RESULT_EXTRA_PERSON_IDS, selected.map { it.id }.toLongArray())
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /**
     * Runs only after groupViewModel reports a saved team. It hides the progress, opens the people
     * section with AttendeesFragment arguments that carry config.tabPosition, and then closes.
     */
    private fun finishWithResult(attendeeTeam: AttendeeTeam) {
        showProgress(false)
        // open attendee fragment
        MainDrawerActivity.openSection(
            this,
            "PEOPLE_IPHONE",
            AttendeesFragment.newInstance(
                AttendeesFragment.MODE_STARTED_FROM_ATTENDEES_EDIT_GROUP_ACTIVITY,
                config.tabPosition
            ).arguments
        )
        finish()
    }

    private fun saveTeam(selected: List<UserCheckable>) {
        // Progress stays visible until saveTeam or errorSaving emits.
        showProgress(true)
        // Nothing is saved when config has no attendeeTeam. The team is saved with the selected
        // ids in list order.
        config.attendeeTeam?.let {
            groupViewModel.saveTeam(it, selected.map { user ->
                user.id
            })
        }
    }

    /**
     * The given message is not displayed. Only the generic internet-error alert appears once the
     * progress is hidden.
     */
    private fun onGroupSaveError(message: String) {
        showProgress(false)
        alertInternetError()
    }

    private fun showProgress(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        binding.selectPersonProgress.visibility = if (show) View.VISIBLE else View.GONE
    }
}
