/*
 * Collects top-level helpers shared across the app's Android code. They cover unit conversion
 * against the system display metrics, color state lists, runtime permission checks, fragment add
 * and replace transactions, resource lookup, bitmap and file handling in cache and external
 * folders, connectivity and location checks, bottom-sheet menus and HTML conversion. The functions
 * keep no state of their own and work only on their receiver and arguments. The file helpers catch
 * I/O failures, log them through L and report them with an empty string or null, except savePhoto,
 * which lets FileNotFoundException escape. Many helpers also have a plain-argument form with its
 * own JVM name, so both call styles resolve.
 */
package com.solviria.eventsthatflow.utils.extention

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LongSparseArray
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.utils.BitmapUtils
import com.solviria.eventsthatflow.utils.FileUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.ApiLevelHelper

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern

import org.jsoup.Jsoup

/**
 * Name of the temporary subfolder under the external application folder used by clearTmpFolder and
 * createTmpFile.
 */
const val TMP = "tmp"

/**
 * Multiplies by the system density and truncates toward zero. For example, 16 at density 2.75
 * gives 44.0, so 44, and 10 at density 1.5 gives 15. The system metrics are used, not a Context's,
 * so per-context configuration overrides are ignored.
 */
val Int.dip: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dip: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Same as dip but uses scaledDensity, so the result follows the user's font scale as well as the
 * density.
 */
val Int.sp: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

val Float.sp: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

// Call forms of the dip and sp properties that some callers use.
@JvmName("dipOf")
fun Int.getDip(): Int = dip

@JvmName("dipOf")
fun Float.getDip(): Int = dip

/**
 * The JVM names matter here: the getter of the Int.dip property and both Int forms of getDip would
 * otherwise all compile to getDip(int) and clash.
 */
@JvmName("dipOfValue")
fun getDip(value: Int): Int = value.dip

@JvmName("dipOfValue")
fun getDip(value: Float): Int = value.dip

@JvmName("spOfValue")
fun getSp(value: Int): Int = value.sp

/**
 * Inverse of dip without truncation, so 30 px at density 3 gives 10.0.
 */
val Int.px2dip: Float
    get() = this / Resources.getSystem().displayMetrics.density

val Int.px2sp: Float
    get() = this / Resources.getSystem().displayMetrics.scaledDensity

/**
 * Reads from the system Resources, so only framework (android.R) dimension ids resolve here; app
 * resource ids are not found in that table.
 */
fun dimen(resource: Int): Int = Resources.getSystem().getDimensionPixelSize(resource)

fun assertMainThread() {
    if (Looper.getMainLooper() == Looper.myLooper())
        throw RuntimeException("Run in UI thread.")
}

/**
 * Visits entries by index from 0 to size() minus 1, which for a LongSparseArray is ascending key
 * order. The action must not add or remove entries, because the indices are read live on each
 * step.
 */
fun <T> LongSparseArray<T>.forEach(action: (key: Long, data: T) -> Unit) {
    for (i in 0 until size()) {
        action(
            keyAt(i),
            valueAt(i)
        )
    }
}

/**
 * Each call registers a new Observer bound to the owner's lifecycle, so calling it twice for the
 * same owner delivers every value twice.
 */
fun <T> LiveData<T>.obs(owner: LifecycleOwner, callback: (T) -> Unit) {
    observe(owner, Observer { callback(it) })
}

/**
 * Throws IllegalArgumentException from Color.parseColor when the string is not a color it accepts,
 * such as "#RRGGBB" or "#AARRGGBB".
 */
fun parseColorStateList(hex: String): ColorStateList {
    return ColorStateList.valueOf(Color.parseColor(hex))
}

fun Int.toColorStateList(): ColorStateList {
    return ColorStateList.valueOf(this)
}

/**
 * @see View.isSelected
 */
fun selectStateList(select: Int, unselect: Int): ColorStateList {
    // ColorStateList takes the first state spec that matches. A selected view gets select, and any
    // other view matches the negated spec and gets unselect.
    return ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
        intArrayOf(select, unselect)
    )
}

