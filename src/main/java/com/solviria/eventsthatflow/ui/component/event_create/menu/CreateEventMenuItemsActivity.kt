/*
 * Lets an admin choose which menu items an event shows and hands the chosen ids back to the screen
 * that opened it. start packs the available items, the preselected ids and a company flag into the
 * launching intent. onCreate builds the layout and toolbar, and onPostCreate reads the extras into
 * MenuItemsAdapter. The toolbar's save button sends the adapter's selection through the presenter
 * to finishActivityWithResult, which sets an OK result. getResult unpacks that result on the
 * caller's side.
 */
package com.solviria.eventsthatflow.ui.component.event_create.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityCreateEventMenuItemsBinding
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.event_create.menu.adapter.MenuItemsAdapter
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

class CreateEventMenuItemsActivity : AdminActivity(), CreateEventMenuItemsView {

	companion object {
		/**
		 * The extra keys are namespaced strings; only the result key is public, so callers can
		 * read the result by that key or through getResult.
		 */
		private const val EXTRA_AVAILABLE_MENU_ITEMS =
			"com.solviria.eventsthatflow.ui.component.event_create.menu_items#AVAILABLE_MENU_ITEMS"
		private const val EXTRA_SELECTED_MENU_ITEM_IDS =
			"com.solviria.eventsthatflow.ui.component.event_create.menu_items#SELECTED_MENU_ITEM_IDS"
		private const val EXTRA_IS_COMPANY =
			"com.solviria.eventsthatflow.ui.component.event_create.menu_items#EXTRA_IS_COMPANY"
		const val RESULT_EXTRA_SELECTED_MENU_ITEM_IDS =
			"com.solviria.eventsthatflow.ui.component.event_create.menu_items#RESULT_EXTRA_SELECTED_MENU_ITEM_IDS"

		/**
		 * Starts the screen for a result under requestCode; the caller's onActivityResult should
		 * pass its data to getResult.
		 */
		fun start(
			activity: Activity,
			requestCode: Int,
			availableMenuItems: List<MenuWheelModel>,
			selectedMenuItemIds: List<Long>,
			isCompany: Boolean = false
		) {
			activity.startActivityForResult(
				Intent(activity, CreateEventMenuItemsActivity::class.java).apply {
					// Copies the list into an ArrayList, a type Intent extras accept, so later
					// changes to the caller's list do not reach this screen.
					putExtra(EXTRA_AVAILABLE_MENU_ITEMS, ArrayList(availableMenuItems))
					// Ids travel as a LongArray, and duplicates collapse when onPostCreate turns
					// them back into a set.
					putExtra(EXTRA_SELECTED_MENU_ITEM_IDS, selectedMenuItemIds.toLongArray())
					putExtra(EXTRA_IS_COMPANY, isCompany)
				},
				requestCode
			)
		}

		/**
		 * Expects the data of a result set by finishActivityWithResult; a null intent or a missing
		 * extra throws instead of returning an empty list.
		 */
		fun getResult(data: Intent?): List<Long> =
			data?.getLongArrayExtra(RESULT_EXTRA_SELECTED_MENU_ITEM_IDS)?.toList()!!
	}

	private lateinit var binding: ActivityCreateEventMenuItemsBinding

	/**
	 * The appearance key depends on the launch flag, so it is read lazily once the intent exists;
	 * the app bar and the adapter share this same value.
	 */
	private val appearance by AppearanceAdminDelegate {
		if (intent.getBooleanExtra(EXTRA_IS_COMPANY, false))
			"COMPANY_EVENTS"
		else
			"EVENTS_IPHONE"
	}

	private val presenter: CreateEventMenuItemsPresenter by lazy { CreateEventMenuItemsPresenter(this) }

	private lateinit var itemsAdapter: MenuItemsAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.inflate(
			layoutInflater,
			R.layout.activity_create_event_menu_items,
			null,
			false
		)
		setContentView(binding.root)
		binding.root.applyEdgeToEdge()
		changeStatusBarIconToLight()

		with(binding.includeAppBar.appBar) {
			// Clears the layout's top padding before the system window inset is applied to the top
			// edge.
			setPadding(paddingLeft, 0, paddingRight, paddingBottom)
			applyOnlyPaddingSystemWindows(top = true)
		}
		binding.listMenuItems.apply {
			// Lets rows scroll into the bottom inset padding instead of being clipped above it.
			clipToPadding = false
			applyOnlyPaddingSystemWindows(bottom = true)
		}

		binding.includeAppBar.toolbar.apply {
			title = getString(R.string.create_event_menu_title)
			showArrow(true)
			setOkButton(R.string.save) {
				// itemsAdapter is only assigned in onPostCreate, so this click relies on that
				// having run first.
				presenter.onSaveClick(itemsAdapter.selectedItemIds)
			}
			setNavigationOnClickListener {
				onBackPressed()
			}
		}
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		updateAppearance(appearance)

		val availableMenuItems = intent.getParcelableArrayListExtra<MenuWheelModel>(
			EXTRA_AVAILABLE_MENU_ITEMS
		)
		// The preselected ids become a mutable set handed to the adapter, whose selectedItemIds is
		// what the save button later reports.
		val selectedMenuItemsIds = intent.getLongArrayExtra(EXTRA_SELECTED_MENU_ITEM_IDS)
			.toMutableSet()

		itemsAdapter = MenuItemsAdapter(availableMenuItems, selectedMenuItemsIds, appearance)
		binding.listMenuItems.apply {
			layoutManager = LinearLayoutManager(this@CreateEventMenuItemsActivity)
			adapter = itemsAdapter
			// The !! means setup throws if the divider drawable cannot be loaded.
			addItemDecoration(
				DividerItemDecoration(
					ContextCompat.getDrawable(
						this@CreateEventMenuItemsActivity,
						R.drawable.divider_start_67
					)!!,
					1
				)
			)
		}
	}

	private fun updateAppearance(appearance: Appearance) {
		binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
	}

	/**
	 * Packs the set into a LongArray under the public result key and closes with RESULT_OK; this
	 * is the only place in this screen that sets a result.
	 */
	override fun finishActivityWithResult(selectedItemIds: Set<Long>) {
		setResult(
			Activity.RESULT_OK,
			Intent().apply {
				putExtra(RESULT_EXTRA_SELECTED_MENU_ITEM_IDS, selectedItemIds.toLongArray())
			}
		)
		finish()
	}
}
