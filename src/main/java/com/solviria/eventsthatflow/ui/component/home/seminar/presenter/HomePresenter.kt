/*
 * Drives the seminar home screen by loading the current seminar, home sections, notifications,
 * weather and the current or next session through use cases, and pushing the results into
 * HomeView. The seminar's time state picks the flow. Before the start, a per-second countdown runs
 * and hands over to the session loader once the start passes. During the seminar, weather (for
 * non-virtual seminars) and the session are loaded. The single top widget (ARS, live presentation,
 * ask-question or feed post) is chosen by HomeWidgetPriorityProxy, which calls back into this
 * presenter, while LivePollingArsManager reports ARS changes into the proxy. Most subscriptions
 * are added to the inherited disposables container, so clearing it stops the pending work.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import com.solviria.eventsthatflow.deeplink.ScoreboardScanDeepLink
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetQuickBookUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import com.solviria.eventsthatflow.domain.interactor.GetWeatherDarkSkyUseCase
import com.solviria.eventsthatflow.domain.interactor.RegisterScoreboardScanUseCase
import com.solviria.eventsthatflow.domain.interactor.home.GetHomeLastModifiedUseCase
import com.solviria.eventsthatflow.domain.interactor.home.GetHomeNotificationsUseCase
import com.solviria.eventsthatflow.domain.interactor.home.GetHomeScreenUseCase
import com.solviria.eventsthatflow.domain.interactor.home.notifications.DeleteMessageNotificationUsaCase
import com.solviria.eventsthatflow.domain.interactor.notification.UpdateNotificationsUnreadCountUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.CheckInConfig
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.domain.model.QuickBook
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.WeatherDarkSky
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.UserPhotoRepository
import com.solviria.eventsthatflow.domain.utils.LivePollingArsManager
import com.solviria.eventsthatflow.firebase.EventFeedSync
import com.solviria.eventsthatflow.firebase.LastPost
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.home.HomeUtils
import com.solviria.eventsthatflow.ui.component.home.seminar.interactor.GetHomeNotificationFullUseCase
import com.solviria.eventsthatflow.ui.component.home.seminar.interactor.ReadHomeNotificationUseCase
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SeminarHomeTimerViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SeminarHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SessionHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.WeatherDarkSkyViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.view.HomeView
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZoneText
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.extention.toLocalDateTimeUTC
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import com.solviria.eventsthatflow.utils.sharedpreference.AskQuestionPrefUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

import timber.log.Timber

/**
 * Acts as the listener on both sides of the widget flow: ARS updates go in to
 * HomeWidgetPriorityProxy, and the proxy's PriorityChange callbacks come back here to render
 * whichever widget won.
 */
