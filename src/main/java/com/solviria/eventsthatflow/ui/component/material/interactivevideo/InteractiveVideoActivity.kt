/*
 * Plays one interactive video in a pop-up screen. The presenter loads the video and hands back
 * either a remote path or a local file, which builds the single ExoPlayer instance. Playback
 * starts only after the lifecycle, the disclaimer or the presenter sets playWhenReady. While the
 * player is ready and playing, a main-thread Handler loop adds up watched time in the timer
 * fields. On the first ready state the player seeks to the saved start position. On pause or
 * release, the watched seconds and the percent reached go to the presenter once per resume cycle,
 * and the counters are then reset.
 */
package com.solviria.eventsthatflow.ui.component.material.interactivevideo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityInteractiveVideoBinding
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.alertInternetError

/**
 * The activity that allows you to view interactive videos
 */
class InteractiveVideoActivity : PopUpActivity(), InteractiveVideoView, Player.EventListener {

    //region [Delegates]
    private val presenter: InteractiveVideoPresenter by lazy {
        // Built on first use, in onCreate through loadVideo; the video id is -1 when the launching
        // intent has no id extra.
        InteractiveVideoPresenter(
            view = this,
            videoId = intent.getLongExtra(
                EXTRA_INTERACTIVE_VIDEO_ID,
                -1L
            )
        )
    }

    /**
     * The colour is picked in order: an explicit colour extra other than -1 wins, then the
     * deeplink appearance, then the default materials appearance.
     */
    private val appearanceColor: Int by lazy {
        when {
            intent.getIntExtra(
                EXTRA_APPEARANCE_COLOR,
                -1
            ) != -1 ->
                intent.getIntExtra(
                    EXTRA_APPEARANCE_COLOR,
                    AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
                )
            intent.getBooleanExtra(EXTRA_IS_DEEPLINK, false) ->
                AppearanceHandler.getAppearance("ACTION_VIEW").mainColor
            else -> AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
        }
    }

    private lateinit var binding: ActivityInteractiveVideoBinding

    /**
     * Stays null until setupView runs; initializePlayer attaches the player to it only through a
     * safe call.
     */
    private var playerView: PlayerView? = null

