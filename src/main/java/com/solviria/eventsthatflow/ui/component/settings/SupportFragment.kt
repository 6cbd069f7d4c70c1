/*
 * Shows the support and preferences screen as a sectioned list, coloured by the screen's
 * appearance, with an unread-conversation badge, a logout button and a version label. onCreateView
 * inflates and binds the views. onViewCreated builds the adapter, registers for unread-count
 * updates and asks the presenter to load languages. The presenter answers through the SupportView
 * callbacks setDefaultLanguage, setLanguages and showLoading. Item taps are matched by item name
 * and routed to a link, the call flow, an Intercom screen, the language picker or the permissions
 * screen, and a successful language change recreates the activity.
 */
package com.solviria.eventsthatflow.ui.component.settings

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.components.recycleView.listener.RecycleItemClickSupport
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.language.SelectLanguageFragment
import com.solviria.eventsthatflow.ui.component.settings.adapter.SupportMenuAdapter
import com.solviria.eventsthatflow.ui.component.settings.model.SupportMenuItem
import com.solviria.eventsthatflow.ui.component.settings.presenter.SupportPresenter
import com.solviria.eventsthatflow.ui.component.settings.view.SupportView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.makeCall
import com.solviria.eventsthatflow.utils.extention.show
import com.tbruyelle.rxpermissions2.RxPermissions
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import kotlinx.coroutines.launch

