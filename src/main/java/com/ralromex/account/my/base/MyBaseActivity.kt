package com.ralromex.account.my.base

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText

import javax.inject.Inject

import net.cj.cjhv.gs.tving.R

import unnamed.ActivityWindowConfig
import unnamed.ActivityWindowHelper
import unnamed.CoroutineLauncher
import unnamed.DispatchingSuspendLambda
import unnamed.InsetsCallback
import unnamed.InsetsDelegate
import unnamed.LifecycleScopes
import unnamed.RefreshCallback
import unnamed.ScreenState
import unnamed.ScreenStateProvider
import unnamed.TabEntry
import unnamed.TabPagerAdapter
import unnamed.TdsDialogFragment
import unnamed.WindowInsetsStateProvider

/**
 * Base screen for the account and settings screens: subclasses pick an optional title bar, content
 * layout and tab set by overriding the three getters, which onCreate reads once.
 */
open class MyBaseActivity : AppCompatActivity(), View.OnClickListener, InsetsCallback, RefreshCallback {

    private val insetsDelegate = InsetsDelegate()
    @JvmField
    var tabItems: List<TabEntry>? = null
    @JvmField
    var viewPager: ViewPager? = null
    private var pagerAdapter: TabPagerAdapter? = null

    @Inject
    @JvmField
    var screenStateProvider: ScreenStateProvider? = null

    @Inject
    @JvmField
    var windowInsetsStateProvider: WindowInsetsStateProvider? = null

    /**
     * Returns the title of the activity.
     *
     * If not `null`, the title will be visible.
     *
     * @return The title of the activity. Default is `null`.
     */
    open fun getTitleText(): String? = null

    /**
     * Returns the layout resource ID of the content view of the activity.
     *
     * If `0`, the activity will not use a content view.
     *
     * @return The layout resource ID of the content view. Default is `0`.
     */
    @LayoutRes
    open fun getContentLayoutId(): Int = 0

    /**
     * Returns the tab items for the activity.
     *
     * If not `null`, the activity will use tabs.
     *
     * @return The tab items for the activity. Default is `null`.
     */
    open fun getTabItems(): List<TabEntry>? = null

    /**
     * Binds the given FragmentActivity to the given WindowInsetsStateProvider.
     *
     * @param activity The FragmentActivity to bind.
     * @param stateProvider The WindowInsetsStateProvider to bind.
     */
    override fun bindInsets(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider) {
        insetsDelegate.bind(activity, stateProvider)
    }

    /**
     * Called when the insets of the window have changed.
     *
     * If the layout is fullscreen, launches a coroutine for the first child of the content view.
     *
     * @param stateProvider The WindowInsetsStateProvider managing the insets.
     * @return Always `true`.
     */
    override fun onInsetsChanged(stateProvider: WindowInsetsStateProvider): Boolean {

        // Only a fullscreen layout needs the inset work; in other layouts the system bars already
        // offset the content.
        if (ActivityWindowHelper.isLayoutFullscreen(this)) {
            // With no content view or no child yet there is nothing to apply insets to, so the
            // change is still reported as handled.
            val contentView = findViewById<ViewGroup>(android.R.id.content) ?: return true
            if (contentView.childCount == 0) return true
            val childView = contentView.getChildAt(0)
            // The coroutine is tied to this lifecycle, so it ends when the activity is destroyed.
            // The injected provider must be set by now or the non-null assertion throws.
            CoroutineLauncher.launch(
                LifecycleScopes.scopeOf(this@MyBaseActivity.lifecycle),
                block = DispatchingSuspendLambda(this@MyBaseActivity, windowInsetsStateProvider!!, childView, null, 24)
            )
        }
        return true
    }

    /**
     * Called when the screen state changes.
     *
     * @param state The new screen state.
     * @return Always `true`.
     */
    override fun onScreenStateChanged(state: ScreenState): Boolean = true

    /**
     * Refreshes the tab pager adapter and set it to the view pager.
     * @param hasTab Passed on to [refreshPagerAdapter].
     */
    override fun onRefresh(hasTab: Boolean) {
        refreshPagerAdapter(hasTab)
    }

