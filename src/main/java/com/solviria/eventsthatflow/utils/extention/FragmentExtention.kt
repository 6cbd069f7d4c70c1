/*
 * Gives fragments shortcuts that forward to Activity extensions for toasts, email, calls, media
 * loading and capture, plus a camera launcher that writes to a new gallery file. Forwarders built
 * on requireActivity or requireContext throw when the fragment is detached. Those using the
 * nullable activity do nothing or return an empty list instead. openTakePhotoScreen returns the
 * path of the file the camera writes to, the same kind of value galleryAddPic takes.
 */
package com.solviria.eventsthatflow.utils.extention

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.solviria.eventsthatflow.domain.model.MediaItem

import java.io.File
import java.io.IOException

inline val Fragment.ctx: Context get() = requireContext()

inline val Fragment.act: Activity get() = requireActivity()

@Throws(SecurityException::class)
fun Fragment.openTakePhotoScreen(requestCode: Int): String? {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Checking resolveActivity first keeps startActivityForResult from being called when no app
    // can handle image capture.
    if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
        var photoFile: File? = null
        try {
            photoFile = requireActivity().createGalleryImage()
        } catch (ex: IOException) {
            // Error occurred while creating the File
        }

        if (photoFile != null) {
            // The camera app gets a content URI rather than a raw file path; the authority must
            // match a FileProvider declared by the app.
            val photoURI = FileProvider.getUriForFile(requireActivity(),
                    "mobile.appUDnIDUnMCq.file_provider",
                    photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, requestCode)
            return photoFile.absolutePath
        }
    }
    return null
}

/**
 * Returns an empty list when the fragment has no activity.
 */
fun Fragment.loadVideo(): MutableList<MediaItem> =
        activity?.loadVideo() ?: mutableListOf<MediaItem>()

fun Fragment.loadImages(): MutableList<MediaItem> =
        activity?.loadImages() ?: mutableListOf<MediaItem>()

@SuppressLint("IntentReset")
@Throws(SecurityException::class)
fun Fragment.openRecordVideoScreen(requestCode: Int) {
    activity?.openRecordVideoScreen(requestCode)
}


@SuppressLint("IntentReset")
fun Fragment.galleryAddPic(currentPhotoPath: String) {
    activity?.galleryAddPic(currentPhotoPath)
}

/**
 * The reified A lets the target be named as a type argument, as in startActivity<SomeActivity>().
 */
inline fun <reified A : Activity> Fragment.startActivity() {
    startActivity(Intent(activity, A::class.java))
}

fun Fragment.longToast(message: String): Toast = requireActivity().longToast(message)

/**
 * The id is a string resource, resolved with getString before delegating.
 */
fun Fragment.longToast(id: Int): Toast = longToast(getString(id))

fun Fragment.toast(message: String): Toast = requireActivity().toast(message)

fun Fragment.toast(id: Int): Toast = toast(getString(id))

fun Fragment.email(email: String, subject: String? = null, body: String? = null) =
        requireActivity().email(email, subject, body)

fun Fragment.makeCall(phone: String) = requireActivity().makeCall(phone)
