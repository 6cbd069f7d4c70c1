/*
 * Prepares a GIF for a chat message. It loads the image as a still bitmap through Glide and
 * compresses it to JPEG. It uploads that preview to Firebase Storage and records the bitmap size
 * and the preview's download URL. A non-empty remote URL is kept as the GIF link; otherwise the
 * local file is uploaded too. The public call returns a Single that runs on the background
 * executor and blocks on the private upload Singles in turn, so the preview upload finishes before
 * any GIF upload starts.
 */
package com.solviria.eventsthatflow.domain.interactor.chat

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.google.firebase.storage.FirebaseStorage
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.conversation.model.Attributes
import com.solviria.eventsthatflow.ui.component.conversation.model.GifSize

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.UUID

class SaveExternalGifToCloudStorageUseCase(
    private val context: Context,
    private val appExecutors: AppExecutors
) {

    companion object {
        /**
         * Quality on Bitmap.compress's 0–100 scale, applied to the JPEG preview only.
         */
        private const val GIF_PREVIEW_QUALITY = 60
        private const val GIF_FORMAT = "gif"
        private const val GIF_PREVIEW_FORMAT = "jpeg"
    }
    // root folder
    private val gifFolderRef = FirebaseStorage
        .getInstance()
        .getReferenceFromUrl("gs://storage-bucket.example").child(GIF_FORMAT)
    // sub folder
    private val gifPreviewFolderRef = gifFolderRef.child("thumbnail-gif")

    fun react(remoteUrl: String?, localUri: Uri): Single<Attributes> {
        // Rejects a missing or empty path right away, before any Single exists, so this case
        // throws to the caller instead of arriving through onError.
        require(!localUri.path.isNullOrEmpty())
        return Single.create<Attributes> { emitter ->
            try {
                val baos = ByteArrayOutputStream()
                // submit().get() blocks until Glide has decoded the bitmap, which is why the whole
                // Single is subscribed on the background executor.
                val bitmap = GlideApp.with(context).asBitmap().load(localUri).submit().get()
                bitmap.compress(Bitmap.CompressFormat.JPEG, GIF_PREVIEW_QUALITY, baos)

                val thumbnailIntegrationKey = UUID.randomUUID().toString()
                // blockingGet waits for the download URL and rethrows any upload failure, which
                // the catch below passes to the emitter.
                val thumbnailUrl = uploadGifPreviewRequest(baos.toByteArray(), thumbnailIntegrationKey).blockingGet().toString()

                val attr = Attributes().apply {
                    gifSize = GifSize(bitmap.width, bitmap.height)
                    gifThumbnailUrl = thumbnailUrl
                }

                if (remoteUrl != null && remoteUrl.isNotEmpty()) {
                    attr.gifUrl = remoteUrl
                    // The same remote URL always hashes to the same key string, so sending one
                    // link twice gives one key and uploads nothing.
                    attr.gifKey = remoteUrl.hashCode().toString()
                } else {
                    val gifIntegrationKey = UUID.randomUUID().toString()
                    // A null stream from the resolver throws here and becomes an error through the
                    // catch.
                    val gifInputStream = context.contentResolver.openInputStream(localUri)!!
                    val gifUrl = uploadGifRequest(gifInputStream, gifIntegrationKey).blockingGet().toString()
                    attr.gifUrl = gifUrl
                    attr.gifKey = gifIntegrationKey
                }

                emitter.onSuccess(attr)
            } catch (ex: Exception) {
                // Every failure in the steps above, including Glide and blocking upload errors,
                // ends the Single here rather than escaping the create block.
                emitter.onError(ex)
            }
        }
            .subscribeOn(Schedulers.from(appExecutors.background))
    }

    private fun uploadGifPreviewRequest(data: ByteArray, thumbnailName: String): Single<Uri> {
        return Single.create<Uri> { emitter ->
            val gifThumbnailRef = gifPreviewFolderRef.child("$thumbnailName.$GIF_PREVIEW_FORMAT")

            gifThumbnailRef
                .putBytes(data)
                .addOnSuccessListener {
                    // If any link in this null-safe chain is null, the elvis branch emits an
                    // error, so the Single does not wait forever.
                    it
                        ?.metadata
                        ?.reference
                        ?.downloadUrl
                        ?.addOnSuccessListener {
                            emitter.onSuccess(it)
                        }
                        ?.addOnFailureListener {
                            emitter.onError(it)
                        }
                        ?: emitter.onError(Exception("Can not upload thumbnail!"))
                }
                .addOnFailureListener {
                    emitter.onError(it)
                }
        }
    }

    /**
     * Works like the preview upload, but it streams the original file into the root folder under a
     * .gif name.
     */
    private fun uploadGifRequest(gifInputStream: InputStream, gifName: String): Single<Uri> {
        return Single.create<Uri> { emitter ->
            val gifThumbnailRef = gifFolderRef.child("$gifName.$GIF_FORMAT")

            gifThumbnailRef
                .putStream(gifInputStream)
                .addOnSuccessListener { taskSnapshot ->
                    taskSnapshot
                        ?.metadata
                        ?.reference
                        ?.downloadUrl
                        ?.addOnSuccessListener {
                            emitter.onSuccess(it)
                        }
                        ?.addOnFailureListener {
                            emitter.onError(it)
                        }
                        ?: emitter.onError(Exception("Can not upload gif!"))
                }
                .addOnFailureListener {
                    emitter.onError(it)
                }
        }
    }

}
