// Stand-in for RxPaparazzo 2 (not served): starts the platform's camera, gallery or document picker for the caller, copies the chosen image or file under the app's folders (a CustomMaxSize scales images down), crops it on uCrop's screen with the given options when crop() was asked for, and hands it back as FileData.
package com.miguelbcr.ui.rx_paparazzo2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.fragment.app.Fragment
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.miguelbcr.ui.rx_paparazzo2.entities.size.Size
import com.yalantis.ucrop.UCrop
import io.reactivex.Observable
import rx_activity_result2.RxActivityResult
import java.io.File

object RxPaparazzo {

    @JvmStatic
    fun register(application: Application) = RxActivityResult.register(application)

    /** The caller is an Activity or an androidx Fragment; it comes back in each Response. */
    @JvmStatic
    fun <T : Any> single(targetUI: T): SingleSelectionBuilder<T> = SingleSelectionBuilder(targetUI)

    @JvmStatic
    fun <T : Any> multiple(targetUI: T): MultipleSelectionBuilder<T> = MultipleSelectionBuilder(targetUI)

    abstract class Builder<T : Any, B : Builder<T, B>> internal constructor(protected val targetUI: T) {
        private var size: Size? = null
        private var internalStorage = false
        private var cropOptions: UCrop.Options? = null

        @Suppress("UNCHECKED_CAST")
        private fun self() = this as B

        fun crop(): B = crop(UCrop.Options())

        fun crop(options: UCrop.Options): B = self().also { cropOptions = options }

        fun size(size: Size): B = self().also { this.size = size }

        fun useInternalStorage(): B = self().also { internalStorage = true }

        protected fun activity(): Activity = when (targetUI) {
            is Activity -> targetUI
            is Fragment -> targetUI.requireActivity()
            else -> throw IllegalArgumentException("RxPaparazzo needs an Activity or a Fragment")
        }

        /** Picks with [intent], then crops the saved file on uCrop's screen when crop() was asked for. */
        protected fun pick(intent: Intent, camera: Boolean): Observable<Response<T, FileData>> =
                start(intent) { save(it, camera) }.flatMap { picked ->
                    val options = cropOptions
                    val file = picked.data()?.file
                    if (options == null || file == null) Observable.just(picked)
                    else start(UCrop.of(Uri.fromFile(file), Uri.fromFile(File(file.parentFile, "cropped-" + file.name)))
                            .withOptions(options).getIntent(activity())) { File(UCrop.getOutput(it!!)!!.path!!) }
                }

        /** Starts [intent] and hands back the file [file] makes of its result; a cancel gives its result code alone. */
        private fun start(intent: Intent, file: (Intent?) -> File): Observable<Response<T, FileData>> =
                RxActivityResult.on(activity()).startIntent(intent).map { result ->
                    if (result.resultCode() != Activity.RESULT_OK) Response<T, FileData>(targetUI, null, result.resultCode())
                    else Response(targetUI, FileData(file(result.data())), result.resultCode())
                }

        /** Copies what the picker returned into a file of this app, scaling images down to the size. */
        private fun save(data: Intent?, camera: Boolean): File {
            val context: Context = RxActivityResult.application ?: activity().application
            val dir = File(if (internalStorage) context.filesDir else context.getExternalFilesDir(null) ?: context.filesDir, "RxPaparazzo")
            dir.mkdirs()
            val uri = data?.data
            val thumbnail = data?.extras?.get("data") as? Bitmap
            val file = File(dir, "${System.currentTimeMillis()}-" + (uri?.let { displayName(context, it) } ?: "capture.jpg"))
            when {
                uri != null -> context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                // Without EXTRA_OUTPUT the platform camera hands back only a small thumbnail in
                // the data extra, so camera shots come back at thumbnail size here, unlike the
                // library, which has the camera write the full photo to a file.
                camera && thumbnail != null -> file.outputStream().use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                else -> throw IllegalStateException("The picker returned no file")
            }
            (size as? CustomMaxSize)?.let { scaleDown(file, it.maxImageSize) }
            // Any Size other than CustomMaxSize leaves the copied file as it is, whereas the
            // library also handles its other sizes.
            return file
        }

        private fun displayName(context: Context, uri: Uri): String? =
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                } ?: uri.lastPathSegment?.substringAfterLast('/')

        private fun scaleDown(file: File, maxSide: Int) {
            val bitmap = BitmapFactory.decodeFile(file.path) ?: return
            val longer = maxOf(bitmap.width, bitmap.height)
            if (longer <= maxSide) return
            val scale = maxSide.toFloat() / longer
            val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
            file.outputStream().use {
                scaled.compress(if (file.name.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
    }

    class SingleSelectionBuilder<T : Any> internal constructor(targetUI: T) : Builder<T, SingleSelectionBuilder<T>>(targetUI) {

        /**
         * No camera or storage permission is asked for before the picker starts, unlike the
         * library, which requests them itself.
         */
        fun usingCamera(): Observable<Response<T, FileData>> = pick(Intent(MediaStore.ACTION_IMAGE_CAPTURE), true)

        fun usingGallery(): Observable<Response<T, FileData>> = pick(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), false)

        fun usingFiles(): Observable<Response<T, FileData>> =
                pick(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), false)
    }

    /**
     * This builder offers only the shared settings and no way to pick, while the library's
     * multiple builder picks several images or files as a list.
     */
    class MultipleSelectionBuilder<T : Any> internal constructor(targetUI: T) : Builder<T, MultipleSelectionBuilder<T>>(targetUI)
}
