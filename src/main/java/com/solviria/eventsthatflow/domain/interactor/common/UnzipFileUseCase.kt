/*
 * Extracts a zip archive into a directory and returns that directory. It works in two passes:
 * directory entries first, then file entries. Each entry path is checked to stay inside the target
 * directory before anything is created there. Any exception fails the Single.
 */
package com.solviria.eventsthatflow.domain.interactor.common

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

class UnzipFileUseCase {

    fun react(
        zipFile: File,
        saveDir: File
    ): Single<File> {
        return Single.create<File> { e ->
            try {
                e.onSuccess(unzip(zipFile, saveDir))
            } catch (ex: Exception) {
                e.onError(ex)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @Throws(IOException::class)
    private fun unzip(zipFile: File, saveDir: File): File {
        ZipFile(zipFile).use { zip ->
            zip.entries()
                .asSequence()
                .filter { it.isDirectory }
                .forEach { entry ->
                    val entryDestination = entryFile(saveDir, entry.name)
                    entryDestination.mkdirs()
                }
            // Parent directories are created again here because an archive need not list a
            // directory entry for every file path.
            zip.entries()
                .asSequence()
                .filter { !it.isDirectory }
                .forEach { entry ->
                    val entryDestination = entryFile(saveDir, entry.name)
                    entryDestination.parentFile?.mkdirs()
                    // Existing files at the destination are overwritten. A failure partway through
                    // leaves the entries already written on disk.
                    zip.getInputStream(entry).use { input ->
                        entryDestination.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                }
        }
        return saveDir
    }

    // Rejects entries whose path would resolve outside of the target directory
    @Throws(IOException::class)
    private fun entryFile(saveDir: File, name: String): File {
        val file = File(saveDir, name)
        val dirPath = saveDir.canonicalPath
        val filePath = file.canonicalPath
        // Adding the separator stops a sibling such as /out2 from counting as inside /out. An
        // entry named ../a.txt under /out resolves to /a.txt and is rejected.
        if (filePath != dirPath && !filePath.startsWith(dirPath + File.separator)) {
            throw IOException("Entry is outside of the target dir: $name")
        }
        return file
    }

}
