/*
 * Sets up process-wide services when the app starts and offers two reactive streams: app
 * visibility and Firebase online status. onCreate runs a fixed order: dependency injection, the
 * subclass init() hook, Firebase with remote config and Crashlytics, the third-party libraries,
 * the Rx error handler, network monitoring, visibility tracking, a local broadcast receiver, and
 * last the user session if someone is logged in. Visibility events come from a BehaviorSubject
 * handed to BPLifecycleHandler. Online status comes from a Firebase listener that pushes into
 * isOnlineStatus. A network that can resolve the API host also starts the background sync jobs.
 */
package com.solviria.eventsthatflow

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.solviria.eventsthatflow.base.BPLifecycleHandler
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.util.GoogleStaticMaps
import com.solviria.eventsthatflow.di.module.ApiModule
import com.solviria.eventsthatflow.di.module.AppModule
import com.solviria.eventsthatflow.di.module.InteractModule
import com.solviria.eventsthatflow.di.module.RepositoriesModule
import com.solviria.eventsthatflow.di.module.RestServicesModule
import com.solviria.eventsthatflow.di.module.StorageModule
import com.solviria.eventsthatflow.di.module.UserModule
import com.solviria.eventsthatflow.di.module.ViewModelModule
import com.solviria.eventsthatflow.firebase.FirebaseOnlineManager
import com.solviria.eventsthatflow.notification_in_app.NotificationInAppManager
import com.solviria.eventsthatflow.sync_data.SyncDataJobsManager
import com.solviria.eventsthatflow.ui.component.language.LocaleHelper
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.di.OutsideAnalyticsModule
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.intercom.android.sdk.Intercom
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject

import java.util.Locale

import net.danlew.android.joda.JodaTimeAndroid

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import rx_activity_result2.RxActivityResult

abstract class BaseApp : Application(), LifecycleObserver {

    /**
     * Created in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appVisibilityStatePublisher: BehaviorSubject<AppVisibilityStateEvent>
    /**
     * Stays null until onCreate builds the handler; only this class can assign it.
     */
    var lifecycleHandler: BPLifecycleHandler? = null
        private set

    /**
     * Subclass hook that runs right after Koin starts, so it can already resolve injected
     * dependencies.
     */
    abstract fun init()

    /**
     * Emits nothing until the first Firebase connection event; after that each new subscriber gets
     * the latest value at once.
     */
    val isOnlineStatus: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * New subscribers get the last known state straight away, and distinctUntilChanged drops
     * repeats. For example, FOREGROUND, FOREGROUND, BACKGROUND reaches them as FOREGROUND,
     * BACKGROUND. This must not be called before onCreate.
     */
    fun getAppVisibilityStateObservable(): Observable<AppVisibilityStateEvent> =
        appVisibilityStatePublisher
            .distinctUntilChanged()
            .doOnNext { L.d("APP_STATE: App is in ${it.name}") }
            .doOnError { L.d("APP_STATE: Error") }
            .doOnSubscribe { L.d("APP_STATE: Subscribe") }

