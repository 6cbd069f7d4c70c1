/*
 * Binds a company seminar widget. Its title, seminar name, date, location and image views are
 * looked up once, when the holder is constructed. Each bind copies the view model's strings into
 * them and has Glide load the seminar image.
 */
package com.solviria.eventsthatflow.ui.component.home.company.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyHomeWidgetViewModel

class CompanyWidgetViewHolder(val view: View) {

    /**
     * Views are resolved once here, so the view passed in must contain these ids. A null lookup
     * fails on assignment to these non-null properties.
     */
    private val widgetTitle: TextView = view.findViewById(R.id.textView_companyWidget_title)

    private val widgetSeminarName: TextView = view.findViewById(R.id.textView_companyWidget_seminarName)
    private val widgetSeminarImage: ImageView = view.findViewById(R.id.imageView_companyWidget_seminarImage)
    private val widgetSeminarDate: TextView = view.findViewById(R.id.textView_companyWidget_seminarDate)
    private val widgetSeminarLocation: TextView = view.findViewById(R.id.textView_companyWidget_seminarLocation)


    fun bind(dataViewModel: CompanyHomeWidgetViewModel) {
        widgetTitle.text = dataViewModel.widgetTitle

        widgetSeminarName.text = dataViewModel.seminarName
        widgetSeminarDate.text = dataViewModel.seminarDateString
        widgetSeminarLocation.text = dataViewModel.seminarLocation

        // The request is tied to the view's context. Binding the holder again loads into the same
        // ImageView, which replaces any earlier request for it.
        GlideApp.with(view.context).load(dataViewModel.seminarImagePath).into(widgetSeminarImage)
    }
}
