package com.solviria.eventsthatflow.ui.common.video_compression

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent

/**
 * Drives the compression dialog: on start it asks for one resample with the app's output settings
 * (at most 480p, 1 Mbit/s, 30 fps, a key frame every second); abort asks the dialog to stop and
 * close.
 */
class VideoCompressionViewModel : BaseViewModel() {

    /** What the dialog is asked to do; RESAMPLE carries its [ResampleModel] as payload. */
    enum class Event(var payload: Any? = null) {
        RESAMPLE, ABORT
    }

    /** Shorter side of the output, in pixels. */
    enum class Resolution(val value: Int) {
        P360(360), P480(480), P720(720)
    }

    /** Output bit rate, in bits per second. */
    enum class BitRate(val value: Int) {
        LOW(500_000), MEDIUM(1_000_000), HIGH(2_000_000)
    }

    /** Output frames per second. */
    enum class FrameRate(val value: Int) {
        FPS_24(24), FPS_30(30)
    }

    /** Seconds between key frames. */
    enum class IFrameInterval(val value: Int) {
        ONE_SECOND(1), FIVE_SECONDS(5)
    }

    private val _event = MutableLiveData<LiveDataEvent<Event>>()

    val event: LiveData<LiveDataEvent<Event>> = _event

    init {
        _event.value = LiveDataEvent(Event.RESAMPLE.apply {
            payload = ResampleModel(Resolution.P480, BitRate.MEDIUM, FrameRate.FPS_30, IFrameInterval.ONE_SECOND)
        })
    }

    fun abort() {
        _event.value = LiveDataEvent(Event.ABORT)
    }
}
