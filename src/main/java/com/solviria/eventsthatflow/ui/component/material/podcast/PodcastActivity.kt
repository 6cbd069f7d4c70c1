/*
 * Plays one audio track in a full-screen player. The presenter loads the track and calls back with
 * a remote path or a local file. The player is then built once, prepared without playing, and
 * started after a delay or after the disclaimer is accepted. On the first ready-and-playing state
 * it seeks to the start position the presenter supplied. After that, the position is saved as a
 * percentage of the duration on pause, on back and on session pause. Every player state change is
 * copied into a media session and a media-style notification, and a volume bar stays in step with
 * the music stream both ways.
 */
package com.solviria.eventsthatflow.ui.component.material.podcast

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.StateSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.media.session.MediaButtonReceiver

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityPodcastBinding
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.material.podcast.presenter.PodcastPresenter
import com.solviria.eventsthatflow.ui.component.material.podcast.view.PodcastView
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.dip

/**
 * Acts as the view for PodcastPresenter and also as the ExoPlayer listener, so presenter callbacks
 * and player events both land here and share the player fields below.
 */
class PodcastActivity : PopUpActivity(), PodcastView, Player.EventListener {
    companion object {
        /**
         * Zero, used as the default material id, the default progress extra and the lower bound
         * when checking a seek target.
         */
        private const val PLAYER_START: Long = 0L
        /**
         * Intent extra keys, all prefixed with the class path so they cannot clash with extras
         * from other screens.
         */
        private const val EXTRA_MATERIAL_ID = "com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity#material_id"
        private const val EXTRA_M_NOTIFICATION_ID = "com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity#m_notification_id"
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity#title"
        private const val EXTRA_ACTIVITY_ID = "com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity#activity_id"
        private const val EXTRA_PROGRESS = "com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity#progress"
        private const val EXTRA_IS_DEEPLINK = "com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity#is_deeplink"
        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.material.podcast.PodcastActivity#appearance_color"

        /**
         * One fixed id, so each new notify replaces the previous player notification instead of
         * stacking.
         */
        const val AUDIO_PLAYER_NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "media_playback_channel"
        /**
         * Skip distance in milliseconds for rewind and fast-forward from the session, for example
         * 40000 ms rewinds to 25000 ms.
         */
        private const val TIME_SKIP: Int = 15000
        /**
         * Kept in the companion so the system-created MediaReceiver can reach it; it is
         * process-wide, so the most recently created activity's session replaces any earlier one.
         */
        var mediaSession: MediaSessionCompat? = null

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
            // Starts the activity with the same extras that getIntent builds.
            context.startActivity(getIntent(context, materialId, mNotificationId, title, activityId, progress, isDeeplink, appearanceColor))
        }

        /**
         * Nullable arguments are stored as boxed values or null; a null extra reads back later as
         * the default given to the matching get call, such as -1 or 0.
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
        ): Intent =
            Intent(context, PodcastActivity::class.java).apply {
                putExtra(EXTRA_MATERIAL_ID, materialId)
                putExtra(EXTRA_M_NOTIFICATION_ID, mNotificationId)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_ACTIVITY_ID, activityId)
                putExtra(EXTRA_PROGRESS, progress)
                putExtra(EXTRA_IS_DEEPLINK, isDeeplink)
                putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
            }
    }

    /**
     * Created on first use, which happens in onCreate when the podcast is loaded.
     */
    private val presenter: PodcastPresenter by lazy { PodcastPresenter(this) }

