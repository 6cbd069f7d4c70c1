/*
 * Shows the progress indicator, loads the photo's regular URL as a bitmap off the main thread,
 * writes it to a cache file, hides the indicator, then either hands the file to the presenter or
 * shows an error alert when a null result signals failure.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Downloads the image and stores it as a PNG in the cache dir before handing it to the presenter.
internal suspend fun NewSessionActivity.saveImageInCacheBlock(imageData: UnsplashPhotoItemModel) {
  binding.progress.show()
  val imageUri = imageData.urls.regular
  val image: File? = withContext(Dispatchers.IO) {
    // The name is fixed, so each selection overwrites the previous image file.
    val file = File(applicationContext.cacheDir, "createEvent_image_original")
    try {
    // Memory and disk caching are skipped; get() blocks this IO thread until Glide finishes or
    // fails.
    val bitmap = Glide.with(applicationContext).asBitmap()
        .apply(RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        )
        .load(imageUri)
        .submit()
        .get()
      file.outputStream().use {
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
      }
      file
    } catch (e: IOException) {
      L.e(e)
      null
    } catch (e: ExecutionException) {
      L.e(e)
      null
    }
  }
  binding.progress.gone()
  when (image) {
    null -> {
      alert(messageRes = R.string.create_event_try_another_image, titleRes = R.string.error)
    }
    else -> {
      presenter.onImageSelected(image)
    }
  }
}
