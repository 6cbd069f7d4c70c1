// Stand-in for FirebaseUI storage (not served): lets Glide load a StorageReference of the storage stand-in from the file that holds it; StorageGlideModule registers it (manifest meta-data, which Glide reads when the app has no generated Glide module).
package com.firebase.ui.storage.images

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference
import java.io.IOException
import java.io.InputStream

class FirebaseImageLoader : ModelLoader<StorageReference, InputStream> {

    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
            ModelLoader.LoadData(ObjectKey(model.toString()), Fetcher(model))

    override fun handles(model: StorageReference): Boolean = true

    class Factory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(factory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> = FirebaseImageLoader()
        override fun teardown() = Unit
    }

    private class Fetcher(private val reference: StorageReference) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                // Reads the local file behind the reference; FirebaseUI's loader downloads through
                // the reference's stream.
                stream = reference.file.inputStream().also { callback.onDataReady(it) }
            } catch (e: IOException) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            stream?.close()
        }

        /**
         * Does nothing here, so a started read runs to its end; FirebaseUI's fetcher cancels its
         * download task.
         */
        override fun cancel() = Unit
        override fun getDataClass(): Class<InputStream> = InputStream::class.java
        /**
         * LOCAL, since the data comes from a file; FirebaseUI's loader reports REMOTE.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}

@Suppress("DEPRECATION")
class StorageGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
