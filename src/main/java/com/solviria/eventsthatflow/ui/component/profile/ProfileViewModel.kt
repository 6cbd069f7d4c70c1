/*
 * Loads a seminar profile and feeds its parts to the screen through LiveData fields. loadProfile
 * picks the source: the signed-in user's own profile through the current-profile use case, or
 * another attendee's through the seminar-user use case. Side effects on each emitted user then
 * start the badge counts, connection checks and section-visibility flags. Saving an avatar or
 * sending a connection request ends by calling loadProfile again with the remote-only strategy, so
 * the screen shows the updated data. Every subscription joins the base class's disposables, and
 * seminarUser, cached by loadProfile, is what openChat reads.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.entity.mapper.toSeminarUser
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetConnectionUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.GetDirectConversationUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarUserUseCase
import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetAllContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.type.UserConnectionType
import com.solviria.eventsthatflow.domain.model.type.UserRelationType
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserPhotoRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.ConnectionStatusHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Gets all data access through the injected use cases and repositories; resProvider supplies the
 * strings used for names and connection titles.
 */
class ProfileViewModel(private val appExecutors: AppExecutors,
                       private val resProvider: ResProviderImpl,
                       private val userPhotoRepository: UserPhotoRepository,
                       private val getConnectionUseCase: GetConnectionUseCase,
                       private val getUserUseCase: GetSeminarUserUseCase,
                       private val usersRepository: UsersRepository,
                       private val seminarUseCase: GetCurrentSeminarUseCase,
                       private val directConversationUseCase: GetDirectConversationUseCase,
                       private val currentUserProfileUseCase: GetCurrentUserProfileUseCase,
                       private val getAllContentNotesUseCase: GetAllContentNotesUseCase,
                       private val getProfileConnectionsUseCase: GetProfileConnectionsUseCase
) : BaseViewModel() {

    /**
     * Built in loadProfile's map from the loaded SeminarUser and posted only when that stream
     * succeeds.
     */
    val profileModel = MutableLiveData<ProfileModel>()
    val photosBadgeCount = MutableLiveData<Int>()
    val connectionsBadgeCount = MutableLiveData<Int>()
    val connectionsState = MutableLiveData<ConnectionState>()
    val openConversation = MutableLiveData<OpenConversationModel>()
    /**
     * True only when the connection state is exactly 2; other in-progress values leave it false.
     */
    val connectionPending = MutableLiveData<Boolean>()
    /**
     * The visibility flags below start false, so a section stays hidden until a load result turns
     * it on.
     */
    val displayProgress = MutableLiveData(false)
    val displayShimmering = MutableLiveData(false)
    val displayEmptyView = MutableLiveData(false)
    val displayRowSection = MutableLiveData(false)
    val displayRoleSection = MutableLiveData(false)
    val displayConnectionSection = MutableLiveData(false)
    /**
     * Each error posts a model whose defaultAction repeats the call that failed, with the same
     * arguments.
     */
    val errorDialog = MutableLiveData<ErrorDialogModel?>()
    /**
     * Null means loading or failed; loadContentNotes posts null on subscribe and on error.
     */
    val contentNotesCount = MutableLiveData<Int?>()
    val pendingConnectionsCount = MutableLiveData<Int?>()
    /**
     * Set inside loadProfile's map; openChat returns early while it is still null.
     */
    private var seminarUser: SeminarUser? = null
    /**
     * Only the first loadProfile call in this view model's life shows the shimmer, so reloads
     * after an avatar save or connection request do not flash it again.
     */
    private var isFirstLogin = true

    /**
     * The profile stream, the content-note count and the pending-connection count start in
     * parallel. Each result arrives through its own LiveData.
     */
    fun loadProfile(profileId: Long, strategy: RepositoryStrategy = RepositoryStrategy.default) {
        var seminarUserObservable: Observable<SeminarUser>
        if (isFirstLogin) {
            displayShimmering.postValue(isFirstLogin)
            isFirstLogin = false
        }
        // Comparing with the signed-in user's id decides between the own-profile path and the
        // other-attendee path.
        if (profileId == AuthUtils.userId) {
            seminarUserObservable = currentUserProfileUseCase.react(GetCurrentSessionUseCase.Params(strategy))
                    .map { it.toSeminarUser() }
                    .addSchedulers(appExecutors)
                    .doOnNext {
                        // On the own profile the photo and connection badges load, the connect
                        // section is hidden and the contact rows are shown without any check.
                        loadPhotoBadgeCounters(profileId)
                        loadUsersBadgeCount(profileId)
                        displayConnectionSection.postValue(false)
                        displayRowSection.postValue(true)
                    }
        } else {
            // Only successful results reach the profile; when no source gives one, the stream ends
            // in an error, so the view shows the error dialog and the shimmer is cleared.
            seminarUserObservable = getUserUseCase.run(profileId, SeminarUtils.getSeminarId(), strategy)
                    .filter { userResult -> userResult.result is Result.Success<*>  }
                    .switchIfEmpty(Observable.error(IllegalStateException("Seminar user not loaded")))
                    .map { it.result as Result.Success<SeminarUser> }
                    .map { seminarUserResult -> seminarUserResult.data }
                    .addSchedulers(appExecutors)
                    .doOnNext {
                        // On another attendee's profile checkConnection decides the connect button
                        // state and whether contact rows are visible.
                        checkConnection(it)
                        loadUsersBadgeCount(profileId)
                    }
        }

        disposables += seminarUserObservable
                .addSchedulers(appExecutors)
                .map {
                    // Caching here, before subscribe, means openChat can use the user that was
                    // emitted last.
                    this.seminarUser = it
                    ProfileModel(
                            it.icon,
                            buildInitials(it.firstName, it.lastName),
                            resProvider.res.getString(R.string.name_format, it.firstName, it.lastName),
                            it.position,
                            it.company,
                            it.phone,
                            it.email)
                }
                .subscribe(
                        {
                            // Runs on every successful load; it can only turn the role section on.
                            checkProfileSectionEnable()
                            profileModel.postValue(it)
                            displayShimmering.postValue(false)
                            displayProgress.postValue(false)
                        },
                        {
                            L.e("options storage error $it")
                            displayShimmering.postValue(false)
                            displayProgress.postValue(false)
                            // The dialog is always flagged as no-internet, whatever the cause, and
                            // its retry reloads with the same strategy.
                            errorDialog.postValue(ErrorDialogModel(isNoInternet = true, defaultAction = { loadProfile(profileId, strategy) }))
                        }
                )
        // These two start right away and do not wait for the profile stream to emit.
        loadContentNotes()
        loadConnections(profileId)
    }

    fun loadConnections(profileId: Long) {
        // Requests connections of type CONNECTION_REQUESTED in relation TO_CURRENT_USER for this
        // profile. The posted count is the size of the returned list, and null is posted on
        // failure.
        disposables.add(
            getProfileConnectionsUseCase.react(GetProfileConnectionsUseCase.Params(profileId, 0,
                UserConnectionType.CONNECTION_REQUESTED.value, UserRelationType.TO_CURRENT_USER.value)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pendingConnectionsCount.postValue(it.size)
                },
                    {
                        pendingConnectionsCount.postValue(null)
                        L.e(it)
                    })
        )
    }

    fun loadContentNotes() {
        disposables.add(
            getAllContentNotesUseCase.react(GetAllContentNotesUseCase.Params(ContentNoteTypes.NOTE))
                .doOnSubscribe {
                    // Clearing to null on subscribe lets the view tell "loading" apart from a real
                    // count of zero.
                    contentNotesCount.postValue(null)
                }.subscribe({
                    contentNotesCount.postValue(it.size)
                },
                    {
                        contentNotesCount.postValue(null)
                        L.e(it)
                    })
        )
    }

    /**
     * Posts true when the current seminar's companySettings has supportJob set to true. It never
     * posts false, so a hidden role section stays hidden and a shown one stays shown.
     */
    private fun checkProfileSectionEnable() {
        disposables.add(seminarUseCase.react(GetCurrentSeminarUseCase.Params())
                .subscribe(
                        {
                            if (it.companySettings?.supportJob == true) {
                                displayRoleSection.postValue(true)
                            }
                        },
                        {
                            L.e(it)
                        }
                )
        )
    }


    /**
     * The badge is the number of photos returned for the profile; errors are only logged, so the
     * badge keeps its last value.
     */
    private fun loadPhotoBadgeCounters(profileId: Long) {
        disposables.add(
                userPhotoRepository.getUserPhotos(profileId)
                        .addSchedulers(appExecutors)
                        .map { it.size }
                        .subscribe(
                                { photosBadgeCount.postValue(it) },
                                { L.e(it) }
                        )
        )
    }

    /**
     * The connections badge is the size of the list the use case returns; on error it keeps its
     * last value.
     */
    fun loadUsersBadgeCount(profileId: Long) {
        disposables += getConnectionUseCase.run(profileId)
                .addSchedulers(appExecutors)
                .map { it.size }
                .subscribe(
                        { connectionsBadgeCount.postValue(it) },
                        { L.e(it) }
                )
    }

    fun saveAvatar(filePath: String, profileId: Long) {
        // Progress is posted here and again on subscribe. On success, the loadProfile call it
        // triggers clears progress when the profile arrives.
        displayProgress.postValue(true)
        disposables.add(
                usersRepository.saveAvatar(filePath)
                        .addSchedulers(appExecutors)
                        .doOnSubscribe { displayProgress.postValue(true) }
                        .subscribe(
                                {
                                    L.d("save avatar success")
                                    loadProfile(profileId, RepositoryStrategy.justRemote)
                                },
                                {
                                    L.e("save avatar error $it")
                                    // Only a NoInternetConnectionException marks the dialog as
                                    // no-internet; the retry repeats the upload with the same
                                    // path.
                                    errorDialog.postValue(ErrorDialogModel(isNoInternet = it is NoInternetConnectionException, defaultAction = { saveAvatar(filePath, profileId) }))
                                }
                        )
        )
    }

    fun signOut() {
        UserSessionHelper.endUserSession()
    }

    fun onConnectClick(profileId: Long) {
        displayProgress.postValue(true)
        L.d("${profileId} ConnectionRequested")
        disposables.add(
                usersRepository.addUserConnection(profileId,
                        "ConnectionRequested", null)
                        .addSchedulers(appExecutors)
                        .subscribe(
                                {
                                    displayProgress.postValue(false)
                                    loadProfile(profileId, RepositoryStrategy.justRemote)
                                },
                                {
                                    displayProgress.postValue(false)
                                    L.e(it)
                                }
                        )
        )
    }

    fun openChat() {
        // Both the id and fullName must be present; if either is null, nothing is shown and
        // progress is not raised.
        val connectedUserId = seminarUser?.userId ?: return
        val connectedUserName = seminarUser?.fullName ?: return
        displayProgress.postValue(true)
        directConversationUseCase.getConversationKey(connectedUserId,
                {
                    displayProgress.postValue(false)
                    // The conversation key from the use case is paired with the cached name so the
                    // view can open the chat.
                    openConversation.postValue(OpenConversationModel(connectedUserName, it))
                },
                {
                    displayProgress.postValue(false)
                    L.log(it)
                    errorDialog.postValue(ErrorDialogModel(isNoInternet = true, defaultAction = { openChat() }))
                }
        )
    }

    /**
     * Takes the first character of each non-empty name: "Ada" and "Lovelace" give "AL", a null
     * first name with "Lovelace" gives "L", and two empty names give "".
     */
    private fun buildInitials(firstName: String?, lastName: String?): String {
        return StringBuilder().apply {
            if (!TextUtils.isEmpty(firstName))
                append(firstName!![0])
            if (!TextUtils.isEmpty(lastName))
                append(lastName!![0])
        }.toString()
    }

    /**
     * Builds the connect button state and phone/mail flags at once. Contact-row visibility arrives
     * later, from the seminar request.
     */
    private fun checkConnection(user: SeminarUser) {
        val connectionState = ConnectionState()
        // A missing state counts as 0, so the user is shown as not connected.
        val state = user.connectedStateWithCurrentUser ?: 0
        // 0 - not connected, 1 - connected, any other value - request in progress
        when (state) {
            // For example, state 1 gives the "connected" title, the button active and not
            // clickable; state 0 keeps it clickable; any other value, such as 2, greys it out with
            // the "connecting" title.
            1 -> {
                connectionState.connectTitle = resProvider.res.getString(R.string.profile_connection_status_connected)
                connectionState.connectActivate = true
                connectionState.connectEnable = false
            }
            0 -> {
                connectionState.connectTitle = resProvider.res.getString(R.string.profile_connection_status_not_connected)
                connectionState.connectActivate = true
                connectionState.connectEnable = true
            }
            else -> {
                connectionState.connectTitle = resProvider.res.getString(R.string.profile_connection_status_connecting)
                connectionState.connectActivate = false
                connectionState.connectEnable = false
            }
        }
        // Computed before the async seminar call so the callback can combine it with the seminar
        // setting.
        val connected = ConnectionStatusHelper.isConnected(state)
        // Each contact action is enabled only when its field is non-empty.
        connectionState.mailEnable = !TextUtils.isEmpty(user.email)
        connectionState.phoneEnable = !TextUtils.isEmpty(user.phone)

        disposables.add(seminarUseCase.react(GetCurrentSeminarUseCase.Params())
                .subscribe(
                        {
                            // Contact rows show if the seminar allows seeing contact details or
                            // the users are connected; the empty view is always the opposite. On
                            // error the rows are hidden.
                            val userDataAccept = it.allowSeeingContactDetails == true || connected
                            displayRowSection.postValue(userDataAccept)
                            displayEmptyView.postValue(!userDataAccept)
                        },
                        {
                            L.e(it)
                            displayRowSection.postValue(false)
                            displayEmptyView.postValue(true)
                        }
                )
        )


        connectionsState.postValue(connectionState)
        // Only state 2 counts as pending, so a state such as 3 shows the "connecting" title while
        // this flag is false.
        connectionPending.postValue(state == 2)
        displayConnectionSection.postValue(true)
    }
}