/**
 * @see View.isEnabled
 */
fun enableStateList(enable: Int, disable: Int): ColorStateList {
    return ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
        intArrayOf(enable, disable)
    )
}

/**
 * @see View.isPressed
 */
fun pressStateList(press: Int, normal: Int): ColorStateList {
    return ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed)),
        intArrayOf(press, normal)
    )
}

/**
 * Helper function for runtime permission check
 *
 * @param permissions required permission array
 * @param requestCode permission request code as flag of callback function
 * @param granted callback if have all permissions
 * @param denied callback if a rationale should be shown for every permission; when null the permissions are requested
 */
fun Activity.checkRuntimePermission(
    permissions: Array<String>,
    requestCode: Int,
    granted: () -> Unit,
    denied: (() -> Unit)? = null
) {

    // Step one: if every permission is already granted, only the granted callback runs and nothing
    // is requested. An empty array counts as all granted.
    if (permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }) {
        granted()
        return
    }

    // Local helper so that both the rationale branch and the fallback end in the same request; the
    // result arrives in the activity's onRequestPermissionsResult with requestCode.
    fun requestPermissions() = ActivityCompat.requestPermissions(this, permissions, requestCode)

    // Step two: denied runs only when the system asks for a rationale for all the permissions. If
    // denied is null, or if only some need a rationale, the permissions are requested directly.
    if (permissions.all { permission -> ActivityCompat.shouldShowRequestPermissionRationale(this, permission) }) {
        // denied?.invoke() yields Unit, which is not null, when a callback is given, so the
        // request after the elvis runs only when denied is null.
        denied?.invoke() ?: requestPermissions()
        return
    }

    requestPermissions()
}

/**
 * Same decision order as the Activity version. Here it requests through the Fragment, so the
 * result comes back to the fragment's own onRequestPermissionsResult. requireActivity throws if
 * the fragment is not attached.
 */
fun Fragment.checkRuntimePermission(
    permissions: Array<String>,
    requestCode: Int,
    granted: () -> Unit,
    denied: (() -> Unit)? = null
) {
    if (permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }) {
        granted()
        return
    }

    if (permissions.all { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
        }) denied?.invoke() ?: requestPermissions(permissions, requestCode) else
        requestPermissions(permissions, requestCode)
}

fun <F : Fragment> AppCompatActivity.addFragment(
    @IdRes containerId: Int,
    fragment: F,
    tag: String? = "fragment",
    addBackStack: Boolean = false,
    includeAnimation: Boolean = false,
    enableFadeAnimation: Boolean = false
): F {
    return addFragment(
        supportFragmentManager,
        tag, fragment, addBackStack, containerId, includeAnimation, enableFadeAnimation
    )
}

/**
 * Because F is not reified, the cast is not checked against F, so any fragment already under the
 * tag is returned in place of the given one. With a null tag, findFragmentByTag finds nothing and
 * the given fragment is used.
 */
private fun <F : Fragment> addFragment(
    fm: FragmentManager,
    tag: String?,
    fragment: F,
    addBackStack: Boolean,
    @IdRes containerId: Int,
    includeAnimation: Boolean = false,
    enableFadeAnimation: Boolean = false
): F = (fm.findFragmentByTag(tag) as? F ?: fragment).also {
    // A fragment already added under this tag is reused as is and not added again.
    if (!it.isAdded) setupFragment(fm, tag, addBackStack, includeAnimation, enableFadeAnimation) { transaction ->
        transaction.add(containerId, it, tag)
    }
}

/**
 * Unlike addFragment, this always commits a replace, even when an existing fragment with the tag
 * is reused.
 */
fun <F : Fragment> AppCompatActivity.replaceFragment(
    @IdRes containerId: Int,
    fragment: F,
    tag: String = "fragment",
    addBackStack: Boolean = false,
    includeAnimation: Boolean = false,
    enableFadeAnimation: Boolean = false
): F {
    return replaceFragment(
        supportFragmentManager,
        tag, fragment, addBackStack, containerId, includeAnimation, enableFadeAnimation
    )
}

