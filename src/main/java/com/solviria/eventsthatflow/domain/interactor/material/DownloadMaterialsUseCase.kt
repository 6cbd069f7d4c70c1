/*
 * Downloads seminar materials into a local cache folder, checks for them there and deletes them,
 * keeping a per-material "downloaded" flag in the home-section repository in step with the files.
 * Every cached file sits directly under materialsCacheFolderPath, named by createStoredFileName
 * from the open-modality type and id, so existence checks, lookups, downloads and deletes all
 * resolve the same path. A download first loads the material's metadata to get its URL, then
 * streams the file and reports progress. When a progress event shows the full size, the flag is
 * set to true, and deleting a cached file sets it back to false.
 */
package com.solviria.eventsthatflow.domain.interactor.material

import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.repository.DigitalPrintRepository
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.repository.MaterialAttachmentRepository
import com.solviria.eventsthatflow.domain.repository.materials.DownloadMaterialsRepository

import io.reactivex.Observable

import java.io.File

class DownloadMaterialsUseCase(
    private val digitalPrintRepository: DigitalPrintRepository,
    private val downloadMaterialsRepository: DownloadMaterialsRepository,
    private val videoRepository: MaterialAttachmentRepository,
    private val homeSectionDataRepository: HomeSectionRepository,
    private val appExecutors: AppExecutors,
    private val materialsCacheFolderPath: File
) {

    /**
     * Builds the cache file name as a type prefix plus the id, e.g. ("Podcast", 42) gives
     * "Podcast_42". Any unlisted type falls back to "UnknownModality_", so two unlisted types with
     * the same id resolve to the same file.
     */
    private fun createStoredFileName(
        openModalityType: String,
        modalityId: Long
    ): String {
        return when (openModalityType) {
            "InteractiveVideo" -> "InteractiveVideo_" + modalityId
            "RegisteredUrl" -> "RegisteredUrl_" + modalityId
            "Assessment" -> "Assessment_" + modalityId
            "DigitalPrint" -> "DigitalPrint_" + modalityId
            "Podcast" -> "Podcast_" + modalityId
            else -> "UnknownModality_" + modalityId
        }
    }

    fun checkMaterialExists(
        openModalityType: String,
        modalityId: Long
    ): Boolean {
        val storedFileName = createStoredFileName(openModalityType, modalityId)
        return File(materialsCacheFolderPath, storedFileName).exists()
    }

    fun checkMaterialExists(materialFileName: String): Boolean {
        return File(materialsCacheFolderPath, materialFileName).exists()
    }

    fun checkMaterialExists(seminarModality: SeminarModality): Boolean {
        // Both the modality's openModality and modalityEntityId are force-unwrapped, so a null in
        // either (or a null modality) throws instead of returning false.
        return checkMaterialExists(seminarModality.modality?.openModality!!, seminarModality.modalityEntityId!!)
    }

    /**
     * Returns the cached file only if it already exists on disk, otherwise null; it never triggers
     * a download.
     */
    fun getMaterialFromCache(
        openModalityType: String,
        modalityId: Long
    ): File? {
        val storedFileName = createStoredFileName(openModalityType, modalityId)
        return if (checkMaterialExists(storedFileName)) {
            File(materialsCacheFolderPath, storedFileName)
        } else {
            null
        }
    }

    fun downloadMaterial(
            openModalityType: String,
            modalityId: Long
    ): Observable<ProgressIndicator> {
        // Only these three types can be fetched; "RegisteredUrl" and "Assessment" have file names
        // but reach the error branch, as does any other type.
        return when (openModalityType) {
            "InteractiveVideo" -> downloadVideo(modalityId, openModalityType)
            "DigitalPrint" -> downloadDigitalPrint(modalityId, openModalityType)
            "Podcast" -> downloadPodcast(modalityId, openModalityType)
            else -> Observable.error(UnsupportedOpenModalityType(openModalityType, modalityId))
        }
    }

    private fun downloadPodcast(modalityId: Long, openModalityType: String):
            Observable<ProgressIndicator> {
        // switchMap drops an in-flight download if the podcast lookup emits again and starts over
        // with the new URL.
        return videoRepository.getPodcastById(modalityId).switchMap {
            downloadMaterialsRepository.downloadMaterial(
                    it.downloadUrl!!,
                    File(materialsCacheFolderPath, createStoredFileName(openModalityType, modalityId))
            )
        }.doOnNext {
            // Completion is detected by equal byte counts; the status update is fire-and-forget,
            // with its result and errors ignored.
            if (it.downloadedFileSize == it.fullFileSize) {
                updateMaterialDownloadStatus(modalityId, true).subscribe({ }, { })
            }
        }.addSchedulers(appExecutors)
    }

    /**
     * The download flag is cleared before the file is deleted, so it stays false even if delete()
     * then fails. Returns true when no cached file exists.
     */
    fun deleteMaterialFromCache(openModality: String, id: Long): Boolean {
        val storedFileName = createStoredFileName(openModality, id)
        if (checkMaterialExists(storedFileName)) {
            updateMaterialDownloadStatus(id, false).subscribe({ }, { })
            return File(materialsCacheFolderPath, storedFileName).delete()
        }
        return true
    }

    private fun downloadVideo(modalityId: Long, openModalityType: String):
            Observable<ProgressIndicator> {
        // Same flow as downloadPodcast, but the URL comes from the video's path.
        return videoRepository.getVideoById(modalityId, null).switchMap {
            downloadMaterialsRepository.downloadMaterial(
                it.path!!,
                File(materialsCacheFolderPath, createStoredFileName(openModalityType, modalityId))
            )
        }.doOnNext {
            if (it.downloadedFileSize == it.fullFileSize) {
                updateMaterialDownloadStatus(modalityId, true).subscribe({ }, { })
            }
        }.addSchedulers(appExecutors)
    }

    private fun downloadDigitalPrint(modalityId: Long, openModalityType: String):
            Observable<ProgressIndicator> {
        // Same flow as downloadPodcast, using the digital print's path as the download URL.
        return digitalPrintRepository.getDigitalPrint(modalityId, null).switchMap {
            downloadMaterialsRepository.downloadMaterial(
                it.path!!,
                File(materialsCacheFolderPath, createStoredFileName(openModalityType, modalityId))
            )
        }.doOnNext {
            if (it.downloadedFileSize == it.fullFileSize) {
                updateMaterialDownloadStatus(modalityId, true).subscribe({ }, { })
            }
        }.addSchedulers(appExecutors)
    }

    /**
     * The flag is keyed by the modality id passed in, the same id used in the file name.
     */
    private fun updateMaterialDownloadStatus(materialId: Long, newStatus: Boolean): Observable<Boolean> {
        return homeSectionDataRepository
            .updateMaterialDownloadStatus(materialId, newStatus)
            .addSchedulers(appExecutors)
    }

    /**
     * Thrown through Observable.error by downloadMaterial for types it cannot download.
     */
    class UnsupportedOpenModalityType(
        openModality: String,
        modalityId: Long
    ) :
        UnsupportedOperationException("Unsupported open modality type for offline mode " +
                "$openModality (id $modalityId")
}
