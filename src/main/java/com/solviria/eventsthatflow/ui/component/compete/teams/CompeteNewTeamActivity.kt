/*
 * Hosts the screen for creating or editing a compete team, with a presenter that holds the logic
 * and a list adapter that holds the form. The presenter receives the team and user status from the
 * launch intent, then calls back through the view methods to build the header and the form, fill
 * them and lock parts of them. Picking members or a leader opens a picker screen, and its result
 * is passed back to the presenter. Saving reads a form model from the adapter. On success a result
 * is set and a confirmation fragment closes the screen.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.compete.teams.model.TeamUserStatus
import com.solviria.eventsthatflow.ui.component.compete.teams.presenter.CompeteNewTeamPresenter
import com.solviria.eventsthatflow.ui.component.compete.teams.view.CompeteTeamEditView
import com.solviria.eventsthatflow.ui.component.newteam.TeamEditAdapter
import com.solviria.eventsthatflow.ui.component.newteam.TeamFormModel
import com.solviria.eventsthatflow.ui.component.selectperson.CheckOneUserActivity
import com.solviria.eventsthatflow.ui.component.selectperson.CheckUsersActivity
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.Internal
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.R

/**
 * Implements the view callbacks that the presenter drives; most of them only forward data to the
 * toolbar or the adapter.
 */
class CompeteNewTeamActivity : AdminActivity(), CompeteTeamEditView {

    companion object {
        /**
         * Launch extras: the team to edit, if any, and the user status that the presenter uses.
         */
        const val EXTRA_COMPETE_TEAM = "com.solviria.eventsthatflow.EXTRA_COMPETE_TEAM"
        const val EXTRA_EDIT_MODE = "com.solviria.eventsthatflow.EXTRA_EDIT_MODE"

        /**
         * Result extras read by the caller after a successful save.
         */
        const val RESULT_EXTRA_NEW_COMPETE_TEAM = "com.solviria.eventsthatflow.RESULT_EXTRA_NEW_COMPETE_TEAM"
        const val RESULT_EXTRA_NEW_COMPETE_TEAM_ID = "com.solviria.eventsthatflow.RESULT_EXTRA_NEW_COMPETE_TEAM_ID"

        /**
         * The team extra is added only when a team is given, so the presenter sees a null team
         * otherwise; the edit-mode extra is always added, defaulting to TeamUserStatus(1).
         */
        fun getIntent(activity: Activity, team: CompeteTeam? = null,
                      teamUserStatus: TeamUserStatus = TeamUserStatus(1)): Intent {
            if (team != null) {
                return Internal.createIntent(activity, CompeteNewTeamActivity::class.java,
                        arrayOf(EXTRA_COMPETE_TEAM to team, EXTRA_EDIT_MODE to teamUserStatus))
            }
            return Internal.createIntent(activity, CompeteNewTeamActivity::class.java,
                    arrayOf(EXTRA_EDIT_MODE to teamUserStatus))
        }

        /**
         * Tell onActivityResult which picker returned, since both pickers deliver the same kind of
         * result.
         */
        private const val REQUEST_CODE_SELECT_MEMBERS = 1
        private const val REQUEST_CODE_SELECT_LEADER = 2
    }

    /**
     * Created on first access in onCreate and given this activity as its view.
     */
    private val presenter: CompeteNewTeamPresenter by lazy { CompeteNewTeamPresenter(this) }