    override fun attachBaseContext(base: Context?) {
        // Runs before onCreate, so the companion locale is set before any other startup code can
        // read it.
        locale = Locale.getDefault()
        if (base != null) {
            super.attachBaseContext(LocaleHelper.onAttach(base))
        } else {
            super.attachBaseContext(base)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Koin must start first, so that init() and the rest of startup can resolve dependencies
        // from these modules.
        initKoin()
        init()

        initFirebase()

        initIntercom()

        RxPaparazzo.register(this)
        RxActivityResult.register(this)
        JodaTimeAndroid.init(this)

        // Without a handler, RxJava 2 rethrows errors it cannot deliver and crashes the app; here
        // they are only logged.
        RxJavaPlugins.setErrorHandler { throwable -> L.e(throwable) }
        // Static map images default to the screen width in pixels, for example 1080 on a screen
        // 1080 pixels wide.
        GoogleStaticMaps.DEFAULT_SIZE = resources.displayMetrics.widthPixels
        registerNetworkChange()

        // The subject must exist before BPLifecycleHandler is built, because the handler receives
        // it in its constructor.
        appVisibilityStatePublisher = BehaviorSubject.create()

        val lifecycleHandler = BPLifecycleHandler(appVisibilityStatePublisher)
        this.lifecycleHandler = lifecycleHandler

        registerActivityLifecycleCallbacks(lifecycleHandler)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Receives lifecycle callbacks for every activity, alongside lifecycleHandler.
        registerActivityLifecycleCallbacks(NotificationInAppManager)

        // Covers a login that happens after startup, because initFirebase subscribes only if a
        // user is already logged in.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    subscribeFirebaseOnline()
                }
            }, IntentFilter(BROADCAST_FIREBASE_ONLINE))

        if (UserSessionHelper.isUserLogin()) {
            UserSessionHelper.startUserSession()
        }
    }

    /**
     * ProcessLifecycleOwner fires this once every activity has stopped. These two callbacks only
     * log and never write to appVisibilityStatePublisher.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        L.d("APP_LIFE_TAG: App in background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        L.d("APP_LIFE_TAG: App in foreground")
    }

    private fun registerNetworkChange() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // A request with no criteria added, so the callback covers whatever networks the system
        // reports by default.
        val networkRequest = NetworkRequest
            .Builder()
            .build()
        connectivityManager.registerNetworkCallback(
            networkRequest,
            object : ConnectivityManager.NetworkCallback() {
                // Called once for each network that becomes available, not once per transition to
                // online.
                override fun onAvailable(network: Network?) {
                    super.onAvailable(network)
                    try {
                        // Resolving the API host confirms the network can actually reach the backend
                        val address = network?.getByName(Uri.parse(AppBuildConfig.ENDPOINT_API).host)

                        // Only a network that resolves the host marks Firebase online and starts
                        // the three sync jobs; if resolving fails it throws, and the catch below
                        // logs the error.
                        if (address != null) {

                            FirebaseOnlineManager.setOnline()
                            SyncDataJobsManager.startSyncJobForAttendeeSignIn(this@BaseApp)
                            SyncDataJobsManager.startSyncJobForAnalyticsData(this@BaseApp)
                            SyncDataJobsManager.startSyncJobForAssessment(this@BaseApp)
                        }
                    } catch (error: Exception) {
                        L.e("During checking network availability something went wrong.")
                        L.e(error)
                    }
                }
            })
    }

    private fun initFirebase() {
        val options = FirebaseOptions.fromResource(this)
        // fromResource returns null when the app resources hold no Firebase configuration, and
        // then no Firebase service is set up at all.
        if (options != null) {
            FirebaseApp.initializeApp(this, options)
            // Runs after initializeApp, because FirebaseRemoteConfig.getInstance needs the default
            // app.
            initRemoteConfig()
            if (UserSessionHelper.isUserLogin()) {
                subscribeFirebaseOnline()
            }

            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        }
    }

    /**
     * Watches Firebase's special .info/connected path, which reports whether this client is
     * connected to the database server.
     */
    private fun subscribeFirebaseOnline() {
        L.d("firebase_online", "Start to get firebase online")
        FirebaseHelper.database
            .reference
            .child(".info/connected")
            .addValueEventListener(onlineStatusChangeListener)
    }

    private val onlineStatusChangeListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // A missing value counts as offline.
            val isOnline = dataSnapshot.getValue(Boolean::class.java) ?: false
            isOnlineStatus.onNext(isOnline)
            L.d("firebase_online", "Firebase online status: $isOnline")
        }

        // No value is emitted here, so subscribers keep the last status they received.
        override fun onCancelled(error: DatabaseError) {
            L.d("firebase_online", "Failed to get firebase online status")
            L.e(error.message)
        }
    }

    /**
     * The returned Task is not used by initFirebase; the work happens in its listeners.
     */
    private fun initRemoteConfig(): Task<Void> {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(20)
            .build()
        return firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            .addOnCompleteListener {
                L.d("remote_config", "remote config setup")
                // fetchAndActivate starts only after the settings are applied, so the 20-second
                // interval takes effect for it.
                firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener { applyConfig(firebaseRemoteConfig) }
                    .addOnFailureListener { L.d("remote_config", "failure") }
            }
            .addOnFailureListener { L.e(it, "remote_config", "remote_config") }
    }

    private fun applyConfig(remoteConfig: FirebaseRemoteConfig) {
        L.d("remote_config", "successful")
        val test = remoteConfig.getString("test")
        // An empty "test" value ends the method before any other value is read.
        if (test.isEmpty()) {
            L.d("remote_config", "json config is empty")
            return
        }
        L.d("remote_config", "receive remote config: $test")
        L.d("remote_config", "receive remote config cadence: ${remoteConfig.getString("cadence")}")
    }

    private fun initIntercom() {
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")

        // Hides the floating launcher button but still lets in-app messages show.
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
    }

    private fun initKoin() {
        startKoin {
            // At INFO and DEBUG, Koin 2.1 times module loading with a kotlin.time call that the
            // Kotlin runtime in use no longer has, so the logger reports errors only.
            androidLogger(Level.ERROR)
            // Gives module definitions access to the application context.
            androidContext(this@BaseApp)
            modules(
                listOf(
                    AppModule.create(),
                    ApiModule.create(),
                    RestServicesModule.create(),
                    RepositoriesModule.create(),
                    StorageModule.create(),
                    UserModule.create(),
                    InteractModule.create(),
                    OutsideAnalyticsModule.create(),
                    ViewModelModule.create()
                )
            )
        }
    }

    companion object {
        /**
         * Action string matched by the IntentFilter in onCreate; a local broadcast carrying it
         * triggers subscribeFirebaseOnline.
         */
        const val BROADCAST_FIREBASE_ONLINE = "firebase_user_login"

        /**
         * Exposed as a static field for Java callers, and set only in attachBaseContext, so it
         * cannot be read before that call.
         */
        @JvmStatic
        lateinit var locale: Locale
            private set
    }
}
