/*
 * Resolves resources, strings and drawable ids through a held Context. The Context is replaced
 * with a locale-wrapped one each time LocaleHelper notifies its subscribers, so later lookups use
 * the new language.
 */
package com.solviria.eventsthatflow.resources

import com.solviria.eventsthatflow.R
import android.content.Context
import android.content.res.Resources

import com.solviria.eventsthatflow.ui.component.language.LocaleHelper

class ResProviderImpl(context: Context) : ResProvider {
  companion object {
    private const val DEF_TYPE_DRAWABLE = "drawable"
  }

  /**
   * Mutable because the locale callback swaps it, and every getter reads this field at call time
   * rather than a copy taken at construction.
   */
  private var context: Context = context

  init {
    // Re-wrap the context whenever the app locale changes
    LocaleHelper.subscribe {
      this.context = LocaleHelper.onAttach(this.context)
    }

  }

  override fun getRes(): Resources {
    return context.resources
  }

  override fun getPackageName(): String {
    return context.packageName
  }

  /**
   * Looks up a drawable by its resource name; Resources.getIdentifier returns 0 when no drawable
   * has that name.
   */
  override fun getIdentifiesDrawableByName(name: String): Int {
    return getRes().getIdentifier(name, DEF_TYPE_DRAWABLE, getPackageName())
  }

  fun getGalleryDefaultSpansCount(): Int = getRes().getInteger(R.integer.chat_gallery_spans_count)

  fun getStikersDefaultSpansCount(): Int = getRes().getInteger(R.integer.chat_stickers_spans_count)

  fun getGifyDefaultSpansCount(): Int = getRes().getInteger(R.integer.chat_gify_spans_count)

  fun getString(id: Int): String {
    return getRes().getString(id)
  }

  fun getString(id:Int, vararg args:Any): String {
    return getRes().getString(id, *args)
  }

}
