/*
 * Provides file-path helpers: taking a path's last segment, and looking up the file path behind a
 * content URI by reading the resolver's DATA column.
 */
package com.solviria.eventsthatflow.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object FileUtils {

    /**
     * The last segment of a path: "/a/b/photo.jpg" gives "photo.jpg".
     */
    @JvmStatic
    fun getFileName(path: String): String = path.substringAfterLast('/')

    /**
     * The file path behind a media content URI; an empty string when the resolver has none.
     */
    @JvmStatic
    fun getRealPathFromURI(context: Context, contentUri: Uri): String {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // use closes the cursor on every path, including the early return. A null cursor falls
        // through to the empty result, as does a missing column or an empty result set.
        context.contentResolver.query(contentUri, projection, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index) ?: ""
        }
        return ""
    }
}