fun <F : Fragment> Fragment.replaceFragment(
    @IdRes containerId: Int,
    fragment: F,
    tag: String = "fragment",
    addBackStack: Boolean = false,
    includeAnimation: Boolean = false
): F {
    return replaceFragment(childFragmentManager, tag, fragment, addBackStack, containerId, includeAnimation)
}

/**
 * An existing fragment under the tag is reused only when it is an instance of the given fragment's
 * class; otherwise the new fragment replaces whatever is in the container.
 */
private fun <F : Fragment> replaceFragment(
    fm: FragmentManager,
    tag: String,
    fragment: F,
    addBackStack: Boolean,
    @IdRes containerId: Int,
    includeAnimation: Boolean = false,
    enableFadeAnimation: Boolean = false
): F = (fm.findFragmentByTag(tag)?.takeIf { fragment.javaClass.isInstance(it) } as? F ?: fragment)
    .also { setupFragment(fm, tag, addBackStack, includeAnimation, enableFadeAnimation) { transaction -> transaction.replace(containerId, it, tag) } }


/**
 * Builds and commits one transaction. The back-stack entry is named after the tag.
 */
private fun setupFragment(
    fm: FragmentManager, tag: String?, addBackStack: Boolean, includeAnimation: Boolean = false,
    enableFadeAnimation: Boolean = false,
    transaction: (FragmentTransaction) -> Unit
) {
    val beginTransaction = fm.beginTransaction()
    if (addBackStack) {
        beginTransaction.addToBackStack(tag)
    }
    when {
        // The fade transition wins when both flags are set; with neither flag set, no animation is
        // applied.
        enableFadeAnimation -> beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // The four resources are the enter, exit, pop-enter and pop-exit animations, in that
        // order, so going back slides the opposite way.
        includeAnimation -> beginTransaction.setCustomAnimations(
            R.anim.slide_in_right_without_fade,
            R.anim.slide_out_left_without_fade,
            R.anim.slide_in_left_without_fade,
            R.anim.slide_out_right_without_fade
        )
    }
    transaction(beginTransaction)
    // commitAllowingStateLoss lets the call succeed after onSaveInstanceState, at the cost that
    // the change may be missing when state is restored. The commit is asynchronous, so the
    // fragment is not yet added when this returns.
    beginTransaction.commitAllowingStateLoss()
}

fun AttributeSet.obtainStyledAttributes(
    context: Context,
    attrs: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): TypedArray {
    return context.obtainStyledAttributes(this, attrs, defStyleAttr, defStyleRes)
}

fun Context.getResDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * getIdentifier returns 0 when no drawable of that name exists in this package.
 */
fun Context.getDrawableId(name: String): Int = resources.getIdentifier(name, "drawable", packageName)

fun Context.getDrawable(name: String): Drawable? = getResDrawable(getDrawableId(name))

fun Context.getResFont(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)

fun View.getResFont(@FontRes id: Int): Typeface? = context.getResFont(id)

fun AppCompatActivity.setSystemUiLightStatusBar() {
    // Passes the window's decor view to the View form below; the same delegation is used by
    // changeStatusBarIconToLight.
    setSystemUiLightStatusBar(window.decorView)
}

fun AppCompatActivity.changeStatusBarIconToLight() {
    changeStatusBarIconToLight(window.decorView)
}

// Call forms that pass the receiver as the first argument, as many callers do.
@JvmName("setSystemUiLightStatusBarOf")
fun setSystemUiLightStatusBar(view: View?) = view.setSystemUiLightStatusBar()

@JvmName("changeStatusBarIconToLightOf")
fun changeStatusBarIconToLight(view: View?) = view.changeStatusBarIconToLight()

/**
 * Named explicitly because the AppCompatActivity extension of the same name above would otherwise
 * compile to the same JVM signature.
 */
