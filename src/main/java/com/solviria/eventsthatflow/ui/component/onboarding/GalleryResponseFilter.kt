/*
 * An Rx predicate in the gallery avatar chain that drops results with no file.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData

import io.reactivex.functions.Predicate

/**
 * Lets through only a pick from the gallery that holds a file.
 */
internal object GalleryResponseFilter : Predicate<FileData> {

    override fun test(it: FileData) = it.file != null
}