    /**
     * The video player
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Audio attributes for the [exoPlayer]
     */
    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.CONTENT_TYPE_MOVIE)
        .build()
    //endregion

    //region [Variables]

    /**
     * This flag is to prevent sending the logs twice.
     * Normally the logs are sent when going to pause but
     * if the app is totally closed the method can be called again
     */
    private var isLogSent: Boolean = false

    //region [Timer]

    private var trackStartPosition: Double = 0.0
    /**
     * Percent of the track reached (0–100), computed in submitLogs and sent alongside
     * trackStartPosition.
     */
    private var trackSavePosition: Double = 0.0

    /**
     * Handler that drives the playback timer
     */
    private var customHandler: android.os.Handler = android.os.Handler()

    /**
     * Timer state: startTime is the uptime when the current span began, timeInMilliseconds is that
     * open span, timeSwapBuff is the sum of closed spans, and updatedTime is their total, which
     * only the runnable refreshes.
     */
    private var startTime = 0L
    private var timeInMilliseconds = 0L
    private var timeSwapBuff = 0L
    private var updatedTime = 0L
    private var trackDurationInMillis: Long = 0
    /**
     * Cleared after the first seek, so later ready states from buffering or seeks never jump
     * again.
     */
    private var isFirstOpen = true
    //endregion

    //endregion

    /********************
     ** START ANDROID LIFE CYCLE **
     * */
    //region [Android lifeCycle]
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_interactive_video,
            null,
            false
        )

        setContentView(binding.root)
        // Read before loadVideo, so a value the presenter later passes to updateStartPosition
        // replaces this one.
        trackStartPosition = intent.getDoubleExtra(EXTRA_PROGRESS, 0.0)
        presenter.loadVideo()
        setupView()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The notification id of -1 (extra absent) is turned into null, so no notification id is
        // logged for ordinary opens.
        AppAnalytics.get().logEvent(
            eventActionKey = LogEventKey.INTERACTIVEVIDEO_OPEN_INTERACTIVEVIDEO,
            eventParams = AppLogParams(
                interactiveVideoId = intent.getLongExtra(
                    EXTRA_INTERACTIVE_VIDEO_ID,
                    PLAYER_START
                ),
                mNotificationId = intent.getLongExtra(
                    EXTRA_M_NOTIFICATION_ID, -1L
                ).takeIf { it != -1L }
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-arms logging so that the next pause sends a fresh report for this viewing session.
        isLogSent = false
        exoPlayer?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        // Logs are taken while the player still holds its position; the pause that follows makes
        // onPlayerStateChanged stop the timer.
        submitLogs()
        exoPlayer?.playWhenReady = false
    }

    override fun onDestroy() {
        // releasePlayer calls submitLogs too, but this does nothing when onPause already sent logs
        // in the same cycle.
        releasePlayer()

        // Tear down the presenter after a short delay
        Handler().postDelayed({
            presenter.onDestroy()
        }, 1000)
        super.onDestroy()
    }

    //endregion
    /********************
     ** END ANDROID LIFE CYCLE **
     * */

    //region [MVP]
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showDisclaimer(webViewString: String) {
        // Playback is held while the disclaimer is shown; back closes the screen, and accept tells
        // the presenter and resumes playback.
        exoPlayer?.playWhenReady = false
        val modalityDisclaimer = AppCustomizableDialogFragment().Builder()
            .addBodyMaterialDisclaimer(
                webViewString = webViewString,
                appearanceColor = appearanceColor,
                backAction = {
                    finish()
                },
                acceptAction = {
                    presenter.acceptModalityDisclaimer()
                    exoPlayer?.playWhenReady = true
                }
            )
            .setMaterialDisclaimerStatus(true)
            .build()

        // The dialog passes the chosen action lambda back here, and it is simply invoked.
        modalityDisclaimer.setOnItemClickListener {
            it?.invoke()
        }

        modalityDisclaimer.show(
            supportFragmentManager,
            "interactive_video_activity_disclaimer"
        )
    }

    /**
     * If the player has not been built when the second elapses, the safe call does nothing.
     */
    override fun startPlayer() {
        Handler().postDelayed({
            exoPlayer?.playWhenReady = true
        }, 1000)
    }

    /**
     * Remote and local sources both go through initializePlayer; once a player exists, a later
     * path or file is ignored.
     */
    override fun setVideoPath(path: String) {
        val uri = Uri.parse(path)
        initializePlayer(uri)
    }

    /**
     * Cancel closes the screen; retry is delegated to whatever action the presenter supplied.
     */
    override fun internetError(tryAgainAction: (() -> Unit)?) {
        alertInternetError(
            cancelAction = { finish() },
            tryAgainAction = { tryAgainAction?.invoke() }
        )
    }

    override fun setFile(file: Uri) {
        initializePlayer(file)
    }

    /**
     * This only affects the seek if it arrives before the first ready state, because
     * jumpToProgressPosition runs once.
     */
    override fun updateStartPosition(startPosition: Double) {
        trackStartPosition = startPosition
    }
    //endregion
    /********************
     ** START PLAYER **
     * */
    //region [Player]
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Buffering while playWhenReady is true matches no branch, so the timer keeps counting
        // through it. The seek below causes another ready state, and startTimer then banks the
        // span so far.
        if (playbackState == Player.STATE_READY && playWhenReady) {
            startTimer()
            jumpToProgressPosition()
        } else if (!playWhenReady) {
            stopTimer()
        } else if (playbackState == Player.STATE_ENDED) {
            // Playback ended
            stopTimer()
        }
    }

    /**
     * This is executed when the video will start or resume.
     * */
    private fun startTimer() {
        // Banks any open span and removes a pending runnable first, so two timer loops never run
        // at once.
        stopTimer()
        startTime = SystemClock.uptimeMillis()
        customHandler.postDelayed(updateTimerThread, 0)
    }

    /**
     * This is executed when the video will stop or finish.
     * */
    private fun stopTimer() {
        // Example: a 4000 ms span moves into timeSwapBuff; because the span is then zeroed, a
        // second stop adds nothing.
        timeSwapBuff += timeInMilliseconds
        // Already accumulated; avoid counting the same span again
        timeInMilliseconds = 0L
        // After this, updatedTime keeps the last value the runnable computed until the loop
        // restarts.
        customHandler.removeCallbacks(updateTimerThread)
    }

    /**
     * This is the function that executes to calculate the time.
     * */
    private val updateTimerThread: Runnable = object : Runnable {
        override fun run() {
            // Example: with 4000 ms banked and 2500 ms in the open span, updatedTime becomes 6500.
            // Reposting with zero delay reruns this on each pass of the main looper.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime
            updatedTime = timeSwapBuff + timeInMilliseconds
            customHandler.postDelayed(this, 0)
        }
    }

    private fun setupView() {
        playerView = binding.videoPlayer
    }

    //region [Initialize Player]
    private fun initializePlayer(uri: Uri) {
        // Guards the player as a single instance per activity until releasePlayer clears it.
        if (exoPlayer == null) {
            exoPlayer = SimpleExoPlayer.Builder(this)
                .setTrackSelector(DefaultTrackSelector(this))
                .setLoadControl(DefaultLoadControl())
                .build()

            playerView?.player = exoPlayer
            // Passing true lets ExoPlayer request and handle audio focus itself.
            exoPlayer?.setAudioAttributes(audioAttributes, true)

            val userAgent = Util.getUserAgent(this, "InteractiveVideoPlayer")
            // A progressive source plays the URI as one plain media file, whether it points to the
            // network or to local storage.
            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    this, userAgent
                )
            ).createMediaSource(uri)

            exoPlayer?.prepare(mediaSource)
            // The player is prepared paused; onResume, startPlayer or the disclaimer's accept
            // action starts it.
            exoPlayer?.playWhenReady = false
            exoPlayer?.addListener(this)
        }
    }
    //endregion

    private fun releasePlayer() {
        // Logs are sent before release, while duration and position can still be read.
        submitLogs()
        exoPlayer?.stop()
        exoPlayer?.release()
        // Nulling the field lets onPause and onResume skip the player and lets a new source build
        // a fresh one.
        exoPlayer = null
    }

    //region [Analytics Methods]
    /**
     * Send the logs about the interactive video
     */
    private fun submitLogs() {
        if (!isLogSent) {
            // The duration is stored in the shared field that jumpToProgressPosition also sets.
            trackDurationInMillis = exoPlayer?.duration ?: 0
            exoPlayer?.let {
                // Example: position 30000 ms of a 120000 ms track gives 25.0; with no player, the
                // previous value is kept.
                trackSavePosition = ((it.currentPosition.toDouble()) * 100 / trackDurationInMillis)
            }
            // The seconds are truncated by integer division, so 6500 ms is reported as 6.
            presenter.saveTrackPosition(
                seconds = updatedTime / 1000,
                progress = trackSavePosition,
                oldProgress = trackStartPosition,
                activityId = intent.getLongExtra(
                    EXTRA_ACTIVITY_ID,
                    -1
                )
            )

            // All counters are zeroed so that time watched after the next resume is counted from
            // scratch.
            isLogSent = true
            startTime = 0L
            timeInMilliseconds = 0L
            timeSwapBuff = 0L
            updatedTime = 0L
        }
    }
    //endregion

    /**
     * Seeks to the saved progress position the first time the video is ready
     */
    @Suppress("SENSELESS_COMPARISON")
    private fun jumpToProgressPosition() {
        // Only jump once, on the first ready state
        if (isFirstOpen) {
            trackDurationInMillis = exoPlayer?.duration ?: 0
            // trackStartPosition is multiplied straight by the duration, so here it is read as a
            // fraction: 0.5 of 120000 ms seeks to 60000.
            val savedTrackPosition =
                (trackDurationInMillis.toDouble() * trackStartPosition).toLong()
            // Any target below zero or past the duration falls back to the start; for example,
            // 40.0 times 120000 ms exceeds the duration and seeks to 0.
            if (0 > (savedTrackPosition) || trackDurationInMillis < (savedTrackPosition)) {
                exoPlayer?.seekTo(0)
            } else {
                exoPlayer?.seekTo(savedTrackPosition)
            }
            isFirstOpen = false
        }
    }
    //endregion
    /********************
     ** END PLAYER **
     * */

    companion object {
        /**
         * These two keys are public, so other code can build or read these extras directly.
         */
        const val EXTRA_INTERACTIVE_VIDEO_ID = "com.solviria.eventsthatflow.INTERACTIVE_VIDEO_ID"
        const val EXTRA_M_NOTIFICATION_ID = "com.solviria.eventsthatflow.EXTRA_M_NOTIFICATION_ID"
        private const val EXTRA_ACTIVITY_ID =
            "com.solviria.eventsthatflow.ui.component.material.interactivevideo.InteractiveVideoActivity#extra_activity_id"
        private const val EXTRA_TITLE =
            "com.solviria.eventsthatflow.ui.component.material.interactivevideo.InteractiveVideoActivity#extra_title"
        private const val EXTRA_PROGRESS =
            "com.solviria.eventsthatflow.ui.component.material.interactivevideo.InteractiveVideoActivity#extra_progress"
        private const val EXTRA_IS_DEEPLINK =
            "com.solviria.eventsthatflow.ui.component.material.interactivevideo.InteractiveVideoActivity#extra_is_deeplink"
        private const val EXTRA_APPEARANCE_COLOR =
            "com.solviria.eventsthatflow.ui.component.material.interactivevideo.InteractiveVideoActivity#appearance_color"

        /**
         * Used as the fallback video id in the open event, where the presenter uses -1 instead.
         */
        private const val PLAYER_START = 0L

        /**
         * Start the activity when known the interactiveVideoId
         * just invoke start them InteractiveVideoActivity.start(this, 18) for example
         *
         * @param context -> [Context]
         * @param materialId -> [Long]
         * @param mNotificationId -> [Long] Can be null
         * @param title -> [String] Can be null
         * @param activityId -> [Long] This is to know in the backend what activity was open
         * @param progress -> [Double] This is the track average time
         */
        fun start(
            context: Context,
            materialId: Long,
            mNotificationId: Long? = null,
            title: String? = null,
            activityId: Long? = null,
            progress: Double? = null,
            isDeeplink: Boolean = false,
            appearanceColor: Int? = null
        ) {
            // Builds the same intent as getIntent and starts it from the given context.
            context.startActivity(
                getIntent(
                    context,
                    materialId,
                    mNotificationId,
                    title,
                    activityId,
                    progress,
                    isDeeplink,
                    appearanceColor
                )
            )
        }

        /**
         * Gets the interactive video Intent
         *
         * @param context -> [Context]
         * @param materialId -> [Long]
         * @param mNotificationId -> [Long] Can be null
         * @param title -> [String] Can be null
         */
        fun getIntent(
            context: Context,
            materialId: Long,
            mNotificationId: Long? = null,
            title: String? = null,
            activityId: Long? = null,
            progress: Double? = null,
            isDeeplink: Boolean = false,
            appearanceColor: Int? = null
        ): Intent {
            // Each value is stored under its key; the activity reads each back with its own
            // default, such as -1 for ids and 0.0 for progress.
            val intent = Intent(context, InteractiveVideoActivity::class.java)
            intent.putExtra(EXTRA_INTERACTIVE_VIDEO_ID, materialId)
            intent.putExtra(EXTRA_M_NOTIFICATION_ID, mNotificationId)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_ACTIVITY_ID, activityId)
            intent.putExtra(EXTRA_PROGRESS, progress)
            intent.putExtra(EXTRA_IS_DEEPLINK, isDeeplink)
            intent.putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
            return intent
        }
    }
}