class SupportFragment : MainNavigationFragment(), RecycleItemClickSupport.OnItemClickListener, SupportView,
        UnreadConversationCountListener {

    private lateinit var appBar: AppBarLayout
    /**
     * Created on first use with this fragment as its view; onDestroyView calls its onDestroy
     * before the view is torn down.
     */
    private val presenter by lazy { SupportPresenter(this) }

    /**
     * Set by setDefaultLanguage; while it is null, tapping the language item does nothing.
     */
    private var currentLanguage: Language? = null
    private var languages: List<Language> = listOf()
    private lateinit var adapter: SupportMenuAdapter
    /**
     * These items are built lazily, so each name is read from whatever context is attached at
     * first access; onItemClicked tells items apart only by these names.
     */
    private val learnAbout by lazy {
        SupportMenuItem(R.drawable.ic_support_learn_about, context?.getString(R.string.app_knowledge_center))
    }
    private val submitTicket by lazy {
        SupportMenuItem(R.drawable.ic_support_submit_ticket, context?.getString(R.string.support_submit_ticket))
    }
    private val directMessage by lazy {
        SupportMenuItem(R.drawable.ic_support_direct_message, context?.getString(R.string.support_direct_message))
    }
    private val talkWithSupport by lazy {
        SupportMenuItem(R.drawable.ic_support_talk_with_sopport, context?.getString(R.string.customer_support))
    }
    private val permissions by lazy {
        SupportMenuItem(R.drawable.ic_permissions, context?.getString(R.string.settings_permissions))
    }
    /**
     * Unlike the items above, this one uses getString, which needs an attached context when it is
     * first read.
     */
    private val language by lazy {
        SupportMenuItem(-1, getString(R.string.language_title))
    }
    /**
     * The "support" section. This list lives as long as the fragment, not the view, so
     * onViewCreated checks contains before prepending learnAbout, which keeps a recreated view
     * from adding it twice.
     */
    private val menu by lazy {
        mutableListOf(directMessage, talkWithSupport)
    }
    /**
     * Shown whole only when more than one language is loaded; otherwise setLanguages shows only
     * its first element, permissions.
     */
    private val preferences by lazy {
        mutableListOf(permissions, language)
    }
    private lateinit var listMenu: RecyclerView
    private lateinit var textLogOut: Button
    private lateinit var textVersion: TextView
    private lateinit var headerImage: ImageView
    private lateinit var progress: AppProgressBar

    /**
     * The company flag picks between the same two keys that appearanceColor uses to look up its
     * default colour.
     */
    override fun getNavDrawerItem(): String =
            if (arguments?.get(EXTRA_IS_COMPANY) == true) "COMPANY_SUPPORT"
            else "SUPPORT_IPHONE"

    private var storedAppearanceColor: Int? = null

    /**
     * Read from the arguments when used, until changeAppearance stores a colour. Later colour
     * changes come only through changeAppearance.
     */
    var appearanceColor: Int
        get() = storedAppearanceColor ?:
            if (arguments?.get(EXTRA_IS_COMPANY) == true) {
                AppearanceHandler.getAppearance("COMPANY_SUPPORT").mainColor
            } else {
                AppearanceHandler.getAppearance("SUPPORT_IPHONE").mainColor
            }
        set(value) { storedAppearanceColor = value }

    override fun onAppearanceChange(appearance: Appearance) {
        super.onAppearanceChange(appearance)
        changeAppearance(appearance)
    }

    /**
     * Only RESULT_OK results are acted on; a confirmed language change recreates the hosting
     * activity so its views are rebuilt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_CHANGE_LANGUAGE -> requireActivity().recreate()
        }
    }

    /**
     * The analytics event is logged on every view creation. The adapter built here is an empty
     * placeholder that onViewCreated replaces, so the field is already set if a callback arrives
     * in between.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_SUPPORT)
        val v = inflater.inflate(R.layout.fragment_settings_support, container, false)
        appBar = v.findViewById(R.id.app_bar)
        adapter = SupportMenuAdapter(listOf(), appearanceColor)
        listMenu = v.findViewById(R.id.list)
        textLogOut = v.findViewById(R.id.log_out)
        textVersion = v.findViewById(R.id.version)
        headerImage = v.findViewById(R.id.big_image)
        progress = v.findViewById(R.id.appProgressBar_support_progress)
        return v
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initIntercomUser()
        val toolbar = view.findViewById<AppToolbar>(R.id.toolbar)
        // getTitle takes a success callback and a fallback; when no title is available, the
        // fallback shows the app name.
        getTitle({
            toolbar.title = it
        },{
            toolbar.title = getString(R.string.app_name)
        })
        setNavigationClick(toolbar)

        GlideApp.with(this).load(R.drawable.support_settings_image_top).into(headerImage)

        // The knowledge-center item goes to the top of the support section only when the build
        // setting enables it.
        if (AppBuildConfig.get().SUPPORT_APP_KNOWLEDGE_CENTER_SETTING && !menu.contains(learnAbout)) {
            menu.add(0, learnAbout)
        }
        // Until setLanguages runs, the preferences section holds only permissions.
        adapter = SupportMenuAdapter(listOf(Pair(getString(R.string.support), menu),Pair(getString(R.string.preferences), mutableListOf(permissions))), appearanceColor)

        // The badge is seeded with the current count before the listener is registered; later
        // changes arrive through onCountUpdate.
        val count = Intercom.client().unreadConversationCount
        adapter.supportMessageCount = count
        Intercom.client().addUnreadConversationCountListener(this)

        listMenu.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        listMenu.adapter = adapter
        listMenu.setHasFixedSize(true)
        RecycleItemClickSupport.addTo(listMenu).setOnItemClickListener(this)
        listMenu.adapter = adapter

        textLogOut.setOnClickListener {
            presenter.logout()
        }
        textVersion.text = getString(R.string.version) + " 2.5.000 (6909)"
        presenter.loadLanguages()
        changeAppearance()

        // Logs the pixel size of 50dp once the view has settled, unless it is already gone
        textLogOut.postDelayed({
            try {
                // viewLifecycleOwner throws when the fragment has no view, and the surrounding
                // catch absorbs that case as well.
                if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    lifecycleScope.launch {
                        L.e(getDip(50))
                    }
                }
            } catch (e: Exception) {
            }
        }, 3000)
    }

    /**
     * With an appearance, stores its colour first; with none, reapplies the current colour. The
     * isInitialized checks let onAppearanceChange run before onCreateView has bound the views.
     */
    private fun changeAppearance(appearance: Appearance? = null) {
        appearance?.let { appearanceColor = it.mainColor }
        if (::appBar.isInitialized) {
            appBar.setBackgroundColor(appearanceColor)
        }
        if (::textLogOut.isInitialized) {
            textLogOut.backgroundTintList = ColorStateList.valueOf(appearanceColor)
        }
    }

    /**
     * The unread-count listener is removed only here, when the fragment itself is destroyed, not
     * when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        Intercom.client().removeUnreadConversationCountListener(this)
    }

    /**
     * Header rows are ignored. A row runs the first branch whose item name equals its own.
     */
    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        if (adapter.isHeader(position)) return
        val item = adapter.getItem(position)
        when (item?.name) {
            learnAbout.name -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/knowledge-center")))
            }
            talkWithSupport.name -> {
                makeCall()
            }
            submitTicket.name -> {
                Intercom.client().displayConversationsList()
            }
            directMessage.name -> {
                Intercom.client().displayMessenger()
            }
            language.name -> {
                changeLanguage()
            }
            permissions.name -> {
                openNotificationsScreen()
            }
        }
    }

    override fun setDefaultLanguage(selected: Language) {
        this.currentLanguage = selected
        adapter.setCurrentLanguage(selected)
    }

    override fun showLoading(isShow: Boolean) {
        progress.show(isShow)
    }

    /**
     * For example, one loaded language gives the preferences section [permissions], while two give
     * [permissions, language], which exposes the language picker.
     */
    override fun setLanguages(languages: List<Language>) {
        this.languages = languages

        if (languages.size > 1) {
            adapter.setData(listOf(Pair(getString(R.string.support), menu),Pair(getString(R.string.preferences), preferences)))
        } else {
            adapter.setData(listOf(Pair(getString(R.string.support), menu),Pair(getString(R.string.preferences), mutableListOf(preferences.first()))))
        }
    }

    private fun initIntercomUser() {
        presenter.initIntercomUser()
    }

    /**
     * Passes the current language, the loaded list and the company flag. The request code makes
     * the result come back to onActivityResult.
     */
    private fun changeLanguage() {
        currentLanguage?.let {
            val languages = this.languages
            openScreen(
                    SelectLanguageFragment.newInstance(it, languages, arguments?.getBoolean(EXTRA_IS_COMPANY)
                            ?: false),
                    REQUEST_CODE_CHANGE_LANGUAGE
            )
        }
    }

    /**
     * Stores the new count and refreshes the whole list so the badge row redraws.
     */
    override fun onCountUpdate(unreadCount: Int) {
        adapter.supportMessageCount = unreadCount
        adapter.notifyDataSetChanged()
    }

    /**
     * Asks for the CALL_PHONE permission, keeping the subscription in disposer. If it is granted,
     * a bottom sheet offers the single number and tapping it dials. If it is refused, an alert
     * shows the app name followed by the permission message. Errors from the request are only
     * logged.
     */
    private fun makeCall() {
        activity?.let { activity ->
            disposer.add(RxPermissions(activity)
                    .request(android.Manifest.permission.CALL_PHONE)
                    .subscribe({ granted: Boolean ->
                        if (granted) {
                            val callSheet = AppBottomSheetDialogFragment().Builder()
                                    .setItems(listOf("+15555550100").map { AppBottomSheetDialogFragment.Item(it) })
                                    .build()

                            callSheet.setOnItemClickListener {
                                activity.makeCall("+15555550100")
                            }

                            // The sheet is shown only while a fragment manager is available.
                            fragmentManager?.let { callSheet.show(it, "make_call") }
                        } else {
                            alert(SpannedString.valueOf(getString(R.string.app_name) + getString(R.string.permission_call)),
                                    titleRes = R.string.alert)
                        }
                    }, {
                        L.e(it)
                    }))
        }
    }

    private fun openNotificationsScreen() {
        openScreen(SupportPermissionsFragment.newInstance(arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false))
    }

    companion object {
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.settingsSupportFragment.EXTRA_IS_COMPANY"

        private const val REQUEST_CODE_CHANGE_LANGUAGE = 1000

        /**
         * The company flag stored here is read by getNavDrawerItem, appearanceColor,
         * changeLanguage and openNotificationsScreen, and defaults to false wherever it is
         * missing.
         */
        fun newInstance(isCompany: Boolean = false) = SupportFragment().apply {
            val b = Bundle()
            b.putBoolean(EXTRA_IS_COMPANY, isCompany)
            arguments = b
        }
    }
}
