/*
 * Names and builds the cache-directory paths that hold live presentations, their metadata and a
 * temporary zip.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation

import android.content.Context

import java.io.File

object PresentationUtils {

    const val PRESENTATION_ROOT_FOLDER_NAME = "LivePresentations"
    const val PRESENTATION_TMP_ZIP_NAME = "presentation_tmp_zip"
    const val PRESENTATION_METADATA_FOLDER_NAME = "metadata"
    const val PRESENTATION_PREVIEWS_FOLDER_NAME = "previews"
    const val PRESENTATION_TITLES_FOLDER_NAME = "titles"
    const val PRESENTATION_CONFIG_FILE_NAME = "config.txt"

    fun providePresentationsRootFolder(context: Context): File {
        // Placed under cacheDir, so the system may delete these files when storage runs low.
        return File(context.cacheDir, PRESENTATION_ROOT_FOLDER_NAME)
    }

    fun providePresentationsTmpZipFile(context: Context): File {
        // The temporary zip sits directly in the root folder, next to the folders named by id.
        return File(providePresentationsRootFolder(context).absolutePath, PRESENTATION_TMP_ZIP_NAME)
    }

    fun providePresentationFolder(context: Context, presentationId: Long): File {
        // Example: id 42 gives cacheDir/LivePresentations/42.
        return File(providePresentationsRootFolder(context), presentationId.toString())
    }
}
