/*
 * Prepares a feed thread request by uploading the local media it refers to and then saving it. The
 * uploaded keys replace the local paths or URIs in the same args object. send picks a branch by
 * attachment type. Images are cropped and uploaded one at a time, a location becomes an uploaded
 * static map image, a GIF yields an uploaded preview and, when local, the GIF file itself, and a
 * video yields an uploaded thumbnail and the video file. Each helper writes a cache file, uploads
 * it through tmp and deletes the file once the upload succeeds.
 */
package com.solviria.eventsthatflow.domain.interactor

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.intermediate.SaveSuccessLongModelApi
import com.solviria.eventsthatflow.data.api.request.SaveSeminarActivityFeedThreadV2Args
import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedRemoteDataStore
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.copyFileInCache
import com.solviria.eventsthatflow.utils.extention.createFileInCache
import com.solviria.eventsthatflow.utils.extention.replaceTo
import com.solviria.eventsthatflow.utils.extention.toBitmap
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import java.io.File

/**
 * tmp turns a file into a key, resize turns a local image path into a cropped file, and context
 * supplies the cache directory, Glide loading and the maps key string.
 */
class SendThreadUseCase(private val tmp: AmazonTmpUseCase,
                        private val resize: ResizeFeedImage,
                        private val remoteDataStore: SeminarFeedRemoteDataStore,
                        private val context: Context) {


    /**
     * The attachment type is matched as an exact, case-sensitive string, so null or any unknown
     * value takes the else branch. That branch clears every attachment field and saves only the
     * text fields.
     */
    fun send(json: SaveSeminarActivityFeedThreadV2Args): Single<ApiResult<SaveSuccessLongModelApi>> {
        // json.toSingle() emits json itself, so model in each branch is the same object, and the
        // clearing writes on json are seen by the helpers.
        return json.toSingle()
                .flatMap { model ->
                    when (model.activityFeedAttachmentType) {
                        "Image" -> uploadImages(model)
                        "Location" -> {
                            json.externalUrl = null
                            uploadLocation(model)
                        }
                        "Gif" -> {
                            json.latitude = null
                            json.longitude = null
                            json.videoFileAwsKey = null
                            json.videoPreviewImageFileAwsKey = null
                            uploadGifData(model)
                        }
                        "Video" -> {
                            json.latitude = null
                            json.longitude = null
                            uploadVideoPreview(model)
                        }
                        else -> {
                            json.externalUrl = null
                            json.latitude = null
                            json.longitude = null
                            json.attachmentsAwsKeys = null
                            json.videoFileAwsKey = null
                            json.videoPreviewImageFileAwsKey = null
                            model.toSingle()
                        }
                    }

                }
                .flatMap { model -> remoteDataStore.saveSeminarActivityFeedThreadV2(json) }

    }

    /**
     * Single.concat subscribes to one upload at a time in list order, so toList returns keys in
     * the same positions as the input paths.
     */
    private fun uploadImages(model: SaveSeminarActivityFeedThreadV2Args): Single<SaveSeminarActivityFeedThreadV2Args> {
        return model.toSingle()
                .flatMap { model ->
                    Single.concat(
                            model.attachmentsAwsKeys?.map { key ->
                                if (key.startsWith("http")) {
                                    Single.just(key)
                                } else Single.defer {
                                    Single.create<File> {
                                        it.onSuccess(resize.centerCropBitmap(key))
                                    }
                                }.flatMap { file ->
                                    tmp.uploadImage(file).doOnSuccess { file.delete() }
                                }.doOnSuccess { source ->
                                    model.attachmentsAwsKeys?.replaceTo(key, source)
                                    L.d("Image [$source] have been published to aws.")
                                }
                            })
                            .toList()
                }
                .map { source ->
                    model.attachmentsAwsKeys = source
                    model
                }
    }

    /**
     * Loads the GIF at externalUrl through Glide, turns it into a bitmap and writes it as a JPEG
     * in the cache. It then uploads that file and makes its key the only attachment key.
     */
    private fun uploadGifPreview(model: SaveSeminarActivityFeedThreadV2Args): Single<SaveSeminarActivityFeedThreadV2Args> {
        return model.toSingle()
                .flatMap {
                    Single.defer {
                        Single.create<File> {
                            val bitmap = try {
                                GlideApp.with(context).asGif()
                                        .load(model.externalUrl)
                                        .frame(1)
                                        .submit()
                                        .get()
                            } catch (ex: Exception) {
                                // The load failure is reported to Crashlytics and rethrown.
                                // Single.create turns the thrown exception into an error for the
                                // subscriber.
                                FirebaseCrashlytics.getInstance().recordException(ex)
                                throw RuntimeException("can't load gif preview by url=[${model.externalUrl}]");
                            }
                            L.d("tmp gif preview loaded. [${model.externalUrl}]")
                            val createFileInCache = context.createFileInCache(bitmap.toBitmap(), "gif_preview.jpg")
                            L.d("tmp gif preview file have been created. [${createFileInCache?.absolutePath}]")
                            // A null file from createFileInCache fails here with a
                            // NullPointerException, which also reaches the subscriber as an error.
                            it.onSuccess(createFileInCache!!)
                        }
                    }
                }
                .flatMap { file ->
                    tmp.uploadImage(file)
                            .doOnSuccess { key ->
                                val path = file.absolutePath
                                file.delete()
                                L.d("tmp gif preview file have been deleted. [$path]")
                            }
                }
                .map { key ->
                    model.attachmentsAwsKeys = mutableListOf(key)
                    model
                }

    }

    /**
     * Glide's get() and blockingGet both block, so this Single must be subscribed off the main
     * thread. Any exception in either branch is passed to onError.
     */
    private fun uploadGifData(model: SaveSeminarActivityFeedThreadV2Args): Single<SaveSeminarActivityFeedThreadV2Args> {
        return Single.create<SaveSeminarActivityFeedThreadV2Args> {
            try {
                // A null or empty externalUrl means the GIF is a local file. That path uploads
                // both a preview and the GIF, while the URL path uploads only the preview and
                // keeps externalUrl.
                if (model.externalUrl.isNullOrEmpty()) { // its local gif file
                    // first save gif preview
                    val localGifRes = GlideApp.with(context).asBitmap()
                            .load(model.localGifFileUri)
                            .submit()
                            .get()

                    val gifPreviewFile = context.createFileInCache(localGifRes, "gif_preview.jpg")
                            ?: throw RuntimeException("can't load gif preview by uri=[${model.localGifFileUri}]");

                    // The preview key becomes the only attachment key before the GIF itself is
                    // uploaded. If the GIF step then fails, the error still ends the Single.
                    val gifPreviewKey = tmp.uploadImage(gifPreviewFile!!).blockingGet()
                    model.attachmentsAwsKeys = mutableListOf(gifPreviewKey)
                    gifPreviewFile.delete()

                    // now save gif
                    val gifUri = model.localGifFileUri!!
                    val gifFile = context.copyFileInCache(gifUri, "gif_tmp.jpg")
                            ?: throw RuntimeException("can't load gif by uri=[${gifUri}]");

                    val gifKey = tmp.uploadGif(gifFile!!).blockingGet()
                    // The GIF's key goes to externalURLAWSKey. Clearing localGifFileUri afterwards
                    // means the request no longer carries the device URI.
                    model.externalURLAWSKey = gifKey
                    model.localGifFileUri = null
                    gifFile.delete()
                    it.onSuccess(model)
                } else { // no its valid externalUrl
                    // first save gif preview
                    val previewData = GlideApp.with(context).asBitmap()
                            .load(model.externalUrl)
                            .submit()
                            .get()

                    val gifPreviewFile = context.createFileInCache(previewData, "gif_preview.jpg")
                            ?: throw RuntimeException("can't load gif preview by url=[${model.externalUrl}]");

                    val gifPreviewKey = tmp.uploadImage(gifPreviewFile!!).blockingGet()
                    model.attachmentsAwsKeys = mutableListOf(gifPreviewKey)
                    gifPreviewFile.delete()

                    // we do not need more than preview and url
                    it.onSuccess(model)
                }
            } catch (ex: Exception) {
                // Catching here also covers blockingGet failures, which rethrow upload errors as
                // exceptions.
                it.onError(ex)
            }
        }
    }
    private fun uploadLocation(model: SaveSeminarActivityFeedThreadV2Args): Single<SaveSeminarActivityFeedThreadV2Args> {
        // For latitude 52.1 and longitude 4.3, point is "52.1,4.3". Null coordinates produce
        // "null,null".
        val point = "${model.latitude}" + ",${model.longitude}"
        // The URL is built when the method is called, before subscription. The endpoint can be
        // overridden by the app.endpoint.staticmaps system property, and %7C is the URL-encoded
        // "|" separator in the markers value.
        val url = System.getProperty("app.endpoint.staticmaps", "https://maps.googleapis.com/maps/api/staticmap") + "?center=" +
                point +
                "&zoom=14&size=700x350&sensor=false&markers=color:blue%7Clabel:%7C" + point + "&key=${context.getString(R.string.google_maps_key)}"

        return model.toSingle()
                .flatMap {
                    Single.defer {
                        Single.create<File> {
                            val bitmap = GlideApp.with(context).asBitmap()
                                    .load(url)
                                    .submit()
                                    .get()
                            L.d("tmp location bitmap have been loaded. [$point]")
                            val file = context.createFileInCache(bitmap, "location.jpg")
                            L.d("tmp location file have been created. [${file?.absolutePath}")
                            // The map image loads on the subscribing thread because get() blocks.
                            // A null cache file throws here and ends the Single with an error.
                            it.onSuccess(file!!)
                        }
                    }
                }
                .flatMap { file ->
                    tmp.uploadImage(file)
                            .doOnSuccess { key ->
                                val path = file.absolutePath
                                file.delete()
                                L.d("tmp location file have been deleted. [$path]")
                            }
                }
                .map { key ->
                    model.attachmentsAwsKeys = mutableListOf(key)
                    model
                }

    }

    /**
     * Before upload, videoFileAwsKey holds a local file path. A value starting with "http" means
     * it was already uploaded, so nothing is done.
     */
    private fun uploadVideoPreview(model: SaveSeminarActivityFeedThreadV2Args): Single<SaveSeminarActivityFeedThreadV2Args> {
        return if (model.videoFileAwsKey?.startsWith("http") == true) {
            model.toSingle()
        } else
            model.toSingle()
                    .flatMap {
                        Single.defer {
                            Single.create<File> {
                                // The thumbnail is read from the local path, so this step must run
                                // before the path is replaced by the key further down.
                                val bitmap = ThumbnailUtils.createVideoThumbnail(model.videoFileAwsKey, MediaStore.Video.Thumbnails.MINI_KIND);

                                if (bitmap == null) {
                                    // A null thumbnail ends the chain with an error, and the video
                                    // file is then not uploaded.
                                    it.onError(RuntimeException("Cannot create video thumbnail because video is corrupt or the format is not supported"))
                                } else {
                                    val file = context.createFileInCache(bitmap, "video_preview.png", Bitmap.CompressFormat.PNG)
                                    it.onSuccess(file!!)
                                }
                            }
                        }.flatMap { file ->
                            tmp.uploadImage(file)
                                    .map { key ->
                                        model.videoPreviewImageFileAwsKey = key
                                        model
                                    }
                                    .doOnSuccess { key ->
                                        val path = file.absolutePath
                                        // The preview file is deleted only after a successful
                                        // upload. On failure it stays in the cache.
                                        file.delete()
                                        L.d("tmp video file file have been deleted. [$path]")
                                    }
                        }

                    }
                    .flatMap {
                        // The video upload still reads the local path because the key is assigned
                        // only inside the map that follows.
                        tmp.uploadVideo(File(model.videoFileAwsKey))
                                .map { key ->
                                    deleteTempFiles(context.cacheDir)
                                    model.videoFileAwsKey = key
                                    model
                                }
                    }
    }

    // Recursively removes leftover compressed video files.
    private fun deleteTempFiles(file: File): Boolean {
        // Walks the cache tree depth first and deletes every file whose full path contains
        // "compression_video_", keeping all directories. It returns false in every case.
        if (file.isDirectory) {
            val files = file.listFiles()
            // listFiles returns null when the directory cannot be read, and that directory is then
            // skipped.
            if (files != null) {
                for (child in files) {
                    if (child.isDirectory) {
                        deleteTempFiles(child)
                    } else {
                        if (child.path.contains("compression_video_")) {
                            child.delete()
                        }
                    }
                }
            }
        }
        return false
    }

}
