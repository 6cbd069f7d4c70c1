/*
 * Shows a searchable, checkable list of people and hands the chosen ones back. getIntent packs the
 * caller's settings into a SearchUserParams extra. onCreate unpacks it, builds the toolbar and
 * list adapter, then initViewModel resolves the chosen UsersSource through Koin and feeds the view
 * model's users into the adapter. Check changes in the adapter go to the view model's checked
 * list, which onSaveClick reads on confirm. People created through the bottom dialog come back in
 * onActivityResult and are pushed into the users and query streams.
 */
package com.solviria.eventsthatflow.ui.component.selectperson

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.text.toSpanned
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
import com.solviria.eventsthatflow.ui.component.attendee_create.NewAttendeeActivity
import com.solviria.eventsthatflow.ui.component.attendees_new_group.edit.AttendeesEditGroupActivity
import com.solviria.eventsthatflow.ui.component.customercreate.NewCustomerActivity
import com.solviria.eventsthatflow.ui.component.selectperson.adapter.UsersSearchAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.UsersSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.SearchUserParams
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUser
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.bottomDialog
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.global.extrasKey
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Open so subclasses can replace setupUi, initViewModel, the adapter factories and
 * finishWithResult while reusing the intent handling and result flow.
 */
open class CheckUsersActivity: AdminActivity() {

    companion object {
        /**
         * getIntent stores the SearchUserParams under this key and onCreate reads it back and
         * casts it, so the activity must be started with this extra or the cast throws.
         */
        val EXTRA_SEARCH_USER_PARAMS by extrasKey()

        /**
         * The list order sets the order of the bottom dialog rows, and onAddItemClick maps the
         * tapped index back through this same list.
         */
        val DIALOG_CREATE_PERSON_ITEMS = listOf(R.string.all_new_user, R.string.all_new_customer)

        /**
         * Request codes that onActivityResult uses to tell a new customer result from a new user
         * result.
         */
        const val REQUEST_CODE_NEW_CUSTOMER = 1
        const val REQUEST_CODE_NEW_USER = 2

        /**
         * Values for config.behaviourMode. The two team modes hide the create entry and change the
         * alert text. The attendees mode makes confirm open the team edit screen.
         * MODE_STARTED_SELECT_PERSON_ACTIVITY is passed on to that screen as its mode.
         */
        const val MODE_STARTED_FROM_ATTENDEES_ACTIVITY = 5001
        const val MODE_STARTED_SELECT_PERSON_ACTIVITY = 5002
        const val MODE_SELECT_TEAM_LEADER = 5003
        const val MODE_SELECT_TEAM_MEMBERS = 5004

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
            isCompany: Boolean = false,
            searchHint: Int? = null
        ): Intent {
            val config = SearchUserParams().apply {
                this.checkedUsers = checkedUsers
                this.personsSourceMode = apiSource
                this.activityTitle = activityTitle
                // A null color falls back to the default appointment section color, so setupUi and
                // the adapter always get a color.
                this.elementsColor = elementsColor ?: DefaultAppearance.Color.appointmentSectionColor
                this.listTitle = listTitle
                this.behaviourMode = behaviourMode
                this.attendeeTeam = attendeeTeam
                this.tabPosition = tabPosition
                this.isCompany = isCompany
                this.searchHint = searchHint
            }
            return Internal.createIntent(
                activity,
                CheckUsersActivity::class.java,
                params = arrayOf(EXTRA_SEARCH_USER_PARAMS to config))
        }

