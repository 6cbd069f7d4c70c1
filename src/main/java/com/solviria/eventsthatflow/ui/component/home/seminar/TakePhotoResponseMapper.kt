/*
 * Unwraps an RxPaparazzo Response into its FileData payload as an RxJava Function, dropping the
 * Activity so later steps see only the file data.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.app.Activity

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response

import io.reactivex.functions.Function

internal object TakePhotoResponseMapper : Function<Response<out Activity, FileData>, FileData> {

    override fun apply(it: Response<out Activity, FileData>) = it.data()
}
