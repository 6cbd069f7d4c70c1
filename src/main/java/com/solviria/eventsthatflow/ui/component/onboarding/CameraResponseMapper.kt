/*
 * Maps a camera Response from rx_paparazzo2 to its FileData so the Rx chain can filter and use it.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import androidx.fragment.app.FragmentActivity

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response

import io.reactivex.functions.Function

/**
 * Unwraps the photo that the camera handed back; a cancelled or refused pick has no data and gives
 * a FileData without a file, which CameraResponseFilter then drops.
 */
internal object CameraResponseMapper : Function<Response<FragmentActivity, FileData>, FileData> {

    /**
     * A null data() becomes FileData(null) because an RxJava 2 stream cannot carry null values.
     */
    override fun apply(it: Response<FragmentActivity, FileData>): FileData = it.data() ?: FileData(null)
}
