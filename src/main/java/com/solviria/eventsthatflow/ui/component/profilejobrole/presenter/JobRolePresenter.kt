/*
 * Loads the current user's job role and hands it to a JobRoleView. prepareView compares the stored
 * user profile with the requested profileId and shows the empty state when no profile is stored,
 * the ids differ or no job role id is set. Otherwise it subscribes to the repository's job stream
 * with the app schedulers applied and keeps the subscription in the inherited disposables. The
 * three dependencies are resolved lazily through Koin on first use.
 */
package com.solviria.eventsthatflow.ui.component.profilejobrole.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.JobRepository
import com.solviria.eventsthatflow.ui.component.profilejobrole.view.JobRoleView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class JobRolePresenter(view: JobRoleView) : BasePresenter<JobRoleView>(view) {

    private val appExecutors: AppExecutors by inject()
    private val userProfilePreference: UserProfilePreference by inject()
    private val jobRepository: JobRepository by inject()

    fun prepareView(profileId: Long) {

        val userProfileEntity = userProfilePreference.get()
        // Safe call, so jobRoleId is null when no profile is stored; the first when branch covers
        // that case before jobRoleId is checked.
        val jobRoleId = userProfileEntity?.jobRoleId
        when {
            userProfileEntity == null -> view?.showEmptyState()
            // Only the owner's own profile shows a job role: profileId 5 with a stored userId of 7
            // gives the empty state.
            profileId != userProfileEntity.userId -> view?.showEmptyState()
            jobRoleId == null -> view?.showEmptyState()
            else -> {
                // The subscription is kept in disposables, so it is tracked along with the
                // presenter's other subscriptions.
                disposables += jobRepository.getJob(jobRoleId)
                        .addSchedulers(appExecutors, true)
                        .doOnNext {
                            // Errors are only logged after the spinner is hidden, so a failed load
                            // shows neither a job role nor the empty state.
                            view?.showLoading()
                        }
                        .subscribeBy(
                                onError = {
                                    view?.showLoading(false)
                                    L.e(it, "Failed while loading job role")
                                },
                                onNext = {

                                    view?.showLoading(false)
                                    view?.showJobRole(
                                            jobRole = it.name,
                                            jobDescription = it.description,
                                            jobResponsibilities = it.jobResponsibilities
                                    )
                                }
                        )
            }
        }

    }

}