    /**
     * Null until initializePlayer runs and again after releasePlayer; every use goes through a
     * safe call, so calls before load or after destroy do nothing.
     */
    var exoPlayer: SimpleExoPlayer? = null
    /**
     * Refreshed from the session on every notification so the media style can link to it.
     */
    var token: MediaSessionCompat.Token? = null
    /**
     * Read once from the title extra; used as the toolbar title and as the notification text,
     * which falls back to a string resource when it is null.
     */
    private val podcastName: String? by lazy { intent.getStringExtra(EXTRA_TITLE) }
    private var audioManager: AudioManager? = null
    /**
     * Media usage with music content, passed to the player together with audio-focus handling.
     */
    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()
    private lateinit var binding: ActivityPodcastBinding
    private var volumeSeekerBar: SeekBar? = null
    private var playerView: PlayerView? = null
    /**
     * Last speed chosen in the speed sheet, applied with pitch left at 1.
     */
    private var startSpeed: Float = 1f
    private var podcastAuthor: String? = null
    /**
     * Stays true until the first seek to the start position, and blocks saveProgress until then,
     * so an early pause cannot overwrite the stored position with 0.
     */
    private var isFirstOpen: Boolean = true
    private var trackDurationInMillis = 0L
    /**
     * Start position from the latest setPodcastPath or setFile call; jumpToProgressPosition
     * multiplies the duration by it as given.
     */
    private var trackStartPosition: Double = 0.0
    /**
     * Last computed position as a percentage from 0 to 100 of the duration.
     */
    private var trackSavePosition: Double = 0.0
    private var notificationManager: NotificationManager? = null
    /**
     * Created in setupView with the supported actions; onPlayerStateChanged mutates its state and
     * rebuilds it for the session and the notification.
     */
    private var stateBuilder: PlaybackStateCompat.Builder? = null

