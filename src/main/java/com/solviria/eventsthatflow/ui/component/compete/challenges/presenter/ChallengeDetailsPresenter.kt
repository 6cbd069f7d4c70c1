/*
 * Drives the challenge details screen from the `challenge` field, which must be assigned before
 * any method here runs. prepareView pushes the image, title, description and info to the view. It
 * then decides from the call-to-action dates whether and how to show the action button, and shows
 * the leaderboard section only when a COMPETE_LEADERBOARD wheel is cached. fetchLeaderboard loads
 * user or team ratings according to the scoreboard type, previews a few of them and keeps the full
 * result for onViewFullLeaderboardClick. Every view call is null-safe, so nothing is drawn while
 * the view is null.
 */
package com.solviria.eventsthatflow.ui.component.compete.challenges.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetTeamsLeaderboardUseCase
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetUsersLeaderboardUseCase
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardType
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.ui.component.compete.challenges.view.ChallengeDetailsView
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.subscribeBy

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

class ChallengeDetailsPresenter(
    view: ChallengeDetailsView
) : BasePresenter<ChallengeDetailsView>(view) {

    companion object {
        /**
         * Caps the preview rows; a result that fills it exactly also reveals the
         * view-full-leaderboard label.
         */
        private var LEADERBOARD_ITEMS_LIMIT = 3
    }

    /**
     * lateinit: reading it in prepareView or any other method before it is assigned throws.
     */
    lateinit var challenge: ScoreboardInfo

    /**
     * Filled by fetchLeaderboard according to the scoreboard type and read by
     * onViewFullLeaderboardClick.
     */
    private var leaderboardTeams: ScoreboardTeams? = null
    private var leaderboardUsers: ScoreboardUsers? = null

    private val teamLeaderboardUseCase by inject<GetTeamsLeaderboardUseCase>()
    private val usersLeaderboardUseCase by inject<GetUsersLeaderboardUseCase>()

    fun prepareView() {
        challenge.apply {
            view?.showChallengeImage(imageUrl)
            view?.showChallengeTitle(name)
            view?.showChallengeDescription(description)
            view?.showChallengeInfo(info)
        }

        prepareActionButtonView()
        isLeaderboardEnabled()
    }

    fun onActionButtonClicked() {
        // The button is only shown from prepareActionButtonView, which returns early when
        // callToAction is null.
        view?.goToScreen(challenge.callToAction!!.url)
    }

    /**
     * Returns nothing; it shows the leaderboard section and asks the view to set it up only when a
     * cached wheel has the COMPETE_LEADERBOARD code, otherwise it hides the section.
     */
    private fun isLeaderboardEnabled() {
        val leaderboardWheel = WheelMemoryCache.wheels
            .firstOrNull { it.code == "COMPETE_LEADERBOARD" }

        if (leaderboardWheel != null) {
            view?.toggleLeaderboardVisibility(true)
            view?.setupLeaderboard()
        } else {
            view?.toggleLeaderboardVisibility(false)
        }
    }

    private fun prepareActionButtonView() {
        // Without a call-to-action no button is shown at all.
        if (challenge.callToAction == null) {
            return
        }

        val timeZone = TimeZone.getDefault()
        challenge.callToAction!!.apply {
            // Convert the UTC times to the local zone and cut them to the start of the local day
            val startDate = startDateTimeUTC
                ?.let {
                    // Truncating in the local zone yields the instant at which the local calendar
                    // day begins; e.g. 23:30 UTC with a +2h offset lands on the next day at 00:00.
                    DateTime(it.millis, DateTimeZone.forTimeZone(timeZone))
                        .withTimeAtStartOfDay()
                }

            val endDate = endDateTimeUTC
                ?.let {
                    DateTime(it.millis, DateTimeZone.forTimeZone(timeZone))
                        .withTimeAtStartOfDay()
                }

            when {
                // Both dates are compared as local-day starts. A start on or after the end shows
                // nothing, inside the range the button is enabled, before the start it is
                // disabled, and past the end nothing is shown. For example, start today and end
                // tomorrow keeps it enabled until tomorrow 00:00.
                startDate != null && endDate != null -> {

                    if (startDate.millis >= endDate.millis) {
                        return
                    } else if (startDate.isBeforeNow && endDate.isAfterNow) {

                        view?.showActionButton(name, true, startDate)
                    } else if (startDate.isAfterNow) {

                        view?.showActionButton(name, false, startDate)
                    }
                }
                // With only a start, the button stays disabled until that local day begins, then
                // stays enabled.
                startDate != null -> {

                    if (startDate.isAfterNow) {
                        view?.showActionButton(name, false, startDate)
                    } else {
                        view?.showActionButton(name, true, startDate)
                    }
                }
                // With only an end, the button is enabled until the end day's local midnight; an
                // end at 18:00 hides it from 00:00 that day. startDate is null here and is passed
                // as such.
                endDate != null && endDate.isAfterNow -> {
                    view?.showActionButton(name, true, startDate)
                }
            }
        }
    }

    fun fetchLeaderboard() {
        when (challenge.scoreboardType) {
            ScoreboardType.USER -> {
                usersLeaderboardUseCase
                    .react(GetUsersLeaderboardUseCase.Params(challenge.id))
                    .doOnSubscribe {
                        view?.showLeaderboardLoading()
                    }
                    .subscribeBy(
                        onNext = {
                            leaderboardUsers = it

                            val takeUserRatings = it.userRatings.take(LEADERBOARD_ITEMS_LIMIT)
                            prepareViewLeaderboardLabel(takeUserRatings.size)
                            view?.showUsersLeaderboard(it.id, takeUserRatings)
                            view?.showLeaderboardLoading(false)
                        },
                        onError = {
                            L.e(it, "Failed to download users leaderboard")
                            view?.showLeaderboardLoading(false)
                        }
                    )
            }
            // Same flow as the user branch, using team ratings.
            ScoreboardType.TEAM -> {
                teamLeaderboardUseCase
                    .react(GetTeamsLeaderboardUseCase.Params(challenge.id))
                    .doOnSubscribe {
                        view?.showLeaderboardLoading()
                    }
                    .subscribeBy(
                        onNext = {
                            leaderboardTeams = it
                            val takeTeamRatings = it.teamRatings.take(LEADERBOARD_ITEMS_LIMIT)
                            prepareViewLeaderboardLabel(takeTeamRatings.size)
                            view?.showTeamsLeaderboard(it.id, it.teamRatings.take(LEADERBOARD_ITEMS_LIMIT))
                            view?.showLeaderboardLoading(false)
                        },
                        onError = {
                            L.d("Failed to download teams leaderboard: ${it.printStackTrace()}")
                            view?.showLeaderboardLoading(false)
                        }
                    )
            }
        }
    }

    /**
     * A fetched users leaderboard takes precedence and returns before teams are checked; with
     * neither fetched, the click does nothing.
     */
    fun onViewFullLeaderboardClick() {
        leaderboardUsers?.let {
            if (it != null) {
                view?.viewFullLeaderboard(challenge.name, it)
            }

            return
        }

        leaderboardTeams?.let {
            if (it != null) {
                view?.viewFullLeaderboard(challenge.name, it)
            }
        }
    }

    private fun prepareViewLeaderboardLabel(leaderboardSize: Int) {
        // For example, 3 rows show the label, while 2 rows hide it because all ratings already fit
        // the preview.
        if (leaderboardSize >= LEADERBOARD_ITEMS_LIMIT) {
            view?.showViewLeaderboardLabel()
        } else {
            view?.showViewLeaderboardLabel(false)
        }
    }
}
