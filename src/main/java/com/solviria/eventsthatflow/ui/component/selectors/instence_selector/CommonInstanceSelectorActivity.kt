/*
 * Sets up the common screen for instance-selector activities. onCreate inflates one shared layout,
 * binds its views into protected fields for subclasses, and then applies edge-to-edge drawing and
 * system-window padding.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows

abstract class CommonInstanceSelectorActivity : AdminActivity() {

    /**
     * These fields are assigned only in onCreate. A subclass reading one before super.onCreate
     * returns gets UninitializedPropertyAccessException.
     */
    protected lateinit var root: ViewGroup
    protected lateinit var mainContent: ViewGroup
    protected lateinit var appBarView: AppBarLayout
    protected lateinit var toolBarView: AppToolbar
    protected lateinit var itemsListView: RecyclerView
    protected lateinit var searchView: EditText
    protected lateinit var itemsTitleView: TextView
    protected lateinit var progress: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_selector_common_section_instance)

        root = findViewById(R.id.constraintLayout_root)
        mainContent = findViewById(R.id.main_content)
        appBarView = findViewById(R.id.app_bar)
        toolBarView = findViewById(R.id.toolbar)
        itemsListView = findViewById(R.id.listView_selectorInstance_items)
        searchView = findViewById(R.id.editView_selectorInstance_search)
        itemsTitleView = findViewById(R.id.textView_selectorInstance_itemsTitle)
        progress = findViewById(R.id.progress)

        mainContent.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // The app bar's top padding is reset to zero, while left, right and bottom keep their
        // layout values, before the bottom inset is applied below.
        appBarView.setPadding(
            appBarView.paddingLeft,
            0,
            appBarView.paddingRight,
            appBarView.paddingBottom
        )

        // Only the given side takes the system window inset; the others keep their defaults.
        appBarView.applyOnlyPaddingSystemWindows(
            bottom = true
        )

        // The list is padded by the right and bottom system insets, so its edge items are not left
        // under the system bars on those sides.
        itemsListView.applyOnlyPaddingSystemWindows(
            right = true,
            bottom = true
        )

        // With clipping off, rows scroll through the inset padding instead of being cut at its
        // edge.
        itemsListView.clipToPadding = false
    }
}
