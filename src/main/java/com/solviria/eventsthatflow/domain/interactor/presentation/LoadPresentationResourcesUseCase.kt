/*
 * Checks the presentation's resources folder first. If the folder already holds files, the same
 * model is emitted at once. Otherwise the zip is downloaded to a temporary file, unzipped into the
 * folder, and deleted before the model is emitted.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import android.content.Context
import com.solviria.eventsthatflow.domain.interactor.common.DownloadFileUseCase
import com.solviria.eventsthatflow.domain.interactor.common.UnzipFileUseCase
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.ui.component.live_presentation.PresentationUtils
import com.solviria.eventsthatflow.ui.component.live_presentation.provideResourcesFolder

import io.reactivex.Single

/**
 * Makes the slides of a live presentation available on the device: its zip is downloaded once and
 * unpacked into the presentation's folder, where the slide previews and titles are read from.
 */
class LoadPresentationResourcesUseCase(
    private val context: Context,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val unzipFileUseCase: UnzipFileUseCase
) {

    fun react(presentation: SeminarPresentationModel): Single<SeminarPresentationModel> {
        val resourcesFolder = presentation.provideResourcesFolder(context)
        // A missing folder (list() returns null) or an empty one triggers the download, and any
        // single file present counts as loaded.
        if (resourcesFolder.list()?.isNotEmpty() == true) return Single.just(presentation)

        val zipFile = PresentationUtils.providePresentationsTmpZipFile(context)
        // The temporary file's parent directory and name go to the download use case separately,
        // and whatever the download emits is passed to the unzip step.
        return downloadFileUseCase.react(presentation.presentationZipUrl, zipFile.parent!!, zipFile.name)
            .flatMap { unzipFileUseCase.react(it, resourcesFolder) }
            .map {
                // The zip is deleted only after a successful unzip. If the download or unzip
                // fails, the chain errors and this step is skipped.
                zipFile.delete()
                presentation
            }
    }
}
