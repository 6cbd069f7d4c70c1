/*
 * Lets Glide load a FontIcon model as a Drawable: the factory builds a loader that accepts every
 * FontIcon, and its fetcher creates a FontIconDrawable from the icon on the calling thread,
 * passing the result or any exception to Glide's callback.
 */
package com.solviria.eventsthatflow.ui.common.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.solviria.eventsthatflow.components.drawable.FontIconDrawable
import com.solviria.eventsthatflow.ui.main.navigation.model.FontIcon

/**
 * Loader factory which makes possible to load [FontIconDrawable] with Glide
 */
class FontIconModelLoaderFactory : ModelLoaderFactory<FontIcon, Drawable> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<FontIcon, Drawable> {
        return object : ModelLoader<FontIcon, Drawable> {
            /**
             * The cache key comes only from the icon's integer value, so models whose icons
             * convert to the same integer share one cache entry; width, height and options play no
             * part.
             */
            override fun buildLoadData(model: FontIcon, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData<Drawable>(ObjectKey("awesomefont:" + model.icon.toInt()),
                    object : DataFetcher<Drawable> {
                        // The fetcher holds nothing open, so cleanup and cancel have nothing to
                        // release or stop.
                        override fun cleanup() {}

                        override fun getDataClass() = Drawable::class.java

                        override fun cancel() {}

                        override fun getDataSource() = DataSource.LOCAL

                        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                            try {
                                callback.onDataReady(FontIconDrawable(model.icon))
                            } catch (e: Exception) {
                                // Any exception from building the drawable reaches Glide as a
                                // failed load instead of propagating out of loadData.
                                callback.onLoadFailed(e)
                            }
                        }
                    }
                )

            override fun handles(model: FontIcon) = true
        }
    }

    override fun teardown() {
    }

}
