/*
 * Shows a fixed success screen after a live-polling response. onCreateView inflates the layout and
 * binds both image views, then onViewCreated loads a background drawable and an icon drawable into
 * them through Glide. The lateinit fields are only assigned in onCreateView, so they must not be
 * read before it runs.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling.statescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.utils.extention.inflateView

class LivePollingResponseSuccessFragment : BaseFragment() {

  private lateinit var image: ImageView
  private lateinit var background: ImageView

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    val view = container?.inflateView(R.layout.fragment_live_polling_response_success)
    // A null container skips inflation, leaving view null, so this line throws.
    image = view!!.findViewById(R.id.imageView_responseSuccess_image)
    background = view.findViewById(R.id.imageView_responseSuccess_background)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Loading is skipped when the fragment has no context, leaving the images empty.
    context?.let { GlideApp.with(it).load(R.drawable.bg_live_polling_ended).into(background) }
    context?.let { GlideApp.with(it).load(R.drawable.ic_success_live_polling).into(image) }
  }

  companion object {
    fun newInstance() = LivePollingResponseSuccessFragment()
  }
}