@JvmName("changeStatusBarIconToLightOf")
fun changeStatusBarIconToLight(activity: AppCompatActivity) = activity.changeStatusBarIconToLight()

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

@JvmName("setAlphaColorOf")
fun setAlphaColor(color: Int, percent: Float) = color.setAlphaColor(percent)

@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("showOf")
fun show(view: View) = view.show()

@JvmName("showIfNeededOf")
fun showIfNeeded(view: View) = view.showIfNeeded()

@JvmName("goneIfNeededOf")
fun goneIfNeeded(view: View) = view.goneIfNeeded()

@JvmName("applyEdgeToEdgeOf")
fun applyEdgeToEdge(view: View) = view.applyEdgeToEdge()

@JvmName("getContextOf")
fun getContext(holder: RecyclerView.ViewHolder) = holder.getContext()

/**
 * startActivity throws ActivityNotFoundException if no app handles ACTION_DIAL; hasActivityFor can
 * be checked first.
 */
fun Context.openDialer(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phone")
    startActivity(intent)
}

/**
 * Does nothing when the fragment is not attached to an activity.
 */
fun Fragment.openDialer(phone: String) {
    activity?.openDialer(phone)
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides using the focused view's window token. When nothing has focus, a new, unattached View
    // is used instead.
    currentFocus.let { imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0) }
}

/**
 * A detached fragment yields 0, which is a fully transparent color.
 */
fun Fragment.getResColor(@ColorRes id: Int): Int = context?.let { ContextCompat.getColor(it, id) } ?: 0

fun Fragment.getResDrawable(@DrawableRes id: Int): Drawable? = context?.let { ContextCompat.getDrawable(it, id) }

fun Fragment.getResFont(@FontRes id: Int): Typeface? = context?.getResFont(id)

fun Drawable.changeColorTo(@ColorInt color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP) {
    // Replaces any existing color filter. SRC_ATOP keeps the drawable's alpha shape and paints it
    // in the given color.
    colorFilter = PorterDuffColorFilter(color, mode)
}

/**
 * A BitmapDrawable returns its own bitmap, not a copy, so changes to the result affect the
 * drawable. Other drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size; a size
 * of 0 or -1, as with solid colors, gives a 1 by 1 bitmap.
 */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        if (this.bitmap != null) return this.bitmap
    }
    val bitmap = if (this.intrinsicWidth > 0 && this.intrinsicHeight > 0) {
        Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
    Canvas(bitmap).let {
        // Changes the drawable's bounds as a side effect, which may affect where it is drawn
        // elsewhere.
        this.setBounds(0, 0, it.width, it.height)
        this.draw(it)
    }
    return bitmap
}

/**
 * The rotation comes from the EXIF orientation tag of the file at path. Only 90, 180 and 270
 * rotate; flipped or normal orientations leave the pixels as they are. If the EXIF data cannot be
 * read or the bitmap cannot be created, the receiver itself is returned.
 */
fun Bitmap.rotateBitmap(path: String): Bitmap {
    val matrix = Matrix()
    var ei: ExifInterface? = null
    try {
        ei = ExifInterface(path)
    } catch (e: IOException) {
        L.e(e)
    }
    if (ei == null) return this
    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        else -> matrix.postRotate(0f)
    }
    return try {
        Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
    } catch (e: Exception) {
        this
    }
}

/**
 * Opening the stream happens before the try, so a file that cannot be created throws
 * FileNotFoundException to the caller. Later failures, such as a decode that yields null, return
 * an empty string.
 */
