package com.solviria.eventsthatflow.ui.common.video_compression

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent

/**
 * Drives [VideoCompressionFragment]: a RESAMPLE event with the output settings is held from
 * creation, so the fragment starts compressing as soon as it observes; ABORT follows a cancel.
 */
class VideoCompressionViewModel : BaseViewModel() {

    private val _event = MutableLiveData<LiveDataEvent<Event>>()
    val event: LiveData<LiveDataEvent<Event>> = _event

    init {
        resample(ResampleModel())
    }

    fun resample(resampleModel: ResampleModel) {
        _event.value = LiveDataEvent(Event.RESAMPLE.apply { payload = resampleModel })
    }

    fun abort() {
        _event.value = LiveDataEvent(Event.ABORT)
    }

    /**
     * Each constant is one shared instance, so its payload persists until overwritten.
     */
    enum class Event(var payload: Any? = null) {
        RESAMPLE(),
        ABORT()
    }

    /**
     * Target length of the shorter side, in pixels.
     */
    enum class Resolution(val value: Int) {
        LOW(360),
        MEDIUM(480),
        HIGH(720)
    }

    /**
     * Output bit rate, in bits per second.
     */
    enum class BitRate(val value: Int) {
        LOW(500_000),
        MEDIUM(1_000_000),
        HIGH(2_000_000)
    }

    /**
     * Output frames per second.
     */
    enum class FrameRate(val value: Int) {
        LOW(24),
        HIGH(30)
    }

    /**
     * Seconds between key frames.
     */
    enum class IFrameInterval(val value: Int) {
        SHORT(1),
        LONG(5)
    }
}
