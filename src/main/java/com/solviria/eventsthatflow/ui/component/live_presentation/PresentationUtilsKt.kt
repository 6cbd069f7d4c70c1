/*
 * Resolves a seminar presentation's folder and the paths inside it from its seminarPresentationID,
 * either under the cache-based root or under a presentations folder the caller passes in.
 */
@file:JvmName("PresentationUtilsKt")

package com.solviria.eventsthatflow.ui.component.live_presentation

import android.content.Context

import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel

import java.io.File

fun SeminarPresentationModel.provideResourcesFolder(context: Context): File {
    // Gives the same path as PresentationUtils.providePresentationFolder for the same id.
    return File(PresentationUtils.providePresentationsRootFolder(context), seminarPresentationID.toString())
}

fun SeminarPresentationModel.provideResourcesFolder(presentationsFolder: File): File {
    return File(presentationsFolder, seminarPresentationID.toString())
}

fun SeminarPresentationModel.providePreviewsResourcesFolder(presentationsFolder: File): File {
    // Example: root /x and id 7 give /x/7/metadata/previews.
    return File("${presentationsFolder.absolutePath}/$seminarPresentationID/${PresentationUtils.PRESENTATION_METADATA_FOLDER_NAME}/${PresentationUtils.PRESENTATION_PREVIEWS_FOLDER_NAME}")
}

fun SeminarPresentationModel.provideTitlesResourcesFolder(presentationsFolder: File): File {
    // Titles share the metadata folder with previews, for example /x/7/metadata/titles.
    return File("${presentationsFolder.absolutePath}/$seminarPresentationID/${PresentationUtils.PRESENTATION_METADATA_FOLDER_NAME}/${PresentationUtils.PRESENTATION_TITLES_FOLDER_NAME}")
}

fun SeminarPresentationModel.provideMetadataConfigFile(presentationsFolder: File): File {
    // The config file is metadata/config.txt inside the presentation's folder.
    return File("${presentationsFolder.absolutePath}/$seminarPresentationID/${PresentationUtils.PRESENTATION_METADATA_FOLDER_NAME}/${PresentationUtils.PRESENTATION_CONFIG_FILE_NAME}")
}