class HomePresenter(view: HomeView) : BasePresenter<HomeView>(view),
    LivePollingArsManager.ActiveArsUpdateListener,
    HomeWidgetPriorityProxy.PriorityChange {

  /**
   * Collaborators are resolved lazily from Koin through `inject`, so each lookup happens on first
   * use and not when the presenter is constructed.
   */
  private val resProvider by inject<ResProviderImpl>()
  private val seminarUseCase by inject<GetCurrentSeminarUseCase>()
  private val getWeatherDarkSkyUseCase by inject<GetWeatherDarkSkyUseCase>()
  private val getCurrentEventUseCase by inject<GetCurrentSessionUseCase>()
  private val getHomeNotificationsUseCase by inject<GetHomeNotificationsUseCase>()
  private val readHomeNotificationUseCase by inject<ReadHomeNotificationUseCase>()
  private val getNotificationUseCase by inject<GetHomeNotificationFullUseCase>()
  private val getHomeLastModified by inject<GetHomeLastModifiedUseCase>()
  private val context by inject<Context>()
  internal val deepLinkHandler by inject<DeepLinkHandler>()
  private val userPhotoRepository by inject<UserPhotoRepository>()
  private val getHomeScreen by inject<GetHomeScreenUseCase>()
  private val getQuickBookUseCase by inject<GetQuickBookUseCase>()
  private val appExecutors by inject<AppExecutors>()
  private val notificationRepository by inject<NotificationRepository>()
  private val registerScoreboardScanUseCase by inject<RegisterScoreboardScanUseCase>()
  private val eventRepository by inject<EventRepository>()
  private val getSeimnarAttendeeUseCase by inject<GetSeminarAttendeeUseCase>()
  private val deleteMessageNotificationUsaCase by inject<DeleteMessageNotificationUsaCase>()
  private val updateNotificationsUnreadCountUseCase by inject<UpdateNotificationsUnreadCountUseCase>()

  /**
   * Holds the photo-save subscription so its completion action can dispose it; only savePhoto
   * assigns it.
   */
  private var seminarSubscription: Disposable? = null
  /**
   * Keeps the latest notifications subscription so loadNotifications can drop the previous one
   * before subscribing again.
   */
  private var notificationsDisposable: Disposable? = null

  /**
   * Nine pattern letters give the full month name, followed by a two-digit day, a comma with no
   * space, and the year. The DURING branch uppercases the result.
   */
  private val seminarDateFormat by lazy { SimpleDateFormat("MMMMMMMMM dd,yyyy", Locale.getDefault()) }

  /**
   * Home sections reload only when the last-modified source emits a present value; an empty value
   * is ignored. Notifications are loaded right away, independently of that stream.
   */
  fun initialize() {
    disposables += getHomeLastModified.react(Unit)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { lastModified ->
          if (lastModified.orNull() != null) {
            loadHomeSection()
          }
        }, Consumer<Throwable> { L.e(it) })

    loadNotifications()
  }

  /**
   * Shows the header, then branches on the time state. The action-button flags come from the
   * check-in config, the time state plus build flags, and the inverted feed-participation switch.
   */
  private fun prepareHomeForEventData(seminar: Seminar) {
    view?.showSeminarInfo(createSeminarViewModel(seminar))

    val seminarInTimeState = HomeUtils.getSeminarInTimeState(seminar)
    when (seminarInTimeState) {
      HomeUtils.SeminarInTimeState.BEFORE -> initTimer(seminar)
      HomeUtils.SeminarInTimeState.DURING -> {
        val isVirtual = seminar.isVirtual
        // A null isVirtual counts as an in-person seminar, so weather still loads.
        if (isVirtual == null || !isVirtual) loadWeather()
        initSession()
      }
      HomeUtils.SeminarInTimeState.AFTER -> {}
    }
    view?.setupActionButtonAdditionalItems(
        isAppointmentCheckInScannerEnable(seminar.checkInConfig),
        isQuickbookAppointmentEnable(seminarInTimeState),
        isCreateAppointmentEnable(seminarInTimeState),
        !seminar.disableFeedAudienceParticipation)
  }

  /**
   * skipLocal = false lets the use case answer from local data. The admin flag is pushed to the
   * view before the time-state logic runs.
   */
  fun loadSeminarInfo() {
    val params = GetCurrentSeminarUseCase.Params()
    params.skipLocal = false
    disposables += seminarUseCase.react(params)
        .doOnNext { L.d("seminar loaded: ${it.name}") }
        .subscribe(Consumer { seminar ->
          view?.isAdmin(seminar.isCurrentUserAdmin)
          prepareHomeForEventData(seminar)
        }, Consumer<Throwable> { L.e(it) })
  }

  /**
   * BEFORE and AFTER show the venue address and location name, while DURING shows today's date
   * instead.
   */
  private fun createSeminarViewModel(seminar: Seminar): SeminarHomeViewModel {
    // A fixed date string is shown only for non-virtual seminars; otherwise the interval is built
    val dateTimeText = seminar.seminarDateString?.takeIf { it.isNotEmpty() && seminar.isVirtual == false }
        ?: HomeUtils.getSeminarDateTimeIntervalText(resProvider, seminar.startDateTime, seminar.endDateTime,
            appDisplayTimeZoneText ?: seminar.timeZoneAbbr)

    val viewModel = SeminarHomeViewModel(seminar.iPhoneHomeLogoImagePath, dateTimeText, seminar.name)
    when (HomeUtils.getSeminarInTimeState(seminar)) {
      HomeUtils.SeminarInTimeState.BEFORE -> {
        // listOfNotNull drops missing parts. For example, city "Austin", state "TX" and no
        // location give "Austin, TX". Empty strings are not dropped.
        viewModel.address = listOfNotNull(seminar.seminarCity, seminar.seminarState, seminar.location?.country)
            .joinToString(LOCATION_DELIMITER)
        viewModel.location = seminar.location?.name
      }
      HomeUtils.SeminarInTimeState.DURING -> viewModel.date = seminarDateFormat.format(Date()).toUpperCase()
      HomeUtils.SeminarInTimeState.AFTER -> {
        viewModel.address = listOfNotNull(seminar.seminarCity, seminar.seminarState, seminar.location?.country)
            .joinToString(LOCATION_DELIMITER)
        viewModel.location = seminar.location?.name
      }
    }

    return viewModel
  }

  /**
   * The weather tip check runs after every emission, even when no current conditions produced a
   * view model.
   */
  private fun loadWeather() {
    disposables += getWeatherDarkSkyUseCase.react(Unit)
        .map(HomePresenterLoadWeatherMapper)
        .subscribe(Consumer { weatherDarkSkyToDisplay ->
          createSeminarWeatherViewModel(weatherDarkSkyToDisplay)?.let {
            view?.setWeatherDarkSky(it)
          }
          showWeatherTipIfNeeded()
        }, Consumer<Throwable> { L.e(it) })
  }

  /**
   * Returns null when there is no `currently` block, so setWeatherDarkSky is skipped. For example,
   * summary "Partly Cloudy" with temperature 71.6 becomes "partly cloudy 72". A missing
   * temperature shows 0, and a missing summary leaves a leading space.
   */
  private fun createSeminarWeatherViewModel(weatherDarkSky: WeatherDarkSky): WeatherDarkSkyViewModel? {
    return weatherDarkSky.currently?.let {
      val temperature = Math.round(it.temperature ?: DEFAULT_WEATHER_TEMPERATURE)
      val summaryText = "${it.summary?.toLowerCase() ?: EMPTY_STRING} $temperature"

      WeatherDarkSkyViewModel(it.icon, summaryText)
    }
  }

  /**
   * The tip appears only if it was never shown and this is not the first launch; weatherTipShown()
   * records the flag.
   */
  private fun showWeatherTipIfNeeded() {
    if (!AuthUtils.isWeatherTipShown() && !AuthUtils.isFirstLaunch()) {
      view?.showWeatherTip()
    }
  }

  /**
   * The badge scanner needs both a standard check-in and badge scanning.
   */
  private fun isAppointmentCheckInScannerEnable(checkInConfig: CheckInConfig) =
      checkInConfig.isStandard && checkInConfig.isBadgeScan

  private fun isQuickbookAppointmentEnable(seminarTimeState: HomeUtils.SeminarInTimeState): Boolean =
      seminarTimeState == HomeUtils.SeminarInTimeState.DURING &&
          AppBuildConfig.get().ENABLE_QUICKBOOK_APPOINTMENT_CREATION

  private fun isCreateAppointmentEnable(seminarTimeState: HomeUtils.SeminarInTimeState): Boolean =
      seminarTimeState == HomeUtils.SeminarInTimeState.DURING &&
          AppBuildConfig.get().ENABLE_CREATE_APPOINTMENT_MENU

  /**
   * Registers this presenter as the proxy's priority listener and observes new feed posts on the
   * main thread; the post listener only logs.
   */
  fun initThis() {
    HomeWidgetPriorityProxy.setPriorityChangeListener(this)
    disposables += EventFeedSync.newFeedPost
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<LastPost>(newPostListener()), Consumer<Throwable> { L.e(it) })
  }

  private fun newPostListener(): (LastPost) -> Unit = { post ->
    L.d("new feed post from user ${post.userId}")
  }

  /**
   * Reads the attendee from local storage only and invokes the callback on the main thread. Errors
   * are logged and the callback is skipped.
   */
  private fun getUser(userId: Long, function: (SeminarUser) -> Unit) {
    disposables += getSeimnarAttendeeUseCase
        .run(userId, RepositoryStrategy.justLocal)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer { function(it) }, Consumer<Throwable> { L.e(it) })
  }

  /**
   * The proxy decides whether the ARS actually reaches the view through showArs.
   */
  override fun processActiveArs(arsInstance: SeminarARSInstance) {
    HomeWidgetPriorityProxy.showArs(arsInstance)
  }

  /**
   * When ARS ends, its widget is hidden and the session card is refreshed. After the first load,
   * this refresh uses local data.
   */
  override fun noActiveArs() {
    HomeWidgetPriorityProxy.hideArs()
    initSession()
  }

  override fun showArs(ars: SeminarARSInstance) {
    view?.showArs(ars)
  }

  override fun showPresentation(presentation: SeminarPresentationModel) {
    if (AppBuildConfig.get().ENABLE_LIVE_PRESENTATION) view?.showPresentation(presentation)
  }

  override fun showAsk(event: Event, endWidgetShow: Date) {
    view?.showAskQuestion(event, endWidgetShow)
  }

  /**
   * The author is resolved before the post is shown, so a failed lookup means the post widget
   * never appears.
   */
  override fun showPost(post: LastPost, endWidgetShow: Date) {
    getUser(post.userId) { user: SeminarUser ->
      view?.showFeedPost(user, post.categoryId, endWidgetShow)
    }
  }

  override fun hideWidget() {
    view?.hideFirstWidget()
  }

  /**
   * Both branches show the scroll container. An empty section list shows the empty view and clears
   * the list. ARS polling and the presentation widget are set up even when the sections are empty.
   */
  fun loadHomeSection() {
    disposables += getHomeScreen.react(Unit).subscribe(Consumer { homeScreen ->
      view?.showScrollContainer()
      if (homeScreen.homeSections.isEmpty()) {
        view?.hideHomeSection()
        view?.showHomeSectionEmptyView()
        view?.setHomeSectionList(emptyList())
      } else {
        view?.hideHomeSectionEmptyView()
        view?.showHomeSection()
        view?.setHomeSectionList(homeScreen.homeSections)
      }
      // Restarts ARS polling for the current seminar with the ARS data carried by the home screen
      // response.
      LivePollingArsManager.getInstance().initialize(SeminarUtils.getSeminarId(), homeScreen.arc)
      homeScreen.presentations.firstOrNull()?.let {
        HomeWidgetPriorityProxy.showPresentation(it)
      } ?: HomeWidgetPriorityProxy.hidePresentation()
    }, Consumer { e ->
      L.e(e)
      view?.showScrollContainer()
      view?.setHomeSectionList(emptyList())
      view?.hideHomeSection()
      view?.showHomeSectionEmptyView()
      view?.showError(e.toString())
    })
  }

  /**
   * The pair's first value is the unread count and the second is the list. Each emission also
   * re-checks the ask-question data and triggers an unread-count update. Passing true to observeOn
   * delays errors until queued items are delivered.
   */
  fun loadNotifications() {
    // CompositeDisposable.remove also disposes the old subscription, so repeated reloads never
    // leave two streams updating the view.
    if (notificationsDisposable != null) disposables.remove(notificationsDisposable!!)
    notificationsDisposable = getHomeNotificationsUseCase.react()
        .observeOn(AndroidSchedulers.mainThread(), true)
        .subscribe(Consumer { result ->
          var notifications = result.second
          val unread = result.first

          findLivePresentationWidgetNotification(notifications)?.let { notification ->
            processLivePresentationWidgetNotification(notification)
            notifications = notifications - notification
          }

          view?.showNotification()
          view?.setNotification(Pair(notifications, unread))
          checkAskQuestionWidgetData()
          updateUnreadNotificationsCount()
        }, Consumer<Throwable> { e ->
          L.log(e)
          view?.hideNotification()
        }).also { disposables.add(it) }
  }

  /**
   * Fire-and-forget refresh of the unread counter; only errors are observed.
   */
  private fun updateUnreadNotificationsCount() {
    disposables += updateNotificationsUnreadCountUseCase.react()
        .subscribe({ }, { L.e(it) })
  }

  private fun findLivePresentationWidgetNotification(notifications: List<HomeNotification>): HomeNotification? {
    return null
  }

  private fun processLivePresentationWidgetNotification(activeLivePresentationNotification: HomeNotification) =
      readNotification(activeLivePresentationNotification)

  /**
   * -1 is the stored value for "no event", so nothing loads in that case. Otherwise the event is
   * read locally and only logged.
   */
  private fun checkAskQuestionWidgetData() {
    val eventId = AskQuestionPrefUtils.getEventId().takeIf { it != -1L }
    eventId?.let {
      eventRepository.getEvent(it, RepositoryStrategy.justLocal)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ L.d("ask question event loaded") }, { L.e(it) })
    }
  }

  /**
   * Progress is hidden on both outcomes. Success opens the gallery, and failure shows the
   * cannot-load-image message.
   */
  fun savePhoto(path: String) {
    L.d("save photo $path")
    view?.showProgress()
    seminarSubscription = userPhotoRepository.saveUserPhoto(SeminarUtils.getSeminarId(), path)
        .addSchedulers(appExecutors)
        .subscribe(Consumer {
          view?.hideProgress()
          view?.openGallery()
        }, Consumer<Throwable> { error ->
          view?.hideProgress()
          view?.showError(resProvider.res.getString(R.string.cannot_load_image))
          L.e(error)
        }, Action { seminarSubscription?.dispose() }).also { disposables.add(it) }
  }

  fun onSessionClick(id: Long) = view?.goToSession(id)

  /**
   * MESSAGE notifications are deleted by key, and the list is not reloaded afterwards. Other types
   * are marked read and then the list is reloaded so the item disappears.
   */
  private fun readNotification(notification: HomeNotification) {
    if (notification.sourceType == HomeNotification.HomeNotificationSourceType.MESSAGE) {
      disposables.plusAssign(deleteMessageNotificationUsaCase.react(notification.key)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ }, { L.e(it) }))
    } else {
      disposables.plusAssign(readHomeNotificationUseCase.react(notification)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(Consumer {
            L.d("notification with key=[${notification.key}] was marker as read")
            loadNotifications()
          }, HomePresenterReadNotificationFailureHandler(notification)))
    }
  }

  fun notificationClose(notification: HomeNotification) {
    readNotification(notification)
  }

  /**
   * Routes by source type. INBOX marks the item read and resolves its deep link, REQUEST opens the
   * full list, and MESSAGE opens the conversation using the notification key.
   */
  fun notificationSelect(notification: HomeNotification) {
    when (notification.sourceType) {
      HomeNotification.HomeNotificationSourceType.INBOX -> openInboxNotification(notification)
      HomeNotification.HomeNotificationSourceType.REQUEST -> view?.goToAllNotifications()
      HomeNotification.HomeNotificationSourceType.MESSAGE -> openConversationByNotification(notification)
    }
  }

  /**
   * Marks the notification read before fetching the full notification by key; the result is handed
   * to the consumer built around this presenter.
   */
  private fun openInboxNotification(notification: HomeNotification) {
    readNotification(notification)

    val callback: (DeepLink) -> Unit = { executeDeepLink(it) }

    disposables += getNotificationUseCase.react(notification.key)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(HomePresenterOpenInboxNotificationConsumer(HomePresenterOpenInboxNotification(this)), Consumer<Throwable> { L.e(it) })
  }

  private fun openConversationByNotification(notification: HomeNotification) {
    view?.goToConversation(notification.key)
  }

  /**
   * Internal visibility lets helper classes in the same module route deep links through the view.
   */
  internal fun executeDeepLink(deepLink: DeepLink) {
    view?.executeDeeplink(deepLink)
  }

  fun notificationViewAllClick() = view?.goToAllNotifications()


  /**
   * Runs on the IO dispatcher in GlobalScope, so clearing disposables does not cancel it.
   * MODE_PRIVATE overwrites any previous file. The bitmap is recycled after writing, so callers
   * must not use it afterwards.
   */
  fun saveScreenShot(image: Bitmap) {
    GlobalScope.launch(Dispatchers.IO) {
      try {
        val stream = context.openFileOutput(ONBOARDING_GESTURE_BACKGROUND_PATH, Context.MODE_PRIVATE)
        image.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()
        image.recycle()
      } catch (e: Exception) {
        e.printStackTrace()
        L.e("Failed to save screenshot: $Unit")
      }
    }
  }

  /**
   * Progress starts on subscribe. Both outcomes open the booking screen, with a prefilled room
   * location on success and with null on failure.
   */
  fun onQuickBookAppointment() {
    disposables.add(getQuickBookUseCase.react(Unit)
        .doOnSubscribe { view?.showProgress() }
        .subscribe({
          view?.hideProgress()
          view?.goToBookAppointment(createDefLocationRoom(it))
        }, {
          view?.hideProgress()
          view?.goToBookAppointment(null)
          Timber.e(it)
        })
    )
  }


  fun weatherTipShown() {
    AuthUtils.setWeatherTipShown()
  }

  fun manageDeepLink(appLinkData: String, name: String? = null) {
    if (!UserSessionHelper.isUserLogin) {
      UserSessionHelper.endUserSession()
      view?.closeScreen()
      return
    }

    if (appLinkData == context.getString(R.string.deep_link_endpoint) + "://") return
    val uri = Uri.parse(appLinkData)
    if (uri.host == ScoreboardScanDeepLink.CATEGORY) {
      loadScoreboardData(uri)
    } else {
      view?.executeDeeplink(uri, name)
    }
  }

  /**
   * The code is the URI path without its leading slash: "/abc123" becomes "abc123", and a null
   * path becomes an empty string.
   */
  private fun loadScoreboardData(uri: Uri) {
    view?.showProgress()
    disposables += registerScoreboardScanUseCase.react(uri.path?.drop(1) ?: "")
        .subscribe(Consumer {
          view?.hideProgress()
          view?.showDeepLinkInfoDialog(it)
        }, Consumer {
          L.e(it)
          view?.hideProgress()
        })
  }

  /**
   * Returns null unless the start, end and room are all present. The day start is midnight UTC of
   * the start time; for example, a start at 14:30 UTC gives 00:00 UTC of that same day. Missing
   * room details default to an empty name, 0 seats and no AV.
   */
  private fun createDefLocationRoom(it: QuickBook): Location? {
    val from = it.fromDate
    val to = it.toDate
    val room = it.room
    if (from == null || to == null || room == null) return null
    val startOfDay = DateTime(from.time, DateTimeZone.UTC).withTimeAtStartOfDay()
    return Location(
        room.roomId!!,
        startOfDay.millis,
        from.time,
        to.time,
        room.roomNameOnRental ?: "",
        room.numberOfSeats ?: 0,
        room.avAvailable ?: false
    )
  }

  companion object {
    private const val LOCATION_DELIMITER = ", "
    private const val EMPTY_STRING = ""
    private const val DEFAULT_WEATHER_TEMPERATURE = 0f
    /**
     * Stored in the companion and marked volatile, so the first-load flag is shared by every
     * presenter instance in the process. Only the first initSession call overall uses the default
     * strategy.
     */
    @Volatile
    var isFirstScheduleLoad = true
    private const val SESSION_NEXT_UP_TIME_FORMAT = "hh:mm aa"

    /**
     * Public so other code can locate the screenshot written by saveScreenShot.
     */
    const val ONBOARDING_GESTURE_BACKGROUND_PATH = "onboarding_gesture_background.png"
  }

  /**
   * Each second, the current time is paired with the seminar start, and the stream emits the
   * remaining milliseconds. For example, a start 2000 ms away emits 2000, 1000, 0, and at -1000
   * throws TimerEndedException, which ends the stream. That exception loads the session, and any
   * error hides the timer.
   */
  private fun initTimer(seminar: Seminar) {
    view?.hideSession()
    disposables.add(Observable.just(seminar)
        .map { DateTime(it.startDateTime) }
        .map { it.millis }
        // Combines the seminar start time with the current time ticking every second
        .flatMap(Function<Long, Observable<Long>> {
          // Zero initial delay gives the first tick immediately, so the countdown appears without
          // waiting a second.
          Observable.interval(0, 1, TimeUnit.SECONDS).map { System.currentTimeMillis() }
        }, BiFunction<Long, Long, Long> { startSemDate, currentDate ->
          (startSemDate - currentDate).takeIf { it >= 0 } ?: throw TimerEndedException()
        })
        .flatMap(TimerViewModelMapper)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { error ->
          if (error is TimerEndedException) {
            initSession()
          }
        }
        .subscribe(Consumer { viewModel ->
          view?.changeTimerInfo(viewModel)
        }, Consumer { error ->
          L.e(error)
          view?.hideTimer()
        })
    )
  }

  /**
   * Hides the countdown, then shows the current or next event, or hides the session card when the
   * response has no event.
   */
  fun initSession() {
    val strategy = if (isFirstScheduleLoad) {
      isFirstScheduleLoad = false
      RepositoryStrategy()
    } else RepositoryStrategy.justLocal
    view?.hideTimer()
    disposables += getCurrentEventUseCase.react(GetCurrentSessionUseCase.Params(strategy)).subscribe(Consumer { response ->
      response.event?.let {
        view?.showSession(sessionTransform(it, response.isCurrent))
      } ?: view?.hideSession()
    }, Consumer<Throwable> { L.e(it) })
  }

  /**
   * A current session is labelled with its end time and a next session with its start time. For
   * example, an end of 15:05 with zone "EST" gives "<title> 03:05 PM EST". A missing time leaves
   * just the title, and a missing zone leaves a trailing space.
   */
  private fun sessionTransform(event: Event, isCurrent: Boolean): SessionHomeViewModel {
    val res = resProvider.res
    val tz = appDisplayTimeZoneText ?: EMPTY_STRING
    val defText: String
    val title: String

    if (isCurrent) {
      title = res.getString(R.string.session_current_title)
      defText = event.endDateTime?.toLocalDateTimeUTC()?.toString(SESSION_NEXT_UP_TIME_FORMAT)?.let {
        "$title $it $tz"
      } ?: title
    } else {
      title = res.getString(R.string.session_next_title)
      defText = event.startDateTime?.toLocalDateTimeUTC()?.toString(SESSION_NEXT_UP_TIME_FORMAT)?.let {
        "$title $it $tz"
      } ?: title
    }

    // A non-empty location string wins; otherwise the map name is used.
    val location = when {
      !event.location.isNullOrEmpty() -> event.location
      event.map != null -> event.map?.name
      else -> null
    }

    // The view's date is the end time for a current session and the start time for a next one,
    // expressed as UTC wall-clock time.
    val date = if (isCurrent) {
      DateTime(event.endDateTime).withZone(DateTimeZone.UTC).toLocalDateTime().toDate()
    } else {
      DateTime(event.startDateTime).withZone(DateTimeZone.UTC).toLocalDateTime().toDate()
    }

    return SessionHomeViewModel(event.eventId ?: -1L, defText, event.originName ?: "",
        location, "", event.type, date ?: DateTime.now().withTimeAtEndOfDay().toDate())
  }

  /**
   * Serves only as a marker, letting the timer's error handler tell a finished countdown apart
   * from real failures.
   */
  private inner class TimerEndedException : RuntimeException("Seminar timer ended")

  /**
   * Tells the proxy the post was read so it can re-evaluate which widget to show.
   */
  fun postWidgetClick() {
    HomeWidgetPriorityProxy.readPost()
  }

  /**
   * Asks the proxy to re-evaluate priority, which may trigger one of the show callbacks.
   */
  fun notifyFirstWidget() {
    HomeWidgetPriorityProxy.checkPriority()
  }

  fun onSeminarModalityClick(modality: SeminarModality) {
  }

  fun onSeminarModalityOptionsClick(modality: SeminarModality) {
  }

  /**
   * Fetches the current user's attendee record and opens appointment creation with it. On failure
   * it falls back to the booking screen with no preset. Progress is hidden from several terminal
   * hooks, so hideProgress may run more than once.
   */
  fun goToCreateAppointment() {
    val strategy = RepositoryStrategy.Builder().successively().takeFirst().build()
    disposables += getSeimnarAttendeeUseCase.run(AuthUtils.getUserId(), strategy)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showProgress() }
        .doOnTerminate { view?.hideProgress() }
        .doOnComplete { view?.hideProgress() }
        .doOnDispose { view?.hideProgress() }
        .subscribe({
          view?.goToCreateAppointment(it)
        }, {
          view?.goToBookAppointment(null)
          L.e(it)
        })
  }

}
