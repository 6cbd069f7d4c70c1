// Stand-in for Firebase Storage (not served): keeps the bytes and streams put into it as files under the app's files folder (firebase-storage/<bucket>/<path>) and answers downloadUrl with the file's Uri. Nothing reaches a server.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.WeakHashMap

class FirebaseStorage private constructor(private val app: FirebaseApp) {

    private fun bucketDir(bucket: String) = File(File(app.applicationContext.filesDir, "firebase-storage"), bucket)

    /** A path in the app's default bucket. */
    fun getReference(location: String): StorageReference =
            StorageReference(bucketDir(app.options.storageBucket ?: "default"), location.trim('/'))

    /** A gs://bucket/path address. */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        require(fullUrl.startsWith("gs://")) { "The storage Uri could not be parsed." }
        val rest = fullUrl.removePrefix("gs://")
        return StorageReference(bucketDir(rest.substringBefore('/')), rest.substringAfter('/', "").trim('/'))
    }

    companion object {
        private val instances = WeakHashMap<FirebaseApp, FirebaseStorage>()

        @JvmStatic
        fun getInstance(): FirebaseStorage {
            val app = FirebaseApp.getInstance()
            return synchronized(instances) { instances.getOrPut(app) { FirebaseStorage(app) } }
        }
    }
}

class StorageReference internal constructor(private val bucketDir: File, private val path: String) {

    internal val file: File get() = File(bucketDir, path)

    val name: String get() = path.substringAfterLast('/')

    fun child(pathString: String): StorageReference =
            StorageReference(bucketDir, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /**
     * A missing object fails here, as in delete, with FileNotFoundException rather than the
     * StorageException that Firebase reports.
     */
    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))

    fun putBytes(bytes: ByteArray): UploadTask = putStream(bytes.inputStream())

    /**
     * The bytes are written at once on the calling thread, and the task is already finished when
     * it is returned, whereas Firebase uploads in the background.
     */
    fun putStream(stream: InputStream): UploadTask = UploadTask(try {
        file.parentFile?.mkdirs()
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        Tasks.forResult(UploadTask.TaskSnapshot(StorageMetadata(this)))
    } catch (e: Exception) {
        Tasks.forException(e)
    })

    fun delete(): Task<Void> =
            if (file.delete()) Tasks.forResult(null)
            else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))

    override fun toString(): String = Uri.fromFile(file).toString()
}

class StorageMetadata internal constructor(val reference: StorageReference?)
