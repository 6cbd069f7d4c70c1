/*
 * A view model that loads a user's photos together with that user's profile, turns them into
 * PhotoItem rows for a list, and reports menu, progress, empty-state and error changes as one-shot
 * LiveDataEvent values. Creating it starts the load right away. The photo stream is chained into
 * the user lookup, so each photo list is paired with a mapped User before any rows are built.
 * Saving a photo reloads the whole list when the save succeeds. Each subscription is added to
 * disposables from BaseViewModel, and each update uses postValue, so updates may come from a
 * background thread.
 */
package com.solviria.eventsthatflow.ui.component.profilephoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.mapper.toUser
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetSeminarUserUseCase
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.UserPhoto
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserPhotoRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.photo.model.PhotoItem
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import org.joda.time.DateTime

class ProfilePhotoViewModel(private val userId: Long,
                            private val userPhotoRepository: UserPhotoRepository,
                            private val getUserUseCase: GetSeminarUserUseCase,
                            private val appExecutors: AppExecutors) : BaseViewModel() {
    private val _listItems = MutableLiveData<List<PhotoItem>>()
    val listItems: LiveData<List<PhotoItem>> = _listItems

    private val _userModel = MutableLiveData<User>()

    private val _userPhotos = MutableLiveData<List<UserPhoto>>()

    private val _menuEvent = MutableLiveData<LiveDataEvent<MenuEvent>>()
    val menuEvent: LiveData<LiveDataEvent<MenuEvent>> = _menuEvent

    private val _progressEvent = MutableLiveData<LiveDataEvent<ProgressEvent>>()
    val progressEvent: LiveData<LiveDataEvent<ProgressEvent>> = _progressEvent

    private val _emptyStateEvent = MutableLiveData<LiveDataEvent<EmptyStateEvent>>()
    val emptyStateEvent: LiveData<LiveDataEvent<EmptyStateEvent>> = _emptyStateEvent

    private val _errorEvent = MutableLiveData<LiveDataEvent<ErrorEvent>>()
    val errorEvent: LiveData<LiveDataEvent<ErrorEvent>> = _errorEvent

    init {
        loadPhotos()
        // The menu is shown only when the profile being viewed belongs to the signed-in user, as
        // AuthUtils reports it; anyone else's profile gets HIDE_EMPTY_ACTION instead.
        if (userId == AuthUtils.userId) _menuEvent.postValue(LiveDataEvent(MenuEvent.SHOW_MENU))
        else _menuEvent.postValue(LiveDataEvent(MenuEvent.HIDE_EMPTY_ACTION))
    }

    private fun loadPhotos() {
        // Progress SHOW is posted when the stream is subscribed, before the photo or user requests
        // produce anything.
        var observable = userPhotoRepository.getUserPhotos(userId).doOnSubscribe {
            _progressEvent.postValue(LiveDataEvent(ProgressEvent.SHOW))
        }
                // pair the photos with the user, skipping unsuccessful user results
                .flatMap { list ->
                    getUserUseCase.run(userId, SeminarUtils.seminarId)
                            .filter { it.result is Result.Success<*> }
                            .map { (it.result as Result.Success<SeminarUser>).data }
                            .map { Pair(list, it.toUser())}
                }
                .addSchedulers(appExecutors)
                .subscribe({ pair ->
                    _progressEvent.postValue(LiveDataEvent(ProgressEvent.HIDE))
                    // These two holders have no public getter; _userPhotos is read back in the
                    // error branch to decide the empty state.
                    _userPhotos.postValue(pair.first)
                    _userModel.postValue(pair.second)
                    var list = mutableListOf<PhotoItem>()
                    list.addAll(pair.first.map {
                        // Every row carries the same User, and the photo's createdDate is wrapped
                        // in a Joda DateTime.
                        PhotoItem(it.id, it.imagePath, DateTime(it.createdDate), pair.second)
                    })
                    _listItems.postValue(list)
                    if (pair.first.isEmpty()) _emptyStateEvent.postValue(LiveDataEvent(EmptyStateEvent.SHOW))
                    else _emptyStateEvent.postValue(LiveDataEvent(EmptyStateEvent.HIDE))
                }, { error ->
                    _progressEvent.postValue(LiveDataEvent(ProgressEvent.HIDE))
                    // On failure the empty state depends on photos from an earlier successful
                    // load. If there were none, as when the first load fails, the empty state is
                    // shown; otherwise it stays hidden.
                    if (_userPhotos.value == null || _userPhotos.value!!.isEmpty()) {
                        _emptyStateEvent.postValue(LiveDataEvent(EmptyStateEvent.SHOW))
                    } else _emptyStateEvent.postValue(LiveDataEvent(EmptyStateEvent.HIDE))
                    // NoInternetConnectionException maps to NO_INTERNET, and any other error
                    // becomes the generic ERROR.
                    if (error is NoInternetConnectionException) _errorEvent.postValue(LiveDataEvent(ErrorEvent.NO_INTERNET))
                    else _errorEvent.postValue(LiveDataEvent(ErrorEvent.ERROR))
                }, {
                    // If the user lookup returned no Success result, the filter drops it and
                    // onNext never runs. When the stream then completes, listItems is still null,
                    // so the empty state is shown here.
                    _progressEvent.postValue(LiveDataEvent(ProgressEvent.HIDE))

                    if (_listItems.value == null || _listItems.value!!.isEmpty()) {
                        _emptyStateEvent.postValue(LiveDataEvent(EmptyStateEvent.SHOW))
                    }
                })
        disposables.add(observable)
    }

    fun savePhoto(path: String) {
        L.d("save photo " + path)
        // The photo is saved under the current seminar id rather than userId. A failure is only
        // logged and posts no error event.
        disposables.add(userPhotoRepository.saveUserPhoto(SeminarUtils.seminarId, path)
                .addSchedulers(appExecutors)
                .subscribe({
                    loadPhotos()
                }, { error ->
                    L.e(error)
                }))
    }

    /**
     * SHOW_MENU is used for the signed-in user's own profile, and HIDE_EMPTY_ACTION for anyone
     * else's profile.
     */
    enum class MenuEvent {
        SHOW_MENU,
        HIDE_EMPTY_ACTION
    }

    enum class ProgressEvent {
        SHOW,
        HIDE
    }

    enum class EmptyStateEvent {
        SHOW, HIDE
    }

    enum class ErrorEvent {
        NO_INTERNET,
        ERROR
    }
}