    /**
     * Handles the click event.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The title bar is the only view registered with this listener, so tapping it acts as
            // a back button.
            R.id.myLayoutTitle -> finish()
            else -> return
        }
    }

    /**
     * This method is called when the configuration of the activity changes.
     *
     * @param newConfig The new configuration of the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Window and system bar handling is redone after each configuration change so it matches
        // the new orientation or size.
        ActivityWindowHelper.onActivityConfigurationChanged(this, newConfig)
    }

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState The saved instance state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base layout must be set before the helper attaches and before any lookup of the
        // title, contents or tab views.
        setContentView(R.layout.scaleup_activity_my_base)

        ActivityWindowHelper.attach(
            activity = this,
            windowInsetsStateProvider = windowInsetsStateProvider,
            screenStateProvider = screenStateProvider,
            config = ActivityWindowConfig(
                applySystemBar = true,
                handleOrientationChange = true,
                ignoreBottomSystemBar = ActivityWindowHelper.isLayoutFullscreen(this)
            )
        )

        // 타이틀 설정
        val title = getTitleText()
        // The title bar stays in its layout default state unless a subclass returns a title; only
        // then does it get the click listener.
        if (title != null) {
            findViewById<TextView>(R.id.myTitle)!!.text = title
            findViewById<View>(R.id.myLayoutTitle)!!.apply {
                setOnClickListener(this@MyBaseActivity)
                visibility = View.VISIBLE
            }
        }

        // 콘텐츠 설정
        val layoutId = getContentLayoutId()
        // A layout id of 0 or less means no content. The view is inflated without a parent, so
        // layout params from its root element are not applied inside the container.
        if (layoutId > 0) {
            findViewById<FrameLayout>(R.id.contents)!!.addView(
                LayoutInflater.from(this).inflate(layoutId, null)
            )
        }

        //탭 설정
        val tabItems = getTabItems()
        // The pager and adapter fields are set only on this path, so refreshPagerAdapter and
        // selectTabByTitle do nothing on screens without tabs.
        if (tabItems != null) {

            this.tabItems = tabItems

            val tabLayout = findViewById<TabLayout>(R.id.myTabLayout)!!
            val viewPager = findViewById<ViewPager>(R.id.myPager)!!
            this.viewPager = viewPager
            val pagerAdapter = TabPagerAdapter(this, supportFragmentManager)
            this.pagerAdapter = pagerAdapter

            tabItems.forEach {
                tabLayout.newTab().setText(it.title)
            }

            // setupWithViewPager is called before the adapter is set. The tabs then come from the
            // adapter's page titles, not only from the entries added above.
            tabLayout.setupWithViewPager(viewPager)
            viewPager.adapter = pagerAdapter

            tabLayout.visibility = View.VISIBLE
            viewPager.visibility = View.VISIBLE
        }
    }

    /**
     * Refreshes the PagerAdapter by setting it to null and then re-setting it into the ViewPager.
     *
     * @param refresh Not used; the adapter is refreshed whenever the view pager and adapter exist.
     */
    open fun refreshPagerAdapter(refresh: Boolean) {
        val viewPager = viewPager
        val pagerAdapter = pagerAdapter
        // If viewPager or pagerAdapter is null, then return without taking any action
        if (viewPager == null || pagerAdapter == null) return

        // Clearing the adapter first forces the pager to drop its pages and rebuild them from the
        // same adapter.
        viewPager.adapter = null
        viewPager.adapter = pagerAdapter
    }

    /**
     * Selects the tab with the given title.
     * @param title The title of the tab to be selected.
     */
    open fun selectTabByTitle(title: String?) {
        // Get the view pager and adapter
        val viewPager = viewPager
        val pagerAdapter = pagerAdapter

        // Check if adapter and view pager are not null, and if the given title is not empty.
        if (pagerAdapter != null && viewPager != null && TextUtils.isEmpty(title).not()) {
            // Loop through the adapter to find the tab with the given title.
            for (i in 0 until pagerAdapter.count) {
                // The first page whose title matches is selected. With no match, or with a null or
                // empty title, the current page stays the same.
                if (TextUtils.equals(title, pagerAdapter.getPageTitle(i))) {
                    // Set the current item of the view pager to the index of the tab, then break.
                    viewPager.currentItem = i
                    break
                }
            }
        }
    }

    /**
     * Shows a TdsDialogFragment tagged with [dialogId], unless this activity or its parent is finishing
     * or the topmost TdsDialogFragment already has the same tag.
     * A topmost TdsDialogFragment flagged for force close is closed first.
     *
     * @param dialogId Used as the fragment tag of the dialog.
     * @param title The title of the dialog. `null` is shown as an empty string.
     * @param description The description of the dialog. `null` is shown as an empty string.
     * @param leftBtnText The text for the left button. If `null`, the left button is not shown.
     * @param rightBtnText The text for the right button.
     * @param rightActionClicked The function to be executed when the right button is clicked.
     * @param leftActionClicked The function to be executed when the left button is clicked.
     * @param setDialogWithCancelable The cancel action handed to the dialog.
     * @param setDialogWithDismiss The dismiss action handed to the dialog.
     */
    fun showTdsDialog(
        dialogId: Int,
        title: String? = "",
        description: String?,
        leftBtnText: String?,
        rightBtnText: String = "",
        rightActionClicked: () -> Unit = {},
        leftActionClicked: () -> Unit = {},
        setDialogWithCancelable: () -> Unit = {},
        setDialogWithDismiss: () -> Unit = {}
    ) {
        // Showing a fragment dialog on a finishing activity, or on one whose parent is finishing,
        // is skipped.
        if (isFinishing) return
        if (parent?.isFinishing == true) return

        val tag = dialogId.toString()
        val dialogList = supportFragmentManager.fragments
        val topDialog =
            dialogList.mapNotNull { it as? TdsDialogFragment }.lastOrNull()
        // A second request with the same id while its dialog is on top is ignored, so repeated
        // taps don't stack copies.
        if (tag == topDialog?.tag) return

        if (topDialog != null) {
            val dialogArguments = topDialog.arguments
            // A top dialog flagged for force close is closed before the new one is shown. Dialogs
            // built here are never flagged, so this only affects dialogs shown elsewhere.
            if (dialogArguments != null && dialogArguments.getBoolean("arg_dialog_is_force_close")) {
                topDialog.dismiss()
            }
        }

        val tdsDialogData = TdsDialogData(
            title = TdsDialogData.Title(text = title.orEmpty(), showClose = false),
            description = description.orEmpty(),
            secondaryButtonAction = leftBtnText?.let {
                TdsDialogData.ButtonAction(
                    text = UiText.Raw(it),
                    action = { leftActionClicked() }
                )
            },
            primaryButtonAction = TdsDialogData.ButtonAction(
                text = UiText.Raw(rightBtnText),
                action = { rightActionClicked() }
            )
        )
        val dialogFragment = TdsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_dialog_data", tdsDialogData)
                putBoolean("arg_dialog_is_force_close", false)
                putBoolean("arg_dialog_is_cancellable", true)
            }
            onCancelAction = setDialogWithCancelable
            onDismissAction = setDialogWithDismiss
        }
        // The dialog id, as a decimal string, is the fragment tag, and the duplicate check above
        // compares against it.
        dialogFragment.show(supportFragmentManager, tag)
    }
}