    /**
     * An explicit colour extra wins, then the deeplink colour, then the default materials colour.
     * A passed value of -1, which is opaque white, counts as absent, because -1 is also the
     * default used to check for the extra.
     */
    private val appearanceColor: Int by lazy {
        when {
            intent.getIntExtra(EXTRA_APPEARANCE_COLOR, -1) != -1 -> intent.getIntExtra(EXTRA_APPEARANCE_COLOR, AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor)
            intent.getBooleanExtra(EXTRA_IS_DEEPLINK, false) -> AppearanceHandler.getAppearance("ACTION_VIEW").mainColor
            else -> AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The seek bar must be looked up before initializeVolumeControls, which sets its range and
        // listener.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_podcast)
        volumeSeekerBar = findViewById(R.id.seekBar_audio_volume)
        initializeVolumeControls()
        // A missing material id extra loads id 0, the PLAYER_START default.
        presenter.loadPodcast(intent.getLongExtra(EXTRA_MATERIAL_ID, PLAYER_START))
        setupView()
        binding.appBar.toolbar.setCancelButton(R.string.close) { finish() }
        binding.appBar.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        // Top padding is cleared before the system-window top inset is applied to the app bar.
        binding.appBar.appBar.setPadding(binding.appBar.appBar.paddingLeft, 0, binding.appBar.appBar.paddingRight, binding.appBar.appBar.paddingBottom)
        binding.appBar.appBar.applyOnlyPaddingSystemWindows(top = true)

        // Passes the progress extra, or 0 when absent, on to the presenter.
        presenter.setProgress(intent.getDoubleExtra(EXTRA_PROGRESS, PLAYER_START.toDouble()))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Tinting is done here, after onCreate has inflated the player layout, so every control
        // looked up by id exists.
        updateAppearance(appearanceColor)

        // A missing id extra reads as -1 and is sent as null instead.
        AppAnalytics.get().logEvent(LogEventKey.PODCAST_TRACK_START,
                AppLogParams(
                        podcastId = intent.getLongExtra(EXTRA_MATERIAL_ID, -1L).takeIf { it != -1L },
                        mNotificationId = intent.getLongExtra(EXTRA_M_NOTIFICATION_ID, -1L).takeIf { it != -1L }
                ))

        binding.appBar.toolbar.title = podcastName
    }

    /**
     * Tints the app bar and each player control with one colour; the volume thumb is rebuilt
     * because it needs separate pressed and idle shapes.
     */
    private fun updateAppearance(color: Int) {
        binding.appBar.appBar.setBackgroundColor(color)
        binding.audioPlayer.findViewById<DefaultTimeBar>(R.id.exo_progress).setPlayedColor(color)
        binding.audioPlayer.findViewById<DefaultTimeBar>(R.id.exo_progress).setScrubberColor(color)
        binding.audioPlayer.findViewById<ImageButton>(R.id.exo_rew).imageTintList = ColorStateList.valueOf(color)
        binding.audioPlayer.findViewById<ImageButton>(R.id.exo_pause).imageTintList = ColorStateList.valueOf(color)
        binding.audioPlayer.findViewById<ImageButton>(R.id.exo_play).imageTintList = ColorStateList.valueOf(color)
        binding.audioPlayer.findViewById<ImageButton>(R.id.exo_ffwd).imageTintList = ColorStateList.valueOf(color)
        binding.audioPlayer.findViewById<ImageView>(R.id.iv_low_volume).imageTintList = ColorStateList.valueOf(color)
        binding.audioPlayer.findViewById<SeekBar>(R.id.seekBar_audio_volume).progressDrawable.setTint(color)
        binding.audioPlayer.findViewById<SeekBar>(R.id.seekBar_audio_volume).thumb = makeVolumeBarDrawable()
        binding.audioPlayer.findViewById<ImageView>(R.id.iv_high_volume).imageTintList = ColorStateList.valueOf(color)
        binding.audioPlayer.findViewById<ImageView>(R.id.bnt_speed).imageTintList = ColorStateList.valueOf(color)
        binding.audioPlayer.findViewById<ImageView>(R.id.exo_artwork).clipToOutline = true
    }

    /**
     * Pressed or focused shows the filled shape; any other state shows a 2 dp outline.
     * StateListDrawable uses the first state that matches, so the wildcard entry must be added
     * last.
     */
    private fun makeVolumeBarDrawable(): StateListDrawable {
        val defaultThumbShape = ResourcesCompat.getDrawable(resources, R.drawable.thumb_audio_player_default, null) as GradientDrawable
        defaultThumbShape.setStroke(2.dip, appearanceColor)
        val selectedThumbShape = ResourcesCompat.getDrawable(resources, R.drawable.thumb_audio_player_selected, null) as GradientDrawable
        selectedThumbShape.setColor(appearanceColor)

        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), selectedThumbShape)
            addState(intArrayOf(android.R.attr.state_focused), selectedThumbShape)
            addState(StateSet.WILD_CARD, defaultThumbShape)
        }
    }

    /**
     * Saving here covers leaving the screen by any route, not only the back button.
     */
    override fun onPause() {
        super.onPause()
        saveProgress()
    }

    /**
     * The presenter is stopped before the player is released, and the notification is cancelled
     * after the session is switched off, so nothing re-posts it while the activity is being torn
     * down.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        releasePlayer()
        mediaSession?.isActive = false
        notificationManager?.cancel(AUDIO_PLAYER_NOTIFICATION_ID)
        presenter.clearDownload()
        super.onDestroy()
    }

    override fun onBackPressed() {
        saveProgress()
        super.onBackPressed()
    }

    /**
     * Pauses playback while the disclaimer is shown. Accepting tells the presenter and resumes
     * playback, and going back closes the screen. The click listener runs whatever action the
     * dialog passes it, if any.
     */
    override fun showDisclaimer(webViewString: String?) {
        exoPlayer?.playWhenReady = false
        AppCustomizableDialogFragment().Builder()
                .addBodyMaterialDisclaimer(webViewString, appearanceColor = appearanceColor,
                        acceptAction = {
                            presenter.acceptModalityDisclaimer()
                            exoPlayer?.playWhenReady = true
                        },
                        backAction = {
                            finish()
                        })
                .setMaterialDisclaimerStatus(true)
                .build().apply {
                    setOnItemClickListener {
                        it?.invoke()
                    }
                }
                .show(supportFragmentManager, "podcast_activity_disclaimer")

    }

    /**
     * Posts to the looper of the calling thread; if the player has been released within the
     * second, exoPlayer is null and the post does nothing.
     */
    override fun startPlayer() {
        Handler().postDelayed({
            exoPlayer?.playWhenReady = true
        }, 1000)
    }

    /**
     * Consumes both volume keys. Each handler changes the music stream by one step and moves the
     * bar to match, which also keeps the bar right when the volume is at its limit.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (event?.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                audioManager?.let {
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                    volumeSeekerBar?.progress = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                audioManager?.let {
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                    volumeSeekerBar?.progress = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Does the same as onKeyUp, for the key press.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (event?.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                audioManager?.let {
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                    volumeSeekerBar?.progress = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                audioManager?.let {
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                    volumeSeekerBar?.progress = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Reads only the first format of the first track group. An ID3 TPE1 frame, the lead-performer
     * text frame, sets podcastAuthor.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        val trackGroup = trackGroups.get(0)
        val metadata = trackGroup?.getFormat(0)?.metadata
        if (metadata != null) {
            for (i in 0 until metadata.length()) {
                when (val entry = metadata.get(i)) {
                    is TextInformationFrame -> {
                        when (entry.id) {
                            "TIT2" -> {
                            }
                            "TPE1" -> podcastAuthor = entry.value
                        }
                    }
                }
            }
        }
    }

    /**
     * Ready and playing maps to PLAYING, and ready but not playing maps to PAUSED. Other player
     * states keep whatever state the builder last held, but the session and the notification are
     * still refreshed on every call.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if ((playbackState == Player.STATE_READY) && playWhenReady) {
            exoPlayer?.let {
                stateBuilder?.setState(PlaybackStateCompat.STATE_PLAYING,
                        it.currentPosition,
                        1f)
            }
            // This runs on every ready-and-playing event but only seeks the first time, while
            // isFirstOpen is still true.
            jumpToProgressPosition()
        } else if ((playbackState == Player.STATE_READY)) {
            exoPlayer?.let {
                stateBuilder?.setState(PlaybackStateCompat.STATE_PAUSED,
                        it.currentPosition,
                        1f)
            }
        }
        // The rebuilt state goes to the session first, then into a fresh notification.
        mediaSession?.setPlaybackState(stateBuilder?.build())
        stateBuilder?.let { showNotification(it.build()) }
    }

    /**
     * Remote source; the path is parsed to a Uri and goes down the same route as a local file.
     */
    override fun setPodcastPath(path: String, position: Double) {
        val uri = Uri.parse(path)
        initializePlayer(uri, position)

    }

    /**
     * Local file source, with the same start-position handling as a remote path.
     */
    override fun setFile(file: Uri, position: Double) {
        initializePlayer(file, position)

    }

    /**
     * Shows the shared connection-error alert; retrying runs the presenter's action only if one
     * was given.
     */
    override fun internetError(tryAgainAction: (() -> Unit)?) {
        alertInternetError(tryAgainAction = {
            tryAgainAction?.invoke()
        })
    }

    /**
     * Menu index 0 to 4 maps to 0.5x, 1x, 1.2x, 1.5x and 2x. The tapped view's icon is swapped for
     * the chosen speed and tinted again, because a newly set drawable does not carry the earlier
     * appearance tint.
     */
    fun ibClickedPlaybackSpeed(view: View) {
        AppBottomSheetDialogFragment().Builder()
                .setItems(listOf(
                        AppBottomSheetDialogFragment.Item(getString(R.string._0_5x)),
                        AppBottomSheetDialogFragment.Item(getString(R.string._1x)),
                        AppBottomSheetDialogFragment.Item(getString(R.string._1_2x)),
                        AppBottomSheetDialogFragment.Item(getString(R.string._1_5x)),
                        AppBottomSheetDialogFragment.Item(getString(R.string._2x))
                ))
                .setClickListener {
                    val ivPlaybackSpeed = view as ImageView
                    when (it) {
                        0 -> {
                            startSpeed = 0.5f
                            ivPlaybackSpeed.setImageDrawable(getDrawable(com.solviria.eventsthatflow.R.drawable.selector_audio_player_playback_speed_0_5x))
                        }
                        1 -> {
                            startSpeed = 1f
                            ivPlaybackSpeed.setImageDrawable(getDrawable(com.solviria.eventsthatflow.R.drawable.selector_audio_player_playback_speed_1x))
                        }
                        2 -> {
                            startSpeed = 1.2f
                            ivPlaybackSpeed.setImageDrawable(getDrawable(com.solviria.eventsthatflow.R.drawable.selector_audio_player_playback_speed_1_2x))
                        }
                        3 -> {
                            startSpeed = 1.5f
                            ivPlaybackSpeed.setImageDrawable(getDrawable(com.solviria.eventsthatflow.R.drawable.selector_audio_player_playback_speed_1_5x))
                        }
                        4 -> {
                            startSpeed = 2f
                            ivPlaybackSpeed.setImageDrawable(getDrawable(com.solviria.eventsthatflow.R.drawable.selector_audio_player_playback_speed_2x))
                        }
                    }
                    ivPlaybackSpeed.imageTintList = ColorStateList.valueOf(appearanceColor)
                    // Takes effect only if the player exists; otherwise the speed is only stored
                    // in startSpeed.
                    exoPlayer?.playbackParameters = (PlaybackParameters(startSpeed, 1f))
                }
                .build()
                .show(supportFragmentManager, "menu_podcast_activity_playback_speed")
    }

    /**
     * Must run before the player exists: it sets the view the player attaches to and creates the
     * session and state builder that player events update.
     */
    private fun setupView() {
        playerView = binding.audioPlayer
        playerView?.defaultArtwork = getDrawable(R.drawable.ic_audio_player_default_art)
        // The flags let the session take media buttons and transport controls, which reach
        // MySessionCallback.
        mediaSession = MediaSessionCompat(this, javaClass.simpleName).apply {
            this.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setMediaButtonReceiver(null)
        }

        // These actions are advertised to controllers; they match the overrides in
        // MySessionCallback.
        stateBuilder = PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_FAST_FORWARD or
                        PlaybackStateCompat.ACTION_REWIND or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE)

        mediaSession?.setPlaybackState(stateBuilder?.build())

        mediaSession?.setCallback(MySessionCallback())
        mediaSession?.isActive = true
    }

    /**
     * Stores the start position on every call, but builds and prepares a player only when none
     * exists yet, so a later call does not switch the media.
     */
    private fun initializePlayer(uri: Uri, position: Double) {
        trackStartPosition = position
        if (exoPlayer == null) {
            val trackSelector = DefaultTrackSelector(this)
            val loadControl = DefaultLoadControl()
            exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).build()
            playerView?.player = exoPlayer
            // The second argument lets the player request and give up audio focus itself.
            exoPlayer?.setAudioAttributes(audioAttributes, true)
            val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "My ExoPlayer"))
            val audioSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            exoPlayer?.prepare(audioSource)
            // Prepared but paused; playback starts only through startPlayer, the disclaimer's
            // accept action or a session play command.
            exoPlayer?.playWhenReady = false
            exoPlayer?.addListener(this)
            // Started once, together with the player.
            startService(Intent(baseContext, OnClearFromRecentService::class.java))
        }
    }

    /**
     * Sets the music stream as the one hardware keys control here, and sets the bar's maximum to
     * the stream's maximum index, so bar progress and volume index match one to one.
     */
    private fun initializeVolumeControls() {
        volumeControlStream = AudioManager.STREAM_MUSIC
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.let {
            volumeSeekerBar?.max = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            volumeSeekerBar?.progress = it.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        volumeSeekerBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Also fires when the key handlers move the bar, writing that same volume back
                // with no flags, so no system volume UI is shown.
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }
        })
    }

    /**
     * Stops before releasing, then nulls the field so later safe calls, such as the delayed start,
     * do nothing.
     */
    private fun releasePlayer() {
        // cancelAll removes every notification this app has posted, not only the player's.
        notificationManager?.cancelAll()
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Rebuilds the whole notification from the given state: the icon and label follow PLAYING or
     * not, and the three actions appear in the compact view.
     */
    private fun showNotification(state: PlaybackStateCompat) {

        // Notification channels exist only from API 26.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            createChannel()
        }

        var icon = R.drawable.ic_audio_player_play_notification
        // 0 means the button shows Play, 1 means it shows Pause.
        var playPauseButtonPosition = 0
        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
            icon = R.drawable.ic_audio_player_pause_notification
            playPauseButtonPosition = 1
        }

        // Each action fires a media-button intent for its session action; MediaReceiver passes
        // such intents to the session.
        val playPauseAction = NotificationCompat.Action(
                icon, if (playPauseButtonPosition == 0) "Play" else "Pause",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE))

        val rewindAction = NotificationCompat.Action(
                R.drawable.ic_audio_player_rewind_backward_notification,
                getString(R.string.rewind),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this,
                        PlaybackStateCompat.ACTION_REWIND))

        val fastforwardAction = NotificationCompat.Action(
                R.drawable.ic_audio_player_rewind_forward_notification,
                getString(R.string.forward),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this,
                        PlaybackStateCompat.ACTION_FAST_FORWARD))

        // The session token links the media-style notification to this activity's session.
        token = mediaSession?.sessionToken

        // Create a new Notification
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentText(if (podcastName == null) getString(R.string.notification_text) else podcastName)
                .setContentIntent(PendingIntent.getActivity(this, 0,
                        Intent(this, PodcastActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
                .setSmallIcon(R.drawable.all_cadence_logo_black)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(rewindAction)
                .addAction(playPauseAction)
                .addAction(fastforwardAction)
                .setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token)
                        .setShowActionsInCompactView(0, 1, 2))

        exoPlayer?.metadataComponent

        // The manager is fetched again here so it is set on API levels below 26, where
        // createChannel does not run.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.notify(AUDIO_PLAYER_NOTIFICATION_ID, builder.build())
    }

    /**
     * Called before every notification; recreating a channel with the same id does not add a
     * second one.
     */
    private fun createChannel() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create the NotificationChannel
        val name = "Media playback"
        val description = "Media playback controls"
        // Low importance posts without sound, which suits a notification that is replaced on every
        // state change.
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
        mChannel.description = description
        mChannel.setShowBadge(false)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager?.createNotificationChannel(mChannel)
    }

    /**
     * Maps session commands onto the player; pausing from the session also saves progress.
     */
    inner class MySessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() {
            exoPlayer?.playWhenReady = true
        }

        override fun onPause() {
            exoPlayer?.playWhenReady = false
            saveProgress()
        }

        override fun onStop() {
            exoPlayer?.stop()
        }

        override fun onRewind() {
            // Moves back by TIME_SKIP from the current position; a null player skips the seek
            // entirely.
            exoPlayer?.seekTo(exoPlayer?.currentPosition?.minus(TIME_SKIP) ?: 0L)
        }

        override fun onFastForward() {
            exoPlayer?.seekTo(exoPlayer?.currentPosition?.plus(TIME_SKIP) ?: 0L)
        }

        /**
         * Restarts the track instead of changing tracks.
         */
        override fun onSkipToPrevious() {
            exoPlayer?.seekTo(0)
        }
    }

    /**
     * Stores the position as a percentage: with the player at 30000 ms of a 120000 ms track, it
     * saves 25.0.
     */
    private fun saveProgress() {
        trackDurationInMillis = exoPlayer?.duration ?: 0
        // Nothing is saved until the duration is known and the start position has been applied.
        if (exoPlayer == null || trackDurationInMillis <= 0 || isFirstOpen) return
        exoPlayer?.let {
            trackSavePosition = (it.currentPosition * 100).toDouble().div(trackDurationInMillis)
        }

        // A missing activity id extra is sent as -1.
        presenter.saveTrackPosition(trackSavePosition,
                intent.getLongExtra(EXTRA_ACTIVITY_ID, -1L))
    }

    /**
     * Seeks once to duration times trackStartPosition; a target below 0 or past the end falls back
     * to the start.
     */
    private fun jumpToProgressPosition() {
        if (isFirstOpen) {
            trackDurationInMillis = exoPlayer?.duration ?: 0L
            // With a duration of 200000 ms and a start position of 0.25 the target is 50000 ms; a
            // start position of 25 gives 5000000 ms, which is past the end, so the seek goes to 0.
            val seekPosition = (trackDurationInMillis * trackStartPosition).toLong()

            if (PLAYER_START > seekPosition || trackDurationInMillis < seekPosition) {
                exoPlayer?.seekTo(0)
            } else
                exoPlayer?.seekTo(seekPosition)
            // Cleared after the first seek, which also lets saveProgress start saving.
            isFirstOpen = false
        }

    }

    /**
     * A nested class with no reference to the activity, so the system can create it; it reaches
     * the session only through the companion field, and gets nothing if that field is null.
     */
    class MediaReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            MediaButtonReceiver.handleIntent(mediaSession, intent)
        }
    }
}
