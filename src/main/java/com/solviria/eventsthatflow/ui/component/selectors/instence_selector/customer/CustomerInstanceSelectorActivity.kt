/*
 * Lets an admin pick one customer and hand it back to the calling screen. onCreate only binds
 * views, and onPostCreate does the rest: it colours the app bar and the create link, wires search
 * and the list adapter, and starts loading customers. A customer is chosen either from the list
 * through onCustomerItemSelected or by creating one in NewCustomerActivity. Both paths show it as
 * a single chip in the flex box and store it in submitCustomer. The OK button puts that customer
 * into the result, which callers read with getResult.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.customer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.customercreate.NewCustomerActivity
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.getAppContext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

class CustomerInstanceSelectorActivity : AdminActivity(), CustomerInstancesAdapter.ActionListener {
    private val repository: CustomersRepository by inject()

    private lateinit var root: ViewGroup
    private lateinit var mainContent: ViewGroup
    private lateinit var appBarView: AppBarLayout
    private lateinit var toolBarView: AppToolbar
    private lateinit var searchView: EditText
    private lateinit var flexBox: FlexboxLayout
    private lateinit var itemsAdapter: CustomerInstancesAdapter
    private lateinit var itemsListView: RecyclerView
    private lateinit var itemsTitleView: TextView
    private lateinit var progress: View
    private lateinit var topSectionDisclaimer: TextView
    private lateinit var createCustomer: TextView

    /**
     * Full list from the last successful load; filterItems always filters this list, not what the
     * adapter currently shows.
     */
    private var customers: List<Customer> = emptyList()
    /**
     * Current selection; it is non-null only while a chip is shown, because clearFlexBox resets it
     * and the OK button is enabled only together with a chip.
     */
    private var submitCustomer: Customer? = null

    private val appearance: Appearance by AppearanceAdminDelegate { "CUSTOMERS" }
    /**
     * Lazy, so the intent is read on first use; an intent from start(activity, requestCode)
     * carries no extra, so the appearance's mainColor is used.
     */
    private val appearanceColor by lazy { intent.getIntExtra(EXTRA_APPEARANCE_COLOR, appearance.mainColor) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selector_customer_instance)
        root = findViewById(R.id.constraintLayout_root)
        mainContent = findViewById(R.id.main_content)
        appBarView = findViewById(R.id.app_bar)
        toolBarView = findViewById(R.id.toolbar)
        itemsListView = findViewById(R.id.listView_selectorInstance_items)
        searchView = findViewById(R.id.search)
        itemsTitleView = findViewById(R.id.textView_selectorInstance_itemsTitle)
        progress = findViewById(R.id.progress)
        topSectionDisclaimer = findViewById(R.id.tv_top_section_disclaimer)
        createCustomer = findViewById(R.id.tv_create_customer)
        flexBox = findViewById(R.id.flex_box)
    }

    /**
     * Setup runs here rather than in onCreate, so every lateinit view bound in onCreate is already
     * set.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mainContent.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // Top padding comes from the system window inset instead
        appBarView.setPadding(appBarView.paddingLeft, 0, appBarView.paddingRight, appBarView.paddingBottom)
        appBarView.applyOnlyPaddingSystemWindows(top = true)
        appBarView.setBackgroundColor(appearanceColor)

        toolBarView.setTitle(R.string.add_customer)
        toolBarView.showArrow()
        toolBarView.setNavigationOnClickListener { finish() }
        toolBarView.setOkButton(R.string.next) {
            val intent = Intent()
            // If nothing is selected the result carries no extra and getResult returns null.
            submitCustomer?.let { customer -> intent.putExtra(EXTRA_RESULT_CUSTOMER, customer) }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        toolBarView.showOkButton()
        // Stays disabled until addUserToFlexBox shows a chip.
        toolBarView.disableOkButton()

        itemsTitleView.text = getString(R.string.section_customers).toUpperCase()

        // Each text change refilters the loaded list.
        searchView.addSimpleTextWatcher { filterItems(it) }

        itemsAdapter = CustomerInstancesAdapter(this)
        itemsListView.adapter = itemsAdapter
        itemsListView.layoutManager = LinearLayoutManager(applicationContext)

        createCustomer.setTextColor(appearanceColor)
        createCustomer.compoundDrawableTintList = ColorStateList.valueOf(appearanceColor)
        createCustomer.setOnClickListener {
            startActivityForResult(NewCustomerActivity.getIntent(this, null), REQUEST_CODE_NEW_CUSTOMER)
        }

        loadScheduleItems()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_NEW_CUSTOMER) {
            val newCustomer = NewCustomerActivity.getResult(data)
            if (newCustomer != null) {
                addUserToFlexBox(SeminarUser.from(newCustomer))
                submitCustomer = newCustomer
                // Reloads so the newly created customer also appears in the list.
                loadScheduleItems()
            }
        }
    }

    /**
     * Called by CustomerInstancesAdapter; the order matters, since addUserToFlexBox clears
     * submitCustomer before the new value is stored here.
     */
    override fun onCustomerItemSelected(item: Customer) {
        addUserToFlexBox(SeminarUser.from(item))
        submitCustomer = item
    }

    private fun filterItems(string: String) {
        // Case-insensitive substring match on fullName, e.g. "an" matches both "Ann Lee" and "DANA
        // ROSS"; an empty query shows every loaded customer.
        val filteredItems = if (string.isEmpty()) customers else customers.filter { it.fullName.contains(string, true) }
        itemsAdapter.setNewData(filteredItems)
    }

    private fun loadScheduleItems() {
        // Fetches the customer list for the current seminar on a new thread and delivers it on the
        // main thread; distinctUntilChanged drops an emission equal to the previous one, and the
        // subscription is added to disposables.
        disposables += repository.getCompanyMenuCustomers(SeminarUtils.seminarId, "", 1, 9000, false)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.show() }
                .subscribe({ customers ->
                               progress.gone()
                               // The adapter and the cached list are updated together, so a later
                               // search filters the same data that was shown.
                               itemsAdapter.setNewData(customers)
                               this.customers = customers
                           },
                           {
                               // On error the spinner is hidden and the error logged; the previous
                               // list stays in place.
                               progress.gone()
                               L.e(it)
                           })
    }

    private fun addUserToFlexBox(user: SeminarUser) {
        // Chips are tagged with their user, so picking the customer already shown leaves the flex
        // box unchanged.
        if (flexBox.findViewWithTag<View>(user) != null) return
        // Only one customer can be chosen, so any existing chip is removed first; this also
        // disables OK, which the next line re-enables.
        clearFlexBox()
        toolBarView.enableOkButton()
        // Inserts the chip ahead of the last two children; with only the search field left,
        // childCount 1 gives maxOf(-1, 0) = 0, so the chip goes first.
        flexBox.addView(createItem(user), maxOf(flexBox.childCount - 2, 0))
        // Clears the search text after a pick, so the next search starts from an empty field.
        if (searchView.text.isNullOrEmpty().not()) searchView.text?.clear()
    }

    private fun createItem(user: SeminarUser): View {
        val color = appearanceColor
        // The layout is inflated without a parent; addUserToFlexBox attaches the view.
        val view = View.inflate(getAppContext, R.layout.closable_flow_view, null)
        view.backgroundTintList = ColorStateList.valueOf(color)
        val title: TextView = view.findViewById(R.id.title)
        title.text = user.fullName
        val close: View = view.findViewById(R.id.close)
        // Closing the chip drops the whole selection and disables OK again.
        close.setOnClickListener { clearFlexBox() }
        // The tag is what the duplicate check in addUserToFlexBox looks up.
        view.tag = user
        return view
    }

    // Removes the selected chips, keeping the search field
    private fun clearFlexBox() {
        // Resetting the selection here means callers must set submitCustomer after calling this,
        // not before.
        submitCustomer = null
        toolBarView.disableOkButton()
        (0 until flexBox.childCount)
                .filter { flexBox.getChildAt(it) !is EditText }
                .forEach { flexBox.removeViewAt(it) }
    }

    companion object {

        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector.customer.CustomerInstanceSelectorActivity#EXTRA_APPEARANCE_COLOR"
        private const val EXTRA_RESULT_CUSTOMER = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector.customer.CustomerInstanceSelectorActivity#EXTRA_RESULT_CUSTOMER"
        /**
         * Used only for NewCustomerActivity; the caller's own request code is passed to start
         * separately.
         */
        private const val REQUEST_CODE_NEW_CUSTOMER = 1

        /**
         * Starts for a result without a colour extra, so the screen uses the appearance's main
         * colour.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CustomerInstanceSelectorActivity::class.java), requestCode)
        }

        /**
         * Only builds the intent; the caller must launch it for a result to receive the selection.
         */
        fun start(context: Context, @ColorInt appearanceColor: Int? = null): Intent {
            val intent = Intent(context, CustomerInstanceSelectorActivity::class.java)
            intent.putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
            return intent
        }

        /**
         * Returns null when data is null or no customer was selected.
         */
        fun getResult(data: Intent?): Customer? = data?.getParcelableExtra(EXTRA_RESULT_CUSTOMER)
    }
}
