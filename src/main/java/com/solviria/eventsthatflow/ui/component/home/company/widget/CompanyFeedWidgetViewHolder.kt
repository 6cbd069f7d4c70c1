/*
 * Fills a home-screen feed widget with a title, text and author avatar, shows it, then schedules a
 * task that hides it at the view model's expiry. Each bind cancels the previous hide timer first,
 * so one holder keeps at most one pending hide.
 */
package com.solviria.eventsthatflow.ui.component.home.company.widget

import com.solviria.eventsthatflow.databinding.HomeFirstWidgetBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyFeedHomeWidgetViewModel
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.loadAvatar
import com.solviria.eventsthatflow.utils.extention.show
import java.util.Timer
import java.util.TimerTask

class CompanyFeedWidgetViewHolder(val binding: HomeFirstWidgetBinding) {

    /**
     * Holds the single pending hide task; a cancelled Timer cannot schedule again, so each bind
     * replaces it with a new one.
     */
    private var timer: Timer? = null

    fun bind(dataViewModel: CompanyFeedHomeWidgetViewModel) {

        binding.title.text = dataViewModel.widgetTitle
        binding.name.text = dataViewModel.widgetText

        // The avatar is loaded from the post author, with the COMPANY_PEOPLE appearance's main
        // color passed along.
        binding.avatar.loadAvatar(dataViewModel.widgetPostAuthor, AppearanceHandler.getAppearance("COMPANY_PEOPLE").mainColor)

        binding.root.show()

        // Replace any pending hide with a new one for this widget's expiry
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's own thread, so the hide is posted to
                    // the view's UI thread.
                    binding.root.post {
                        binding.root.gone()
                    }
                }
            }, dataViewModel.widgetExpiredDate)
        }
    }
}