    private val editRV: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView_compete_team_new) }

    private val loadingView: AppProgressBar by lazy {
        findViewById<AppProgressBar>(R.id.appProgressBar_compete_team_new_loading)
    }

    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }

    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }

    /**
     * Assigned only in showCompeteTeamName; any show, lock or retrieveNewTeam call made before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TeamEditAdapter

    private val appearance: Appearance by AppearanceAdminDelegate { "COMPETE_TEAMS" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compete_team_new)
        appBar.setBackgroundColor(appearance.mainColor)

        title = getString(R.string.compete_team_edit_team)

        // Both extras must reach the presenter before prepareView, which reads them; without a
        // status extra the presenter keeps its own default userStatus.
        presenter.team = intent?.extras?.getParcelable(EXTRA_COMPETE_TEAM)
        intent?.extras?.getParcelable<TeamUserStatus>(EXTRA_EDIT_MODE)?.let {
            presenter.userStatus = it
        }
        // Starts the callback sequence (configureHeader, showCompeteTeamName and so on) that
        // builds the form.
        presenter.prepareView()

        findViewById<View>(R.id.main_content).applyEdgeToEdge()
        changeStatusBarIconToLight()
        appBar.apply {
            // Top padding is cleared and system-window insets are applied only on the sides, so
            // the bar runs under the status bar.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(left = true, right = true)
        }
        editRV.apply {
            // Lets rows scroll through the bottom inset padding instead of being clipped above it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }
    }

    /**
     * super is not called, so back never closes the screen by itself; the presenter decides, for
     * example by calling finishWithCancel.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored; a null intent or a missing list is ignored as well.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_SELECT_MEMBERS -> if (data != null) {
                data.getParcelableArrayListExtra<Person>(CheckUsersActivity.RESULT_EXTRA_PERSONS)
                        ?.let { presenter.onMembersSelected(it) }
            }
            // The single-leader picker is read through the same result key, and the presenter
            // receives a list rather than one person.
            REQUEST_CODE_SELECT_LEADER -> if (data != null) {
                data.getParcelableArrayListExtra<Person>(CheckUsersActivity.RESULT_EXTRA_PERSONS)
                        ?.let { presenter.onLeaderSelected(it) }
            }
        }
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun focusOnMotto() {

    }

    /**
     * editEnabled chooses both the title and the button label, for example save versus create; the
     * button passes a fresh snapshot of the form to the presenter.
     */
    override fun configureHeader(editEnabled: Boolean) {
        toolbar.apply {
            title = getString(if (editEnabled) R.string.compete_team_edit_team
            else R.string.compete_team_new_create_team)

            setOkButton(if (editEnabled) R.string.save else R.string.create) {
                presenter.onSaveTeam(retrieveNewTeam())
            }

            showArrow()
            // The arrow goes through onBackPressed, so it takes the same presenter path as the
            // system back button.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun showCompeteTeamName(name: String?, motto: String?) {
        // Builds a new adapter each time it is called, which drops earlier member, leader and lock
        // state on the old adapter.
        editRV.layoutManager = LinearLayoutManager(this)
        adapter = TeamEditAdapter(appearance.mainColor, name, motto,
            editTeamMembersClickListener = { presenter.onEditMembersClick() },
            editTeamLeaderClickListener = { presenter.onEditLeaderClick() })
        editRV.adapter = adapter
    }

    override fun showTeamMembers(members: List<Person>) {
        adapter.members = members
    }

    override fun showTeamLeader(leader: Person?) {
        adapter.teamLead = leader
    }

    override fun showTeamNameError() {
        alert(titleRes = R.string.new_customer_enter_valid_team_name,
                buttonTextRes = R.string.all_validation_error)
    }

    override fun showSaveTeamError() {
        alert(titleRes = R.string.error_alert, messageRes = R.string.error_alert_unexpected_error)
    }

    /**
     * These three lock flags are set on the adapter, so they only apply after showCompeteTeamName.
     */
    override fun lockCompeteTeamName() {
        adapter.nameFieldLocked = true
    }

    override fun lockTeamMembers() {
        adapter.membersPartLocked = true
    }

    override fun lockTeamLeader() {
        adapter.leaderPartLocked = true
    }

    /**
     * The current members are passed as preselected entries, so the picker opens with them already
     * checked.
     */
    override fun goToMemberSelectScreen(members: List<Person>) {
        startActivityForResult(CheckUsersActivity.getIntent(this,
                checkedUsers = members.map { it.toUserCheckable() },
                apiSource = SeminarUserSource::class,
                activityTitle = getString(R.string.compete_team_new_edit_members),
                elementsColor = appearance.mainColor,
                listTitle = getString(R.string.all_team_members),
                behaviourMode = 5004
                ),
                REQUEST_CODE_SELECT_MEMBERS)
    }

    /**
     * Preselects the current responsible user when there is one; otherwise the picker opens with
     * nothing checked.
     */
    override fun goToLeaderSelectScreen(responsibleUser: User?) {
        startActivityForResult(CheckOneUserActivity.getIntent(this,
                checkedUsers = responsibleUser?.let { listOf(it.toUserCheckable()) }.orEmpty(),
                apiSource = SeminarUserSource::class,
                activityTitle = getString(R.string.compete_team_new_edit_members),
                elementsColor = appearance.mainColor,
                listTitle = getString(R.string.all_team_members),
                behaviourMode = 5003),
                REQUEST_CODE_SELECT_LEADER)
    }

    /**
     * The result is set first, but the activity stays open until the user confirms the fragment,
     * whose done() calls finish.
     */
    override fun finishWithNewTeam(teamId: Long, teamName: String, team: CompeteTeam?, isInEditMode: Boolean) {
        val data = Intent().apply {
            putExtra(RESULT_EXTRA_NEW_COMPETE_TEAM_ID, teamId)
            // team may be null; the caller then has only the id.
            putExtra(RESULT_EXTRA_NEW_COMPETE_TEAM, team)
        }
        setResult(Activity.RESULT_OK, data)

        val fragment = WellDoneFragment().apply {
            color = this@CompeteNewTeamActivity.appearance.mainColor
            title = this@CompeteNewTeamActivity.getString(R.string.all_well_done)
            subtitle = (this@CompeteNewTeamActivity.getString(
                    if (isInEditMode) R.string.all_well_done_saved_message
                    else R.string.all_well_done_created_message,
                    teamName))
            setListener(object: WellDoneFragment.Listener {
                override fun done() {
                    finish()
                }
            })
        }
        fragment.show(supportFragmentManager)
    }

    override fun finishWithCancel() {
        // Reports cancellation explicitly so the caller can tell it apart from a save.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showLoading(enabled: Boolean) {
        loadingView.show(enabled)
    }

    /**
     * Reads the form only from the adapter; with no leader both responsibleUserId and
     * responsibleUser are null.
     */
    private fun retrieveNewTeam() = TeamFormModel().apply {
        name = adapter.teamName
        motto = adapter.teamMotto
        members = adapter.members
        responsibleUserId = adapter.teamLead?.id
        responsibleUser = adapter.teamLead
    }
}
