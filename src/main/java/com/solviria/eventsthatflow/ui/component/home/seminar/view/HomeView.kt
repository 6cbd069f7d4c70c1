/*
 * Declares what the seminar home screen must be able to do. It covers navigating to other screens
 * and activities, showing or hiding its sections, widgets, progress, tips and dialogs, and
 * receiving the data models it renders. It extends BaseView, so an implementer also meets that
 * type's contract. The interface holds no state and fixes no call order. Several show and hide
 * methods come in pairs that an implementer keeps consistent for the same element.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.RegisterScoreboardScanResult
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SeminarHomeTimerViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SeminarHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SessionHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.WeatherDarkSkyViewModel

import java.util.Date

interface HomeView : BaseView {
    fun goToCreateAppointment(currentSeminarUser: SeminarUser)
    fun goToSession(id: Long)
    fun hideHomeSection()
    fun hideFirstWidget()
    fun showHomeSectionEmptyView()
    fun hideHomeSectionEmptyView()
    fun closeScreen()
    fun showError(error: String)
    /**
     * The argument is nullable, so an implementation must handle a null timer model; hideTimer is
     * a separate call for removing the timer.
     */
    fun changeTimerInfo(timerInfo: SeminarHomeTimerViewModel?)
    fun hideTimer()
    fun hideSession()
    fun showScrollContainer()
    fun showArs(seminarArsInstance: SeminarARSInstance)
    /**
     * feedCategoryId may be null, while the feed end date is always supplied.
     */
    fun showFeedPost(seminarUser: SeminarUser, feedCategoryId: Long?, seminarFeedEndDate: Date)
    fun showProgress()
    fun hideProgress()

    /**
     * Takes several intents in one call, where openActivity takes a single intent.
     */
    fun openActivities(intents: Array<Intent>)
    fun openActivity(intent: Intent)
    fun setHomeSectionList(homeSectionViewModelList: List<HomeSection>)
    fun showHomeSection()
    /**
     * The pair delivers the notification list together with an Int in one call.
     */
    fun setNotification(newsFeed: Pair<List<HomeNotification>, Int>)

    fun showAskQuestion(event: Event, endDate: Date)
    /**
     * Despite its name this returns nothing; it hands the admin flag to the view.
     */
    fun isAdmin(isAdmin: Boolean)

    /**
     * Four independent flags, one per optional action-button item, passed together so the view can
     * configure them in one step.
     */
    fun setupActionButtonAdditionalItems(
        checkInEnable: Boolean, quickbookEnable: Boolean,
        createAppointmentEnable: Boolean,
        enableAddPost: Boolean
    )
    fun showNotification()
    fun hideNotification()
    fun goToAllNotifications()
    fun setForeground(bitmap: Bitmap)
    fun setBlurBackground(bitmap: Bitmap)
    fun goToBookAppointment(location: Location?)
    fun showSeminarInfo(viewModel: SeminarHomeViewModel)
    fun setWeatherDarkSky(weatherViewModel: WeatherDarkSkyViewModel?)
    fun showWeatherTip()
    fun showSession(sessionInfo: SessionHomeViewModel)
    fun showAddressTip()
    fun showEnterPinCodeActivity(scoreboard: String, modality: SeminarModality)
    fun goToConversation(uuid: String)
    /**
     * Overload for a raw Uri with an optional type string; the other executeDeeplink overload
     * takes a DeepLink.
     */
    fun executeDeeplink(deepLink: Uri, type: String?)
    fun openGallery()
    fun executeDeeplink(deepLink: DeepLink)
    fun goToLivePollingAssessmentActivity(arsInstance: SeminarARSInstance)

    fun showDeepLinkInfoDialog(result: RegisterScoreboardScanResult)
    fun showArsExpiredDialog()
    fun showPresentation(presentation: SeminarPresentationModel)
}
