/*
 * Shows one image full screen with pinch-zoom, loaded either from a plain URL or from a Firebase
 * Storage file name, and lets the user share the Storage-loaded image. The companion start methods
 * put the image source and a shared-transition flag into the intent. onPostCreate uses the
 * presence of the Storage extra to choose the load path. Glide then loads into the zoomable
 * preview. The Storage listener sets isDownloaded, which gates the share button. shareImage
 * re-encodes the displayed drawable to a PNG file on a background thread, then posts a share
 * chooser back to the main thread.
 */
package com.solviria.eventsthatflow.ui.common

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.app.ActivityOptionsCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.storage.StorageReference
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.BitmapUtils
import com.solviria.eventsthatflow.utils.FileUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.createApplicationDirectories
import com.solviria.eventsthatflow.utils.extention.getApplicationFolderName
import com.solviria.eventsthatflow.utils.extention.getUriForFile
import com.solviria.eventsthatflow.utils.extention.longToast
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import uk.co.senab.photoview.PhotoViewAttacher
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class ImageViewActivity : PopUpActivity() {

    companion object {
        private const val EXTRA_IMG_URL = "com.solviria.eventsthatflow.ui.common.ImageViewActivity#img_url"
        private const val EXTRA_IS_SHARED = "com.solviria.eventsthatflow.ui.common.ImageViewActivity#is_shared"
        private const val EXTRA_FIREBASE_FILE_NAME = "com.solviria.eventsthatflow.ui.common.ImageViewActivity#firebase_file_name"


        /**
         * Opens with no options bundle, so any Context works, not only an Activity. The shared
         * flag is false, so onDestroy applies the fade override.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, ImageViewActivity::class.java)
            intent.putExtra(EXTRA_IMG_URL, url)
            intent.putExtra(EXTRA_IS_SHARED, false)
            context.startActivity(intent)
        }

        /**
         * With a shared element, the scene transition pairs it by the name "image" with the view
         * carrying the same transition name in the started layout. Without one, it falls back to a
         * fade. EXTRA_IS_SHARED records which of the two was used, for onDestroy.
         */
        fun start(activity: Activity, url: String, sharedElement: View? = null) {
            val intent = Intent(activity, ImageViewActivity::class.java)
            intent.putExtra(EXTRA_IMG_URL, url)
            val bundle: Bundle = if (sharedElement == null) {
                intent.putExtra(EXTRA_IS_SHARED, false)
                ActivityOptions.makeCustomAnimation(activity, R.anim.alpha_in, R.anim.alpha_out).toBundle()
            } else {
                intent.putExtra(EXTRA_IS_SHARED, true)
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, "image").toBundle()!!
            }
            activity.startActivity(intent, bundle)
        }

        /**
         * Same transition choice as start, but passes a Storage file name instead of a URL. The
         * presence of this extra is what switches onPostCreate to the Storage path with the share
         * button visible.
         */
        fun startFirebase(activity: Activity, fileName: String, sharedElement: View? = null) {
            val intent = Intent(activity, ImageViewActivity::class.java)
            intent.putExtra(EXTRA_FIREBASE_FILE_NAME, fileName)
            val bundle: Bundle = if (sharedElement == null) {
                intent.putExtra(EXTRA_IS_SHARED, false)
                ActivityOptions.makeCustomAnimation(activity, R.anim.alpha_in, R.anim.alpha_out).toBundle()
            } else {
                intent.putExtra(EXTRA_IS_SHARED, true)
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, "image").toBundle()!!
            }
            activity.startActivity(intent, bundle)
        }
    }

    /**
     * Lazy lookups resolve on first access, which happens in onPostCreate, after setContentView in
     * onCreate has inflated the layout.
     */
    private val preview by lazy { findViewById<ImageView>(R.id.content) }
    private val close by lazy { findViewById<ImageView>(R.id.close) }
    private val share by lazy { findViewById<ImageView>(R.id.share) }
    private val progress by lazy { findViewById<ProgressBar>(R.id.progress) }

    private var fileName: String? = null
    /**
     * Becomes true only in the Storage load listener, so on the URL path sharing stays refused
     * with a toast.
     */
    internal var isDownloaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_view)
        fileName = intent.getStringExtra(EXTRA_FIREBASE_FILE_NAME)
        changeStatusBarIconToLight(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fade override applies only when no shared element was used; a shared-element return
        // transition is left to the framework.
        if(!intent.getBooleanExtra(EXTRA_IS_SHARED, false)) {
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        close.setOnClickListener { onBackPressed() }


        share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                if (isDownloaded) {
                    // Permission is requested on every tap while the image is loaded. The first
                    // Consumer receives the request result, and the second one only logs errors
                    // from the permission stream.
                    RxPermissions(this@ImageViewActivity)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(
                                    io.reactivex.functions.Consumer {
                                        shareImage()
                                    },
                                    io.reactivex.functions.Consumer {
                                        L.e(it)
                                    }
                            )
                } else {
                    this@ImageViewActivity.longToast("Image not load yet.").show()
                }
            }
        })

        // The attacher adds zoom and pan to preview. Its update() is called once a drawable is
        // ready, so it rebuilds its matrix for that image's size.
        val attach = PhotoViewAttacher(preview)

        if (intent.getStringExtra(EXTRA_FIREBASE_FILE_NAME) != null) {
            share.show()
            // SIZE_ORIGINAL decodes at full resolution so zooming keeps detail. RESOURCE caches
            // the decoded result on disk. Both listener methods return false, so Glide still
            // handles the target itself (showing the image or error drawable).
            GlideApp.with(this)
                    .load(getReference())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            progress.gone()
                            attach.update()
                            isDownloaded = true
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            L.e(e)
                            progress.gone()
                            isDownloaded = false
                            return false
                        }

                    }).into(preview)
        } else {
            // The URL path has no progress phase and no share, since only a Storage reference
            // provides the name used for the shared file.
            share.gone()
            progress.gone()
            val url = intent.getStringExtra(EXTRA_IMG_URL)
            if (url != null) {
                GlideApp.with(this)
                        .load(url)
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                attach.update()
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                        .into(attach.imageView)
            }
        }

    }

    /**
     * Reads the file name extra directly. It is used both as the Glide model for loading and, in
     * shareImage, for naming the output file.
     */
    internal fun getReference(): StorageReference = FirebaseHelper.Storage.getImage(intent.getStringExtra(EXTRA_FIREBASE_FILE_NAME))

    internal fun shareImage() {
        // The dialog cannot be cancelled, which blocks input until the background work posts its
        // dismissal.
        val dialog = AppProgressDialog()
        dialog.show(supportFragmentManager, "Progress...")
        dialog.isCancelable = false
        // Drawable conversion, PNG compression and file writing run off the main thread. Every UI
        // call below is posted to the main looper, since views and toasts must be touched there.
        AsyncTask.execute {
            var shareIntentUri: Uri? = null
            try {
                val dir = this@ImageViewActivity.createApplicationDirectories("tmp")
                // An empty result aborts through the catch block, which logs the error and posts a
                // toast; shareIntentUri then stays null and no chooser opens.
                if (dir.isEmpty()) {
                    throw RuntimeException("Can't create attachment folder")
                }
                val outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                this@ImageViewActivity.getApplicationFolderName()

                // The output file lives in the app-specific Pictures directory and is named from
                // the Storage reference's name via FileUtils.getFileName, so sharing the same
                // image again writes the same file.
                val outFile = File(outputDir.path, FileUtils.getFileName(getReference().name))

                val fos: OutputStream = FileOutputStream(outFile)
                // The bitmap comes from whatever preview currently shows, so the shared file
                // matches what the user sees. PNG is lossless, so the quality argument of 100 has
                // no effect on the output.
                val bm = BitmapUtils.drawableToBitmap(preview.drawable)
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
                // Assigned only after the file is fully written and closed; an exception in any
                // earlier step leaves it null.
                shareIntentUri = this@ImageViewActivity.getUriForFile(outFile)

            } catch (e: Exception) {
                Handler(Looper.getMainLooper()).post { dialog.dismissAllowingStateLoss() }
                L.e(e)
                Handler(Looper.getMainLooper()).post {this@ImageViewActivity.longToast("Error occurred. Please try again later.").show() }
            }
            // This dismissal is posted on both the success and failure paths.
            Handler(Looper.getMainLooper()).post { dialog.dismissAllowingStateLoss() }
            if (shareIntentUri != null) {
                L.d(shareIntentUri.toString())
                Handler(Looper.getMainLooper()).post {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    // Provide the share intent with the binary media stream
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareIntentUri)
                    // The MIME type tells receiving apps what kind of stream EXTRA_STREAM carries,
                    // and the chooser lists only apps that accept it.
                    shareIntent.type = "image/jpg"
                    progress.gone()
                    startActivity(Intent.createChooser(shareIntent, "Send to"))
                }
            }
        }
    }
}