@Throws(FileNotFoundException::class)
fun File.savePhoto(filePath: String): String {
    val stream = this.outputStream()
    return try {
        stream.use {
            // The image is decoded, resized with a bound of 1024, rotated by EXIF and written as
            // PNG. PNG is lossless, so the quality of 100 has no effect.
            BitmapUtils.rotateBitmap(
                BitmapUtils.getResizedBitmap(BitmapFactory.decodeFile(File(filePath).absolutePath, BitmapFactory.Options()), 1024),
                filePath
            ).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        this.absolutePath
    } catch (e: Exception) {
        L.e(e)
        ""
    }
}

/**
 * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the ones an implicit
 * startActivity can reach.
 */
fun Context.hasActivityFor(intent: Intent): Boolean =
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0

fun Fragment.hasActivityFor(intent: Intent): Boolean = context?.hasActivityFor(intent) ?: false

/**
 * The callback runs synchronously, once, with true if either the GPS or the network provider is
 * enabled.
 */
fun Context.isLocationOn(callback: (Boolean) -> Unit) {
    val lm: LocationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    when {
        lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> callback(true)
        else -> callback(false)
    }
}

fun Context.getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getFont(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)

@Deprecated(message = "user cache for tmp file")
fun Context.clearTmpFolder() {
    // Runs on the AsyncTask thread pool, so it returns before any file is deleted.
    AsyncTask.execute {
        File(Environment.getExternalStorageDirectory().toString() + "/" +
                getApplicationFolderName() + "/" + TMP).clearDirectory()
        // Inside filesDir, only files directly in the folder named after the app are deleted.
        // File.delete does not remove non-empty subfolders.
        filesDir.listFiles().filter { file ->
            file.name == getApplicationFolderName() && file.listFiles() != null
        }.forEach { file ->
            file.listFiles().forEach { it.delete() }
        }
    }
}

/**
 * file inside the tmp folder
 *
 * @param name string with extension inside
 *
 * @return File with folder path + name
 */
@Deprecated(message = "user cache for tmp file")
fun Context.createTmpFile(name: String): File {
    // Builds the path only. Neither the file nor its folders are created.
    return File(
        Environment.getExternalStorageDirectory().toString()
                + "/" + getApplicationFolderName() + "/" + TMP, FileUtils.getFileName(name)
    )
}

/**
 * create application folder structure, structure starts from external application folder
 *
 * usage - context.createApplicationDirectories("a/b/c")
 *
 */
fun Context.createApplicationDirectories(path: String): String {
    val builder = StringBuilder()
    builder.append(getExternalFilesDir(null))
    builder.append("/")
    builder.append(getApplicationFolderName().replace(" ", "_"))
    val appFolder = File(builder.toString())
    // Creates one level at a time with mkdir; if any level is missing and cannot be made, it logs
    // and returns an empty string, keeping the folders already made.
    if (!appFolder.exists() && !appFolder.mkdir()) {
        L.e("can't create $builder")
        return ""
    }
    // Runs of slashes split as one, and trailing empty segments are dropped, so "a//b/c/" yields
    // a, b and c.
    val splitPath = path.split(Regex("[/]+")).dropLastWhile { it.isEmpty() }.toTypedArray()
    splitPath.forEach {
        builder.append("/")
        builder.append(it)
        val folder = File(builder.toString())
        if (!folder.exists() && !folder.mkdir()) {
            L.e("can't create $builder")
            return ""
        }
    }
    return builder.toString()
}

/**
 * application label with spaces replaced by underscores and parentheses removed
 */
fun Context.getApplicationFolderName(): String {
    // For example, "My App (Beta)" becomes "My_App_Beta": spaces become underscores first, then
    // both parentheses are removed.
    return applicationInfo.loadLabel(packageManager).toString().replace(" ", "_").let {
        it.replace("(", "").let { it2 ->
            it2.replace(")", "")
        }
    }
}

fun Context.createFileInCache(
    imageBitmap: Bitmap, imageName: String,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
): File? {
    // Any existing cache file with the same name is overwritten.
    val file = File(cacheDir, imageName)
    try {
        // The bitmap is compressed in memory first at quality 100, then written in one call, so
        // the whole encoded image is held in memory at once.
        val bytes = ByteArrayOutputStream()
        imageBitmap.compress(format, 100, bytes)
        val bitmapdata = bytes.toByteArray()
        val fos = FileOutputStream(file)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
    } catch (e: IOException) {
        L.e(e)
        return null
    }
    return file
}

/**
 * Copies the content behind the Uri into a cache file in 1024-byte chunks, replacing any file of
 * that name. It returns null if the copy or the closing of either stream fails.
 */
fun Context.copyFileInCache(inputUri: Uri, fileName: String): File? {
    val newFile = File(cacheDir, fileName)
    var `in`: BufferedInputStream? = null
    var out: BufferedOutputStream? = null
    try {
        `in` = BufferedInputStream(contentResolver.openInputStream(inputUri)!!)
        out = BufferedOutputStream(FileOutputStream(newFile, false))
        val buffer = ByteArray(1024)
        var len = `in`.read(buffer)
        while (len != -1) {
            out.write(buffer, 0, len)
            len = `in`.read(buffer)
        }
    } catch (e: IOException) {
        L.e(e)
        return null
    } finally {
        try {
            if (`in` != null) {
                `in`.close()
            }
            if (out != null) {
                out.close()
            }
        } catch (ex: IOException) {
            L.e(ex)
            return null
        }
    }
    return newFile
}

/**
 * The file is named after the source path's file name in the cache folder, and its path is
 * returned whether or not writing succeeded. Errors are only logged.
 */
fun Context.createResizeFileInCache(path: String, maxSize: Int = 1024): String {
    var fos: FileOutputStream? = null
    val newFile = File(cacheDir, FileUtils.getFileName(path))
    try {
        fos = newFile.outputStream()
        BitmapUtils.rotateBitmap(
            BitmapUtils.getResizedBitmap(BitmapFactory.decodeFile(
                File(path).absolutePath, BitmapFactory.Options()), maxSize), path)
            .compress(Bitmap.CompressFormat.PNG, 100, fos)
    } catch (e: Exception) {
        L.e(e)
    } finally {
        try {
            fos?.close()
        } catch (ex: IOException) {
            L.e(ex)
        }
    }
    return newFile.absolutePath
}

/**
 * True only when there is an active network and it reports itself connected.
 */
fun Context.isOnline(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfo = cm.activeNetworkInfo
    return netInfo != null && netInfo.isConnected
}

/**
 * content uri of the file through the application's file provider
 */
fun Context.getUriForFile(file: File): Uri {
    // The authority, package name plus ".file_provider", must match the FileProvider declared in
    // the manifest, and the file must lie under one of its configured paths, or FileProvider
    // throws IllegalArgumentException.
    return FileProvider.getUriForFile(this, applicationContext.packageName + ".file_provider", file)
}

/**
 * Returns the display size in pixels as reported by Display.getSize for the default display.
 */
fun Context.getScreenSize(): Point {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size
}

fun Context.getInteger(@IntegerRes id: Int): Int = resources.getInteger(id)

/**
 * highlightedItem is an index into items and throws if it is out of range. A title alone uses the
 * one-argument header; a subtitle without a title is ignored. The default tag is based on the
 * activity class name.
 */
fun FragmentActivity.bottomDialog(items: List<CharSequence>, title: CharSequence? = null, subtitle: CharSequence? = null, highlightedItem: Int? = null, cancelRed: Boolean = false, dialogFragmentTag: String = "${javaClass.simpleName}_bottomSheetDialog", onClick: (Int) -> Unit) {
    val finalItems = items.map { AppBottomSheetDialogFragment.Item(it) }
    AppBottomSheetDialogFragment().Builder()
        .setItems(finalItems)
        .setClickListener(onClick)
        .apply { title?.let { t -> subtitle?.let { s -> setHeader(t, s) } ?: setHeader(t) } }
        .apply { if (cancelRed) setRedCancel() }
        .apply { highlightedItem?.let { setHighlightItem(finalItems[it]) } }
        .build()
        .show(supportFragmentManager, dialogFragmentTag)
}

/**
 * Resolves every string resource with getString, then delegates to the CharSequence form.
 */
fun FragmentActivity.bottomDialog(itemsRes: List<Int>, title: Int? = null, subtitle: Int? = null, highlightedItem: Int? = null, cancelRed: Boolean = false, dialogFragmentTag: String = "${javaClass.simpleName}_bottomSheetDialog", onClick: (Int) -> Unit) {
    bottomDialog(
        itemsRes.map { getString(it) },
        title?.let { t -> getString(t) },
        subtitle?.let { s -> getString(s) },
        highlightedItem,
        cancelRed,
        dialogFragmentTag,
        onClick
    )
}

/**
 * Both Fragment forms do nothing when the fragment is detached.
 */
fun Fragment.bottomDialog(items: List<CharSequence>, title: CharSequence? = null, subtitle: CharSequence? = null, highlightedItem: Int? = null, cancelRed: Boolean = false, dialogFragmentTag: String = "${javaClass.simpleName}_bottomSheetDialog", onClick: (Int) -> Unit) {
    activity?.bottomDialog(items, title, subtitle, highlightedItem, cancelRed, dialogFragmentTag, onClick)
}

fun Fragment.bottomDialog(itemsRes: List<Int>, title: Int? = null, subtitle: Int? = null, highlightedItem: Int? = null, cancelRed: Boolean = false, dialogFragmentTag: String = "${javaClass.simpleName}_bottomSheetDialog", onClick: (Int) -> Unit) {
    activity?.bottomDialog(itemsRes, title, subtitle, highlightedItem, cancelRed, dialogFragmentTag, onClick)
}

fun String.toHtml(helper: Html.TagHandler? = null): Spanned {
    // From API 24, FROM_HTML_MODE_LEGACY keeps the older block spacing, so output matches the
    // pre-24 call. No image getter is passed, so img tags are not rendered as images.
    return if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.N)) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, null, helper)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this, null, helper)
    }
}