        /**
         * Returned list of [Person]
         */
        val RESULT_EXTRA_PERSONS by extrasKey()
        /**
         * Returned IditType is LongArray. Person's ids can be accessed by:   intent?.extras?.getLongArray(RESULT_EXTRA_PERSON_IDS)
         */
        val RESULT_EXTRA_PERSON_IDS by extrasKey()
    }

    /**
     * Set in onCreate before setupUi runs. Because it is lateinit, reading it earlier throws.
     */
    protected lateinit var binding: ActivitySelectPersonBinding

    protected lateinit var config: SearchUserParams

    /**
     * The view model is created lazily through Koin on first access.
     */
    protected val searchViewModel: SearchUsersPagingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_person)
        config = intent.getParcelableExtra<Parcelable>(EXTRA_SEARCH_USER_PARAMS) as SearchUserParams

        // Lets the content draw under the system bars, then pads the app bar at the top and the
        // list at the bottom. With clipToPadding off, list rows can scroll into the bottom padding
        // area.
        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.appBar.applyOnlyPaddingSystemWindows(top = true)
        binding.selectPersonList.applyOnlyPaddingSystemWindows(bottom = true)
        binding.selectPersonList.clipToPadding = false

        // setupUi attaches the adapter first, so the observers registered in initViewModel find it
        // and reuse it.
        setupUi()
        initViewModel()
    }

    protected open fun setupUi() {
        binding.toolbar.setOkButton(getString(R.string.confirm)) {
            onSaveClick()
        }
        binding.toolbar.showArrow()
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Gives the app bar the caller's elements color, the same one passed to the adapter.
        binding.appBar.setBackgroundColor(config.elementsColor)

        binding.toolbar.title = config.activityTitle

        // Creates and attaches the adapter now so it is already on the list before any data is
        // posted.
        getOrInitListAdapter()
    }

    protected open fun initViewModel() {
        // The data source class is chosen by the caller and resolved through Koin
        val source: UsersSource = getKoin().get(config.personsSourceMode, null, null)
        // The data source is set before the observers and the initial posts below, so the first
        // query runs against it.
        searchViewModel.setDataSource(source)

        // Each emission of users replaces the adapter's whole data set.
        searchViewModel.users.observe(this, Observer {
            getOrInitListAdapter().setData(it)
        })

        // A newly reported user puts their full name into the search field, or an empty query when
        // the name is null.
        searchViewModel.newUser.observe(this, Observer { newUser ->
            getOrInitListAdapter().updateSearchQuery(newUser.fullName ?: "")
        })

        // Seeds the list with the caller's preselected users and an empty query. postValue
        // delivers these on the main thread after onCreate.
        searchViewModel.users.postValue(config.checkedUsers.toMutableList())
        searchViewModel.query.postValue("")
    }

    private fun onSaveClick() {
        // checked is filled only when the adapter reports a check change. Until then it is null
        // and counts as nothing selected.
        val checkedItems = searchViewModel?.checked?.value

        when {
            checkedItems == null -> showNoUsersSelectedAlert()
            checkedItems.isEmpty() -> showNoUsersSelectedAlert()
            else -> finishWithResult(checkedItems)
        }
    }

    /**
     * Only an attached UsersSearchAdapter is treated as existing. Any other adapter, or none,
     * makes this build and attach a new one.
     */
    protected open fun getOrInitListAdapter(): UserFilterAdapter<UserCheckable> {
        return if (binding.selectPersonList.adapter !is UsersSearchAdapter) {
            createAdapter().also { newAdapter ->
                binding.selectPersonList.adapter = newAdapter
            }
        } else {
            (binding.selectPersonList.adapter as UsersSearchAdapter)
        }
    }

    protected open fun createAdapter(): UserFilterAdapter<UserCheckable> {
        return UsersSearchAdapter(
            context = binding.root.context,
            title = config.listTitle,
            elementsColor = config.elementsColor,
            isCreateVisible = (config.behaviourMode != MODE_SELECT_TEAM_MEMBERS) && (config.behaviourMode != MODE_SELECT_TEAM_LEADER),
            hintRes = config.searchHint ?: R.string.search_users,
            onCreateUserClick = ::onAddItemClick
        ).also { newAdapter ->
            newAdapter.setData(config.checkedUsers)
            // Every check change replaces the view model's checked list with a fresh mutable copy
            // of the adapter's selection.
            newAdapter.onCheckedChangeListener = {
                searchViewModel.checked.postValue(it.toMutableList())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed child screens leave the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_NEW_CUSTOMER -> {
                 // A new customer replaces the whole list with just that person and searches for
                 // their name so they show up. If the conversion returns null, nothing changes.
                 val customer : Customer? = data?.getParcelableExtra("com.solviria.eventsthatflow.EXTRA_RESULT_NEW_CUSTOMER")
                 if (customer != null) {
                     val createdUser = customer.toUserCheckable()
                     if (createdUser != null) {
                         searchViewModel?.users?.postValue(mutableListOf( createdUser))
                         searchViewModel?.query?.postValue(createdUser.fullName)
                     }
                 }
            }

            // Unlike the customer branch, a new user only replaces the list and leaves the current
            // query as it is.
            REQUEST_CODE_NEW_USER -> {
                val seminarUser : SeminarUser? = data?.getParcelableExtra("com.solviria.eventsthatflow.EXTRA_RESULT_NEW_ATTENDEE")
                if (seminarUser != null) {
                    val createdUser = seminarUser.toUserCheckable()
                    if (createdUser != null) {
                        searchViewModel?.users?.postValue(mutableListOf( createdUser))
                    }
                }
            }
        }
    }

    protected fun onAddItemClick() {
        bottomDialog(
            items = DIALOG_CREATE_PERSON_ITEMS.map { getString(it) }
        ) {
            // Maps the tapped index back to its string resource to choose which creation screen to
            // open.
            when (DIALOG_CREATE_PERSON_ITEMS[it]) {
                R.string.all_new_customer -> goToCreateCustomerActivity()
                R.string.all_new_user -> goToCreateUserActivity()
            }
        }
    }

    private fun showNoUsersSelectedAlert() {
        val message: String

        // Both team modes show the same attendee warning. Every other mode treats an empty
        // selection as a missing host.
        when (config.behaviourMode) {
            MODE_SELECT_TEAM_MEMBERS -> {
                message = "Please choose one or more attendees"
                alert(title = "Warning".toSpanned(), message = message.toSpanned())
            }
            MODE_SELECT_TEAM_LEADER -> {
                message = "Please choose one or more attendees"
                alert(title = "Warning".toSpanned(), message = message.toSpanned())
            }
            else -> {
                message = "Please select user from list to proceed"
                alert(title = "Host is Required".toSpanned(), message = message.toSpanned())
            }
        }
    }

    override fun onBackPressed() {
        // Back always finishes with RESULT_CANCELED and no data, whatever is checked.
        setResult(android.app.Activity.RESULT_CANCELED)
        finish()
    }

    open fun finishWithResult(selected: List<UserCheckable>) {
        // In attendees mode, nothing is returned to the caller. Instead the team edit screen opens
        // with a copy of the team whose members are the selected users. If no attendeeTeam was
        // supplied, the function returns early and the activity stays open.
        if(config.behaviourMode == MODE_STARTED_FROM_ATTENDEES_ACTIVITY) {
            config.attendeeTeam?.let { attendeeTeamGroup ->
                startActivity(
                    AttendeesEditGroupActivity.getIntent(
                        activity = this,
                        team = AttendeeTeam(
                            teamId = attendeeTeamGroup.teamId,
                            teamName = attendeeTeamGroup.teamName,
                            teamOrdinal = attendeeTeamGroup.teamOrdinal,
                            responsibleUserID = attendeeTeamGroup.responsibleUserID,
                            competeIcon = attendeeTeamGroup.competeIcon,
                            members = selected.map {it.toUser()}
                        ),
                        mode = MODE_STARTED_SELECT_PERSON_ACTIVITY,
                        tabPosition = config.tabPosition
                    )
                )
            } ?: return
        } else {
            // The persons list and the id array keep the same order as the selected users, so
            // index i in each refers to the same person.
            val resultPersons = ArrayList(selected.map { it.toPerson() })
            val resultIntent = Intent().apply {
                putExtra(RESULT_EXTRA_PERSONS, resultPersons)
                putExtra(RESULT_EXTRA_PERSON_IDS, selected.map { it.id }.toLongArray())
            }
            setResult(Activity.RESULT_OK, resultIntent)
        }

      // Reached by the result branch and by the team branch when a team was present.
      finish()
    }

    /**
     * The created attendee comes back to onActivityResult under REQUEST_CODE_NEW_USER.
     */
    private fun goToCreateUserActivity() {
        startActivityForResult(
            NewAttendeeActivity.getIntent(
                activity = this
            ),
            REQUEST_CODE_NEW_USER
        )
    }

    /**
     * The created customer comes back to onActivityResult under REQUEST_CODE_NEW_CUSTOMER.
     */
    private fun goToCreateCustomerActivity() {
        startActivityForResult(
            NewCustomerActivity.getIntent(
                activity = this
            ),
            REQUEST_CODE_NEW_CUSTOMER
        )
    }
}
