/*
 * Switches the app locale and, only when the stored language actually changes, empties the PDF
 * cache folder on an IO thread.
 */
package com.solviria.eventsthatflow.domain.interactor

import android.content.Context

import com.solviria.eventsthatflow.ui.component.language.LocaleHelper
import com.solviria.eventsthatflow.utils.extention.clearDirectory

import io.reactivex.rxkotlin.toMaybe
import io.reactivex.schedulers.Schedulers

import java.io.File

class SetLanguageUseCase(
        private val context: Context,
        private val pdfCashFolder: File
) {

    fun changeTo(languageCode: String, notify: Boolean = false) {

        val previous = LocaleHelper.getLanguage(context)
        LocaleHelper.setLocale(context, languageCode, notify)
        // Comparing with the language read before setLocale skips the wipe when the requested code
        // was already active; the subscription is not kept, so changeTo returns before clearing
        // ends.
        if (LocaleHelper.getLanguage(context) == previous) return


        // Clears the PDF cache folder in the background when the language has changed
        pdfCashFolder.toMaybe()
                .doAfterSuccess {
                    it.clearDirectory()
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

}
