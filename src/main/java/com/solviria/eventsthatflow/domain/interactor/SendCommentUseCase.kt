/*
 * Sends a feed comment to the remote store, first uploading whatever media a Post carries. The
 * Post overload takes the first matching kind among image, video, external URL, local gif and
 * location. Each kind writes a file into the app cache, uploads it through tmp, collects the
 * emitted strings and hands them to remoteDataStore.sendComment. Cache files are deleted only
 * after their own upload succeeds. Work sits inside deferred or chained Singles, so nothing loads
 * or uploads until the result is subscribed.
 */
package com.solviria.eventsthatflow.domain.interactor

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.api.model.ThreadItemComment
import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedRemoteDataStore
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.Post
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.copyFileInCache
import com.solviria.eventsthatflow.utils.extention.createFileInCache
import com.solviria.eventsthatflow.utils.extention.toBitmap
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import java.io.File

class SendCommentUseCase(
    private val remoteDataStore: SeminarFeedRemoteDataStore,
    private val tmp: AmazonTmpUseCase,
    private val resize: ResizeFeedImage,
    private val context: Context
) {

    /**
     * Forwards directly to the remote store with no upload step.
     */
    fun send(comment: FeedItemComment): Single<ThreadItemComment> {
        return remoteDataStore.sendComment(comment)
    }

    /**
     * Branch order decides the outcome: a Post with both image and video set uploads and sends
     * only the image.
     */
    fun send(comment: Post): Single<ThreadItemComment> {
        // Turns an optional key into a list of zero or one entries, so null becomes an empty
        // attachment list.
        val sendWithOptionalImage: (String?) -> Single<ThreadItemComment> = { imageKey ->
            remoteDataStore.sendComment(comment, imageKey?.let { listOf(it) } ?: emptyList())
        }
        val sendWithAttachments: (List<String>) -> Single<ThreadItemComment> = { filesKeysList ->
            remoteDataStore.sendComment(comment, filesKeysList)
        }

        return when {
            comment.image != null -> {
                // The guard already saw a non-null image, so the empty-string fallback is not
                // reached by this branch.
                uploadImage(comment.image ?: "")
                    .flatMap { imageKey -> sendWithOptionalImage.invoke(imageKey) }
            }

            comment.video != null -> {
                // One list is captured by both later steps, so attachments end up ordered as
                // thumbnail string first, then video string.
                val attachmentsList = mutableListOf<String>()
                attachmentsList.toSingle()
                    .flatMap {
                        // Deferring the creation postpones thumbnail extraction until subscription
                        // instead of running it when send is called.
                        Single.defer {
                            Single.create<File> { emitter ->
                                val bitmap = ThumbnailUtils.createVideoThumbnail(
                                    comment.video, MediaStore.Video.Thumbnails.MINI_KIND)

                                // A null thumbnail ends the whole chain with an error, so neither
                                // the thumbnail nor the video is uploaded.
                                if (bitmap != null) {
                                    val filename = "video_preview.png"
                                    val file = context.createFileInCache(bitmap, filename, Bitmap.CompressFormat.PNG)
                                    emitter.onSuccess(file!!)
                                } else {
                                    emitter.onError(RuntimeException("Cannot create video thumbnail because video is corrupt or the format is not supported"))
                                }
                            }
                        }.flatMap { file ->
                            tmp.uploadImage(file)
                                .map {
                                    // Adds to the captured list and passes that same list on,
                                    // rather than a copy.
                                    attachmentsList.add(it)
                                    attachmentsList
                                }
                                .doOnSuccess {
                                    val fileName = file.absolutePath
                                    // Runs only on upload success; if the upload fails the preview
                                    // file stays in the cache.
                                    file.delete()
                                    L.d("tmp video file file have been deleted. [$fileName]")
                                }
                        }
                    }
                    .flatMap { returnList ->
                        tmp.uploadVideo(File(comment.video)).flatMap {
                            val folder = context.cacheDir
                            // Sweeps the whole cache for compression_video_ files, and only after
                            // the video upload has succeeded.
                            deleteTempFiles(folder)
                            returnList.add(it)
                            sendWithAttachments.invoke(returnList)
                        }
                    }
            }

            // Fetches frame 1 of the remote gif through Glide's blocking get(), which waits on the
            // subscribing thread; Glide does not allow get() on the main thread.
            comment.externalUrl != null -> {
                val attachmentsList = mutableListOf<String>()
                attachmentsList.toSingle()
                    .flatMap {
                        Single.defer {
                            Single.defer {
                                Single.create<File> { emitter ->
                                    val previewBitmap = GlideApp.with(context)
                                        .asGif()
                                        .load(comment.externalUrl)
                                        .frame(1)
                                        .submit()
                                        .get()

                                    L.d("tmp gif preview loaded. [${comment.externalUrl}]")

                                    val file = context.createFileInCache(previewBitmap.toBitmap(), "gif_preview.jpg")
                                    L.d("tmp gif preview file have been created. [${file?.absolutePath}]")
                                    // If the cache file is null, the !! throws inside
                                    // Single.create, and RxJava delivers that throw to subscribers
                                    // as an error.
                                    emitter.onSuccess(file!!)
                                }
                            }
                        }.flatMap { file ->
                            tmp.uploadImage(file)
                                .map {
                                    attachmentsList.add(it)
                                    attachmentsList
                                }
                                .doOnSuccess {
                                    val absolutePath = file.absolutePath
                                    file.delete()
                                    L.d("tmp video file file have been deleted. [$absolutePath]")
                                }
                        }
                    }
                    .flatMap { returnList ->
                        sendWithAttachments(returnList)
                    }
            }

            // The preview string goes into the attachment list, while the gif's own string is
            // stored on the Post in externalURLAWSKey.
            comment.gifLocalUri != null -> {
                val attachmentsList = mutableListOf<String>()
                attachmentsList.toSingle()
                    .flatMap { attachmentsList ->
                        val previewBitmap = GlideApp.with(context)
                            .asBitmap()
                            .load(comment.gifLocalUri)
                            .submit()
                            .get()
                        val file = context.createFileInCache(previewBitmap, "gif_preview.jpg")
                        if (file != null) {
                            // blockingGet waits for the upload inside the flatMap; an upload error
                            // is rethrown and fails the returned Single.
                            attachmentsList.add(tmp.uploadImage(file).blockingGet())
                            file.delete()

                            val gif = context.copyFileInCache(comment.gifLocalUri!!, "gif_tmp.jpg")
                            if (gif != null) {
                                val key = tmp.uploadGif(gif).blockingGet()

                                comment.externalURLAWSKey = key
                                // Clearing the uri means a later send of the same Post no longer
                                // enters this branch.
                                comment.gifLocalUri = null
                                gif.delete()
                                sendWithAttachments(attachmentsList)
                            } else {
                                // gifLocalUri is still set here, because it is cleared only on the
                                // success path.
                                throw RuntimeException("can't load gif by uri=[${comment.gifLocalUri!!}]")
                            }
                        } else {
                            throw RuntimeException("can't load gif preview by uri=[${comment.gifLocalUri}]")
                        }
                    }
            }

            comment.isLocation() -> {
                uploadLocation(comment)
                    .flatMap { imageKey -> sendWithOptionalImage.invoke(imageKey) }
            }

            else -> {
                // No media: the comment is sent with an empty attachment list.
                sendWithOptionalImage.invoke(null)
            }
        }
    }


    /**
     * Walks the directory tree recursively and removes matching files; it returns false in every
     * case and the caller ignores the result.
     */
    private fun deleteTempFiles(file: File): Boolean {
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                if (it.isDirectory) {
                    deleteTempFiles(it)
                } else {
                    // Matches on the full path, so every file under a directory whose name
                    // contains the marker is deleted too.
                    if (it.path.contains("compression_video_")) {
                        it.delete()
                    }
                }
            }
        }
        return false
    }


    /**
     * Center-crops the image at path into a file, uploads it, deletes that file after success and
     * emits the upload's string.
     */
    private fun uploadImage(path: String): Single<String> {
        return Single
            .defer {
                Single.create<File> { emitter ->
                    val result = resize.centerCropBitmap(path)
                    emitter.onSuccess(result)
                }
            }
            .flatMap { file -> tmp.uploadImage(file).doOnSuccess { file.delete() } }
            .doOnSuccess { imageKey -> L.d("Image [$imageKey] have been published to aws.") }
    }


    /**
     * Renders a static map of the Post's coordinates, uploads it as an image and emits the
     * upload's string.
     */
    private fun uploadLocation(comment: Post): Single<String> {
        // For lat 1.5 and lon 2.0 this gives "1.5,2.0", used both as map center and marker
        // position.
        val coordinates = "${comment.lat},${comment.lon}"
        val path =
            "https://maps.googleapis.com/maps/api/staticmap?center=${coordinates}" +
                    "&zoom=14&size=700x350&sensor=false&markers=color:blue%7Clabel:%7C$coordinates" +
                    "&key=${context.getString(R.string.google_maps_key)}"

        // Starting from the Post only anchors the chain; the loading and uploading run at
        // subscription.
        return comment.toSingle()
            .flatMap {
                Single.defer {
                    Single.create<File> { emitter ->
                        val previewBitmap = GlideApp.with(context)
                            .asBitmap()
                            .load(path)
                            .submit()
                            .get()
                        L.d("tmp location bitmap have been loaded. [$coordinates]")

                        val file = context.createFileInCache(previewBitmap, "location.jpg")
                        L.d("tmp location file have been created. [${file?.absolutePath}")
                        // A null cache file makes the !! throw, which Single.create passes on as
                        // an error.
                        emitter.onSuccess(file!!)
                    }
                }
            }
            .flatMap { file ->
                tmp.uploadImage(file)
                    .doOnSuccess {
                        val absolutePath = file.absolutePath
                        file.delete()
                        L.d("tmp location file have been deleted. [$absolutePath]")
                    }
            }
            .map { it }
    }

}
