/*
 * Lets Glide load a PdfPage model as a Bitmap: the loader accepts every PdfPage and gives each
 * request a new PdfPageDataFetcher, which renders the page.
 */
package com.solviria.eventsthatflow.ui.common.glide

import android.graphics.Bitmap

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

/**
 * Loader factory which makes possible to load PDF pages with Glide
 */
class PdfPageModelLoaderFactory : ModelLoaderFactory<PdfPage, Bitmap> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PdfPage, Bitmap> {
        return object : ModelLoader<PdfPage, Bitmap> {
            /**
             * The cache key joins key and page index, so key "doc" with page 3 gives "pdf:doc-3";
             * file and bgColor are not part of it.
             */
            override fun buildLoadData(model: PdfPage, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey("pdf:${model.key}-${model.page}"), PdfPageDataFetcher(model))

            override fun handles(model: PdfPage) = true
        }
    }

    override fun teardown() {
    }

}
