/*
 * Context extensions that query MediaStore for images and videos as MediaItem lists, create a
 * timestamped temporary JPEG for camera output, build intents, and open email, browser and dialer
 * screens, along with toast builders, reverse geocoding and a file size lookup. Failures are
 * handled differently: geocoding returns an empty string and the size lookup returns -1, while
 * createGalleryImage throws.
 */
package com.solviria.eventsthatflow.utils.extention

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.location.Geocoder
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.Toast

import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.utils.L

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime

fun Context.loadImages(): MutableList<MediaItem> {
    val images = mutableListOf<MediaItem>()
    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN)
    val cur = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
    // A null cursor leaves the list empty, and use closes the cursor after the loop.
    cur?.use {
        val dataColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
        val dateTakenColumn = it.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)
        // Rows come in the provider's default order because no sort order is passed.
        while (it.moveToNext()) {
            val path = it.getString(dataColumn)
            // DATE_TAKEN holds epoch milliseconds, which DateTime(long) accepts directly.
            val date = DateTime(it.getLong(dateTakenColumn))
            val item = MediaItem().apply {
                this.path = path
                type = MediaItem.Type.IMAGE
                this.date = date
            }
            images.add(item)
        }
    }
    return images
}

fun Context.loadVideo(): MutableList<MediaItem> {
    val video = mutableListOf<MediaItem>()
    val projection = arrayOf(MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DATE_TAKEN,
            MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.MINI_THUMB_MAGIC)
    val cur = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
    cur?.use {
        val dataColumn = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
        val dateTakenColumn = it.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN)
        val durationColumn = it.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
        while (it.moveToNext()) {
            val path = it.getString(dataColumn)
            val date = DateTime(it.getLong(dateTakenColumn))
            val item = MediaItem().apply {
                this.path = path
                type = MediaItem.Type.VIDEO
                this.date = date
                // Inside apply the receiver is the MediaItem, so it here still refers to the
                // cursor from use, and the value is the duration in milliseconds.
                duration = it.getInt(durationColumn)
            }
            video.add(item)
        }
    }
    return video
}

private fun Context.galleryAddPic(currentPhotoPath: String) {
    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val contentUri = Uri.fromFile(File(currentPhotoPath))
    mediaScanIntent.data = contentUri
    sendBroadcast(mediaScanIntent)
}

@Throws(RuntimeException::class, IOException::class)
fun Context.createGalleryImage(): File {
    val storageDir = createApplicationDirectories("Gallery")
    // An empty path from createApplicationDirectories is treated as failure to create the
    // directory.
    if (storageDir.isEmpty()) throw RuntimeException("Can't create tmp folder")
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    // The name starts with JPEG_ followed by the yyyyMMdd_HHmmss timestamp, and createTempFile
    // adds random characters before .jpg, so two calls in the same second still get different
    // files.
    return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            File(storageDir)               /* directory */
    )
}

/**
 * The reified T lets the target class be given as a type argument instead of a Class parameter.
 */
inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
        Internal.createIntent(this, T::class.java, params)

fun Context.getLocationAddress(latitude: Double, longitude: Double): String {
    return try {
        // Only one result is requested, and any exception, such as a missing geocoder backend or
        // an I/O error, gives an empty string.
        val addresses = Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
        val address = if (addresses.isEmpty()) null else addresses[0]
        address?.getAddressLine(0) ?: ""
    } catch (ignored: Exception) {
        ""
    }
}

fun Context.email(email: String, subject: String? = null, text: String? = null) {
    val emailIntent = Intent(Intent.ACTION_SEND)

    emailIntent.type = "plain/text"
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    subject?.let { emailIntent.putExtra(Intent.EXTRA_SUBJECT, it) }
    text?.let { emailIntent.putExtra(Intent.EXTRA_TEXT, it) }

    // The chooser lets the user pick a mail app, and its title is left empty.
    startActivity(Intent.createChooser(emailIntent, ""))
}

fun Context.browse(url: String) {
    val websiteUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
        "http://$url"
    } else {
        url
    }

    val webIntent = Intent(Intent.ACTION_VIEW)
    webIntent.data = Uri.parse(websiteUrl)

    val resolveInfo: ResolveInfo? = webIntent.resolveActivity(packageManager)?.let { null }
    // Without this check, startActivity would throw ActivityNotFoundException when no app can open
    // the URL, so a long toast is shown and the method returns.
    if (webIntent.resolveActivity(packageManager) == null) {
        longToast("You don't have application to open \"$url\" url.").show()
        return
    }

    startActivity(webIntent)
}

fun Context.makeCall(number: String) {
    // ACTION_DIAL only fills in the number in the dialer without placing the call, so no call
    // permission is needed.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    // As in email, the chooser is started.
    startActivity(Intent.createChooser(intent, ""))
}

/**
 * These builders only create the Toast, so the caller must call show(), as browse does.
 */
fun Context.longToast(message: String): Toast =
        Toast.makeText(this, message, Toast.LENGTH_LONG)

/**
 * id must be a string resource, or getString throws Resources.NotFoundException.
 */
fun Context.longToast(id: Int): Toast =
        longToast(getString(id))

fun Context.toast(message: String): Toast =
        Toast.makeText(this, message, Toast.LENGTH_SHORT)

fun Context.toast(id: Int): Toast =
        toast(getString(id))

fun Context.getFileSize(uri: Uri): Long {
    return try {
        // A null projection returns every column, which includes OpenableColumns.SIZE for openable
        // URIs.
        contentResolver.query(uri, null, null, null, null)?.run {
            val indexSize = getColumnIndex(OpenableColumns.SIZE)
            moveToFirst()
            // A null size, a null cursor or any exception all give -1, so callers cannot tell
            // these cases apart.
            val size = if (isNull(indexSize)) -1L else getLong(indexSize)
            // run does not close the cursor, so it is closed here before the size is returned.
            close()
            size
        } ?: -1L
    } catch (e: Exception) {
        L.e(e)
        -1L
    }
}
