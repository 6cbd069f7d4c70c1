/*
 * Shows one compete team and works out what the current user may do with it, keeping that as
 * levels in a TeamUserStatus: level 1 is added for the seminar admin or the team leader, level 2
 * for a member. prepareView must run first, because it stores the team that every other method
 * reads, then starts an async seminar check and draws the content. Join, leave and icon changes
 * are saved through SeminarTeamRepository and then applied to a local copy of the team. Any change
 * sets teamEdited, so going back returns the changed team to the caller.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.mapper.toUser
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.ui.component.compete.teams.model.TeamUserStatus
import com.solviria.eventsthatflow.ui.component.compete.teams.view.CompeteTeamDetailsView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.inject

class CompeteTeamDetailsPresenter(view: CompeteTeamDetailsView) : BasePresenter<CompeteTeamDetailsView>(view) {

    /**
     * Late-initialised; reading it before prepareView or onTeamEdited throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var team: CompeteTeam
    /**
     * Set by onTeamEdited, a saved icon, a join or a leave; onBackPressed uses it to choose
     * whether to hand the team back.
     */
    private var teamEdited: Boolean = false
    /**
     * Stays false until the seminar stream emits, so removeUserStatus and onTeamEdited treat the
     * user as a non-admin before then.
     */
    private var isUserSeminarAdmin: Boolean = false

    private val seminarUseCase: GetCurrentSeminarUseCase by inject()
    private val getSeminarAttendeeUseUseCase: GetSeminarAttendeeUseCase by inject()
    private val seminarTeamRepository: SeminarTeamRepository by inject()
    private val appScheduler: AppExecutors by inject()

    /**
     * Read by the motto, icon, options and edit screens; containsAny(1, 2) is the edit permission
     * and contains(2) means membership.
     */
    private val currentUserStatus = TeamUserStatus()

    /**
     * Read from AuthUtils once, on first use, and then kept for the life of the presenter.
     */
    private val currentUserId by lazy {
        AuthUtils.userId
    }

    /**
     * The team must be stored before checkUserStatus and showContent, since both read it.
     */
    fun prepareView(team: CompeteTeam) {
        this.team = team

        checkUserStatus()
        showContent()
    }

    /**
     * Runs again on every seminar emission and adds the status levels again each time; only the
     * admin comparison comes from the seminar, while leader and member checks read the stored
     * team.
     */
    private fun checkUserStatus() {
        // check the seminar admin first
        disposables += seminarUseCase
                .react(GetCurrentSeminarUseCase.Params())
                .map { seminar -> seminar.roomaBookAdminUserId == currentUserId }
                .subscribeBy(
                        onError = { t: Throwable ->
                            L.e(t, "Error while checking user role")
                        },
                        onNext = {
                            isUserSeminarAdmin = it

                            if (isUserSeminarAdmin) {
                                addUserStatus(1);
                            }

                            // check if I'm the team leader
                            if (currentUserIsLeaderInTeam()) {
                                addUserStatus(1)
                            }

                            // check if I'm part of the team
                            if (currentUserIsInTeam()) {
                                addUserStatus(2)
                            } else {
                                // The join button is toggled only for non-members, so it is shown
                                // only to users outside the team.
                                view?.toogleVisibilityJoinTeamButton()
                            }

                            if (isUserSeminarAdmin) {
                                view?.showOptionsMenu()
                            }

                            refreshStatusRelatedViews()
                        }
                )
    }

    /**
     * Example: with USER_EDIT_TEAM_LEVEL on, addUserStatus(2) adds level 1 and then level 2, so a
     * plain member also gets the edit rights that containsAny(1, 2) gives.
     */
    private fun addUserStatus(newStatus: Int) {
        var userNewStatus = TeamUserStatus(newStatus)
        if (AppBuildConfig.get().USER_EDIT_TEAM_LEVEL && userNewStatus.contains(2)) {
            currentUserStatus += 1
        }

        currentUserStatus += newStatus
    }

    /**
     * Level 1 is taken away together with level 2 only when the flag is on and the user is neither
     * admin nor leader; an admin who leaves keeps level 1 and the edit rights.
     */
    private fun removeUserStatus(statusToDelete: Int) {
        var userStatusToDelete = TeamUserStatus(statusToDelete)
        if (AppBuildConfig.get().USER_EDIT_TEAM_LEVEL &&
                userStatusToDelete.contains(2) && !isUserSeminarAdmin && !currentUserIsLeaderInTeam()
        ) {
            currentUserStatus -= 1
        }

        currentUserStatus -= statusToDelete
    }

    private fun currentUserIsInTeam(): Boolean {
        // Membership is matched by user id only.
        return team.users.any { user -> user.id == currentUserId }
    }

    private fun currentUserIsLeaderInTeam(): Boolean {
        val responsibleUser = team.responsibleUser
        // A team with no responsible user has no leader, so this gives false.
        return responsibleUser != null && responsibleUser.id == currentUserId
    }

    private fun showContent() {
        view?.run {
            showCompeteTeamName(team.name)
            showCompeteTeamMembersCount(team.users.size)
            showMembers(team.users)
            showTeamLeader(team.responsibleUser)
        }

        refreshStatusRelatedViews()
    }

    /**
     * Motto and icon are the only views whose enabled state depends on currentUserStatus, so they
     * are redrawn after each status change.
     */
    private fun refreshStatusRelatedViews() {
        refreshMotto()
        refreshTeamIcon()
    }

    private fun refreshMotto() {
        view?.run {
            showCompeteTeamMotto(team.motto)
            // Adding a motto is offered only when the motto is null or blank and the user holds
            // level 1 or 2.
            if (team.motto.isNullOrBlank()) {
                enableAddTeamMotto(currentUserStatus.containsAny(1, 2))
            }
        }
    }

    private fun refreshTeamIcon() {
        view?.showCompeteTeamIcon(team.competeIcon, team.teamInitials)
        view?.enableTeamIconChange(currentUserStatus.containsAny(1, 2))
    }

    /**
     * Example: a member gets edit on, join off and leave on; an admin who is not a member gets
     * edit on, join on and leave off.
     */
    fun onOptionsClick() {
        var showLeaveTeam = currentUserStatus.contains(2)
        var showEditTeam = currentUserStatus.containsAny(1, 2)
        view?.showOptionsDialog(showEditTeam, !showLeaveTeam, showLeaveTeam)
    }

    fun onEditTeamClick() {
        view?.goToEditTeam(team, currentUserStatus)
    }

    /**
     * Levels are worked out again from the edited team, because the edit may have changed the
     * leader or the member list.
     */
    fun onTeamEdited(team: CompeteTeam) {
        this.teamEdited = true
        this.team = team

        if (currentUserIsInTeam()) {
            addUserStatus(2)
        } else {
            removeUserStatus(2)
        }

        // An admin keeps level 1 even after losing the leader role.
        if (currentUserIsLeaderInTeam() || isUserSeminarAdmin) {
            addUserStatus(1)
        } else {
            removeUserStatus(1)
        }

        showContent()
    }

    fun onTeamMemberClicked(id: Long) {
        view?.teamMemberClicked(id)
    }

    fun onBackPressed() {
        if (teamEdited) {
            view?.finish(team)
        } else {
            view?.finish()
        }
    }

    fun onAddTeamMottoClick() {
        view?.goToEditTeam(team, currentUserStatus)
    }

    fun onTeamIconClick() {
        // Checked again here as well as through enableTeamIconChange, so a click without rights
        // does nothing.
        if (currentUserStatus.containsAny(1, 2)) {
            view?.showPhotoDialog()
        }
    }

    fun onTakePhotoClick() {
        view?.takePhoto()
    }

    fun onChooseExistingClick() {
        view?.choosePhotoFromGallery()
    }

    fun onPhotoFromGalleryFailed() {
        view?.showTakePhotoError()
    }

    fun onTakePhotoFailed() {
        view?.showTakePhotoError()
    }

    fun onPhotoChosen(path: String) {
        // Only a true result updates the local icon; false just hides the loading state.
        seminarTeamRepository.saveTeamIcon(team.teamID, path)
                .addSchedulers(appScheduler)
                .doOnSubscribe {
                    view?.showLoading()
                }.subscribeBy(
                        onSuccess = { isSuccess ->
                            view?.showLoading(false)

                            if (isSuccess) {
                                team = team.copy(
                                        competeIcon = path
                                )

                                teamEdited = true
                                refreshTeamIcon()
                            }
                        },
                        onError = { t: Throwable ->
                            view?.showLoading(false)
                            L.e(t, "Error while saving a photo for Compete team")
                        }
                )
    }

    fun onJoinTeamClick() {
        view?.toogleVisibilityJoinTeamButton()
        disposables += getSeminarAttendeeUseUseCase.run(currentUserId)
                .firstOrError()
                .flatMapObservable { seminarAttendant ->
                    val newMember = seminarAttendant.toUser()
                    // This list is sent to the server; the local list is built again in onNext
                    // from team.users at that moment plus the new member, sorted by fullName.
                    val newMembers = team.users.plus(newMember)
                    // zip pairs the new member with each id that saveTeam emits, so onNext runs
                    // once per saved id.
                    Observable.zip(
                            Observable.just(newMember),
                            saveTeam(newMembers),
                            BiFunction { newCompeteTeamMember: User, savedTeamId: Long ->
                                Pair(newCompeteTeamMember, savedTeamId)
                            }
                    )
                }.addSchedulers(appScheduler)
                .doOnSubscribe {
                    view?.showLoading()
                }.subscribeBy(
                        onNext = { teamMemberToAddAndTeamIdPair ->
                            view?.showLoading(false)
                            val newTeamMember = teamMemberToAddAndTeamIdPair.first

                            addUserStatus(2)

                            team = team.copy(
                                    users = team.users.plus(newTeamMember)
                                            .sortedBy { it.fullName }
                            )

                            teamEdited = true
                            onUserStatusChanged(true)
                        },
                        onError = { t: Throwable ->
                            view?.showLoading(false)
                            L.e(t, "Failed while adding a user to the team")
                        }
                )
    }

    fun onLeaveTeamClick() {
        view?.toogleVisibilityJoinTeamButton()
        // The list without the current user is built before the save and becomes the local member
        // list once the save succeeds.
        val newMembers = team.users
                .filter { it.id != currentUserId }

        saveTeam(newMembers)
                .addSchedulers(appScheduler)
                .doOnSubscribe {
                    view?.showLoading()
                }.subscribeBy(
                        onNext = { savedTeamId ->
                            view?.showLoading(false)

                            removeUserStatus(2)

                            team = team.copy(
                                    users = newMembers
                            )

                            teamEdited = true
                            onUserStatusChanged(false)
                        },
                        onError = { t: Throwable ->
                            view?.showLoading(false)
                            L.e(t, "Failed while adding a user to the team")
                        }
                )
    }

    /**
     * Sends only member ids, together with the stored team's current name and motto and the
     * current seminar id, so those fields are saved unchanged along with the new members.
     */
    private fun saveTeam(newMembers: List<User>): Observable<Long> {
        return seminarTeamRepository.saveSeminarTeams(
                team.teamID,
                SeminarUtils.getSeminarId(),
                team.name,
                team.motto,
                newMembers.map {
                    it.id
                },
                "Compete"
        )
    }

    /**
     * Redraws the member count, member list, motto and icon after a join or leave; the flag picks
     * which well-done message is shown.
     */
    private fun onUserStatusChanged(userJoined: Boolean) {
        view?.showWellDoneMessage(userJoined)
        view?.showCompeteTeamMembersCount(team.users.size)
        view?.showMembers(team.users)
        refreshStatusRelatedViews()
    }
}
