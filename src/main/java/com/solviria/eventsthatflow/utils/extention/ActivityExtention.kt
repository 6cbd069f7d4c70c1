/*
 * Activity extensions that start camera capture for video or a photo with startActivityForResult,
 * hand a saved file to the media scanner, start an activity chosen by reified type, and read the
 * root content view. openTakePhotoScreen uses createGalleryImage from the Context extensions to
 * make the output file and returns its path, which is the form galleryAddPic accepts.
 */
package com.solviria.eventsthatflow.utils.extention

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

@Throws(SecurityException::class)
fun Activity.openRecordVideoScreen(requestCode: Int) {
    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    // If no app handles video capture, nothing is started and no result comes back to the caller.
    if (intent.resolveActivity(packageManager) != null) {
        startActivityForResult(intent, requestCode)
    }
}

@Throws(SecurityException::class)
fun Activity.openTakePhotoScreen(requestCode: Int): String? {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (takePictureIntent.resolveActivity(packageManager) != null) {
        // Create the File where the photo should go
        var photoFile: File? = null
        // An IOException leaves photoFile null, so the method returns null, but a RuntimeException
        // from createGalleryImage passes through to the caller.
        try {
            photoFile = createGalleryImage()
        } catch (ignored: IOException) {
        }

        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(this, "mobile.appUDnIDUnMCq.file_provider", photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(takePictureIntent, requestCode)
            // The path is returned as soon as the camera is launched, and the file stays empty
            // until the camera app writes into it.
            return photoFile.absolutePath
        }
    }
    return null
}

fun Activity.galleryAddPic(currentPhotoPath: String) {
    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val contentUri = Uri.fromFile(File(currentPhotoPath))
    mediaScanIntent.data = contentUri
    sendBroadcast(mediaScanIntent)
}

inline fun <reified A : Activity> Activity.startActivity() {
    startActivity(Intent(this, A::class.java))
}

val Activity.contentView: View?
    get() {
        val group = findViewById<ViewGroup>(android.R.id.content)
        // Null if the content frame is not found or has no child yet.
        return group?.getChildAt(0)
    }