/**
 * Returns the string unchanged unless it has the exact underline span markup; otherwise it parses
 * it and returns only the body's inner HTML.
 */
fun String.toSupportedHtml(): String = if (!this.contains("<span style=\"text-decoration: underline;\">")) this else {
    Jsoup.parse(this).body().run {
        allElements.forEach {
            // Only spans whose style contains the underline rule are turned into `<u>`.
            if (it.tag().name == "span" && it.attr("style").contains("text-decoration: underline")) {
                it.tagName("u")
                it.removeAttr("style")
            }
        }
        html()
    }
}

fun Spanned.skipParagraphSpace(): Spanned {

    // From API 24, TO_HTML_PARAGRAPH_LINES_CONSECUTIVE writes each line as its own paragraph, so
    // removing paragraph margins removes the gaps between lines.
    var html = if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.N)) {
        Html.toHtml(this, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
    } else {
        @Suppress("DEPRECATION")
        Html.toHtml(this)
    }

    if (html.contains("<p style", true)) {
        val pattern = Pattern.compile("<p style=(\".*?\"|'.*?'|[^\"'][^\\s]*)")
        val matcher = pattern.matcher(html)
        while (matcher.find()) {
            // The last character, the closing quote, is dropped so the margin rule can go inside
            // the quotes. For example, "text-align:center;" becomes "text-align:center; margin: 0;
            // padding: 0;". Every occurrence of that style value in the text is replaced.
            val replace = matcher.group(1).let {
                it.substring(0, it.lastIndex)
            }
            html = html.replace(replace, "$replace margin: 0; padding: 0;\"")
        }
    } else {
        // Without styled paragraphs, every plain p tag gets a zero margin and padding style.
        html = html.replace("<p>", "<p style=\"margin: 0; padding: 0;\">")
    }

    // Parsing again turns the adjusted markup back into a Spanned through toHtml above.
    return html.toHtml()
}

@ColorInt
fun Int.setAlphaColor(percent: Float): Int {
    // percent is expected from 0 to 1. The alpha is truncated, so 0.5 gives 127, and values
    // outside 0..255 are rejected by ColorUtils.
    val alpha = (255 * percent).toInt()
    return ColorUtils.setAlphaComponent(this, alpha)
}

/**
 * Same truncating conversion as setAlphaColor, so 0.5 gives 127.
 */
fun Float.toIntAlpha(): Int = (255 * this).toInt()
