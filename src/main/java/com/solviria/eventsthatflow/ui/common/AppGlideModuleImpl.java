/*
 * Glide calls registerComponents once while it initialises. Each append adds a loader factory
 * after the built-in ones, so a PdfPage model is decoded to a Bitmap and a FontIcon model to a
 * Drawable.
 */
package com.solviria.eventsthatflow.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp, GlideRequests and
 * GlideRequest from it. It lets Glide load PDF pages and font icons.
 */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {

  // The Kotlin classes are named in full: the processor runs before kotlinc has compiled them,
  // and it reads no method bodies.
  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    registry.append(com.solviria.eventsthatflow.ui.common.glide.PdfPage.class, Bitmap.class,
        new com.solviria.eventsthatflow.ui.common.glide.PdfPageModelLoaderFactory());
    // Without a registration like this, a load with a FontIcon model fails, because Glide finds no
    // loader for that class.
    registry.append(com.solviria.eventsthatflow.ui.main.navigation.model.FontIcon.class, Drawable.class,
        new com.solviria.eventsthatflow.ui.common.glide.FontIconModelLoaderFactory());
  }
}
