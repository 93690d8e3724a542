/*
 * A LinearLayout bottom navigation bar with five fixed slots whose icons, titles and highlight are
 * driven by a BottomFragmentController. setBottomFragmentController registers a selection
 * callback, binds the menus and replays any tooltip requested before a controller existed.
 * bindMenus fills the slots and, while the view has a lifecycle owner, mirrors the controller's
 * selectedIndexFlow into the highlight. A click reports a MenuSelected event, highlights the slot
 * locally, then tells the controller. A tooltip popup is anchored to a slot icon; pendingState
 * holds a request made before a controller is set, activeState lets layout changes move the popup,
 * and detaching drops both.
 */
package net.cj.cjhv.gs.tving.presentation.root.main.bottommenu

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import com.ralromex.logger.TvingLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.presentation.root.main.bottommenu.BottomMenuTooltip.TooltipState

import unnamed.BottomFragmentController
import unnamed.BottomMenuBinding
import unnamed.FontLoader
import unnamed.Fonts
import unnamed.MenuIcons
import unnamed.TooltipPopup
import unnamed.dp
import unnamed.setRoundBorder

class BottomMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A var because resetViews removes the inflated children and the next bindMenus inflates a
     * fresh binding.
     */
    private var binding: BottomMenuBinding = BottomMenuBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * -1 means no slot is highlighted; every getMenu*View lookup returns null for it, so the first
     * selection has nothing to clear.
     */
    private var selectedIndex = -1

    private var bottomFragmentController: BottomFragmentController? = null
    /**
     * A tooltip requested while no controller was set, so its menu index could not be resolved
     * yet; setBottomFragmentController replays it.
     */
    private var pendingState: TooltipState? = null
    /**
     * State of the tooltip now showing; refreshTooltipPosition uses it to recompute the anchor.
     */
    private var activeState: TooltipState? = null
    private var tooltip: TooltipPopup? = null
    private var tooltipEventHandler: ((BottomMenuEvent) -> Unit)? = null
    private var pendingInflate = false
    /**
     * Kept so a repeated bindMenus cancels the previous collector instead of stacking a second
     * one.
     */
    private var selectionJob: Job? = null

    companion object {
        /**
         * Matches the five slot views and bounds setIsSelectedMenu.
         */
        private const val MAX_VISIBLE_ITEMS = 5
        private const val UNKNOWN_MENU_INDEX = -1
    }

    fun clearPendingState() {
        pendingState = null; activeState = null
        // Dismissed without animation because this also runs when the view leaves the window.
        tooltip?.dismiss(animate = false); tooltip = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearPendingState()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Posted so the popup is repositioned after this layout pass has placed the slots, and
        // only when bounds changed while a tooltip is active.
        if (changed && activeState != null) post { refreshTooltipPosition() }
    }

    fun bindMenus(bottomMenuList: List<ProvisioningMenu.BottomGnbMenu>) {
        // Set by resetViews, whose removeAllViews left the old binding detached.
        if (pendingInflate) {
            binding = BottomMenuBinding.inflate(LayoutInflater.from(context), this, true)
            pendingInflate = false
        }

        // Hides slots by the controller's menu count, not by the size of bottomMenuList.
        setupMenuItems()

        bottomMenuList.forEachIndexed { index, item ->
            val menuItemView = getMenuItemView(index) ?: return@forEachIndexed
            val iconView = getMenuIconView(index) ?: return@forEachIndexed
            val titleView = getMenuTitleView(index) ?: return@forEachIndexed

            menuItemView.isVisible = true
            // updateIcon reads controller.menus[index], not item, so the icon follows the
            // controller's list.
            iconView.updateIcon(index, isSelected = false)

            titleView.text = item.title
            updateTitleStyle(titleView, false)
        }

        preloadMenuImages(bottomMenuList)

        val menus = bottomFragmentController?.menus
        if (!menus.isNullOrEmpty()) {
            selectionJob?.cancel()
            // Without a lifecycle owner, for example before attachment, no collector starts and
            // the highlight is not synced from the flow.
            selectionJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                bottomFragmentController?.selectedIndexFlow?.collectLatest { selectedMenuIndex ->
                    when {
                        // Example: the flow emits -1 before anything is chosen while selectedIndex
                        // is still -1, so slot 0 is highlighted; once a slot is highlighted, a
                        // later -1 changes nothing.
                        selectedMenuIndex != UNKNOWN_MENU_INDEX -> setIsSelectedMenu(selectedMenuIndex)
                        // Nothing selected yet: fall back to the first menu
                        selectedIndex == UNKNOWN_MENU_INDEX -> setIsSelectedMenu(0)
                    }
                }
            }
        }
    }

    fun setupMenuItems() {
        val menuCount = bottomFragmentController?.menus?.size ?: 0

        with(binding) {
            // Example: with 3 menus the fourth and fifth slots are hidden. This only hides slots;
            // bindMenus makes the populated ones visible again.
            if (menuCount < 5) layoutBottomMenuFive.isGone = true
            if (menuCount < 4) layoutBottomMenuFour.isGone = true
            if (menuCount < 3) layoutBottomMenuThree.isGone = true
            if (menuCount < 2) layoutBottomMenuTwo.isGone = true
            if (menuCount < 1) layoutBottomMenuOne.isGone = true

            // Listeners are set on every call, replacing earlier ones, including on a freshly
            // inflated binding.
            layoutBottomMenuOne.setOnClickListener { onFirstMenuClick(it) }
            layoutBottomMenuTwo.setOnClickListener { onSecondMenuClick(it) }
            layoutBottomMenuThree.setOnClickListener { onThirdMenuClick(it) }
            layoutBottomMenuFour.setOnClickListener { onFourthMenuClick(it) }
            layoutBottomMenuFive.setOnClickListener { onFifthMenuClick(it) }
        }
    }

    fun setBottomFragmentController(
        controller: BottomFragmentController,
    ) {
        // Registered before binding so selection changes made on the controller side also reach
        // setIsSelectedMenu.
        controller.setOnSelectionChanged(::onSelectionChanged)
        bottomFragmentController = controller
        bindMenus(controller.menus)

        // With a controller present, a stashed tooltip can now be shown; otherwise any tooltip
        // already showing is moved to the rebuilt anchors.
        pendingState?.also { state ->
            showTooltip(state)
        } ?: run {
            refreshTooltipPosition()
        }
    }

    private fun onSelectionChanged(menuIndex: Int) {
        setIsSelectedMenu(menuIndex)
    }

    private fun setIsSelectedMenu(menuIndex: Int) {
        // Out-of-range values such as -1 or 5 are ignored, so selectedIndex stays -1 or a valid
        // slot.
        if (menuIndex !in 0 until MAX_VISIBLE_ITEMS) return

        // The old slot is cleared before the new one is set, so selecting the current index again
        // leaves it selected.
        getMenuItemView(selectedIndex)?.apply { isSelected = false }
        getMenuItemView(menuIndex)?.apply { isSelected = true }

        getMenuIconView(selectedIndex)?.updateIcon(selectedIndex, isSelected = false)
        getMenuIconView(menuIndex)?.updateIcon(menuIndex, isSelected = true)

        updateTitleStyle(getMenuTitleView(selectedIndex), false)
        updateTitleStyle(getMenuTitleView(menuIndex), true)
        selectedIndex = menuIndex
    }

    fun setTooltipEventHandler(handler: (BottomMenuEvent) -> Unit) {
        tooltipEventHandler = handler
    }

    private fun getMenuItemView(index: Int): View? = when (index) {
        0 -> binding.layoutBottomMenuOne
        1 -> binding.layoutBottomMenuTwo
        2 -> binding.layoutBottomMenuThree
        3 -> binding.layoutBottomMenuFour
        4 -> binding.layoutBottomMenuFive
        else -> null
    }

    private fun getMenuIconView(index: Int): ImageView? = when (index) {
        0 -> binding.imageBottomMenuOne
        1 -> binding.imageBottomMenuTwo
        2 -> binding.imageBottomMenuThree
        3 -> binding.imageBottomMenuFour
        4 -> binding.imageBottomMenuFive
        else -> null
    }

    private fun ImageView.updateIcon(index: Int, isSelected: Boolean) {
        val items = bottomFragmentController?.menus ?: return
        // index must lie within the controller's menu list, because items[index] throws outside
        // it.
        val info = items[index]
        // Types other than the five listed get 0 as iconRes.
        val iconRes = when (info.type) {
            MenuType.HOME -> MenuIcons.home
            MenuType.LIVE -> MenuIcons.live
            MenuType.SEARCH -> MenuIcons.search
            MenuType.SHORTS -> MenuIcons.shorts
            MenuType.MY -> MenuIcons.my
            else -> 0
        }
        this.loadMenuIcon(menu = info, iconRes, isSelected = isSelected)
    }

    private fun getMenuTitleView(index: Int): TextView? = when (index) {
        0 -> binding.textBottomMenuOne
        1 -> binding.textBottomMenuTwo
        2 -> binding.textBottomMenuThree
        3 -> binding.textBottomMenuFour
        4 -> binding.textBottomMenuFive
        else -> null
    }

    /**
     * Anchors to the icon views, the same mapping as getMenuIconView, so the tooltip points at the
     * icon rather than the whole slot.
     */
    private fun getMenuAnchorView(index: Int): View? = when (index) {
        0 -> binding.imageBottomMenuOne
        1 -> binding.imageBottomMenuTwo
        2 -> binding.imageBottomMenuThree
        3 -> binding.imageBottomMenuFour
        4 -> binding.imageBottomMenuFive
        else -> null
    }

    private fun updateTitleStyle(titleView: TextView?, isSelected: Boolean) {
        // The font is looked up on every call; selection changes only the weight between BOLD and
        // NORMAL.
        val typeface = FontLoader.load(context, Fonts.menuTitle)
        titleView?.setTypeface(typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun ImageView.loadMenuIcon(
        menu: ProvisioningMenu.BottomGnbMenu,
        iconRes: Int,
        isSelected: Boolean
    ) {
        if (menu.type == MenuType.MY) {
            // The MY icon gets a round border whose colour depends on selection. It is reapplied
            // on every load, so deselecting restores the unselected colour.
            setRoundBorder(dp(100f), dp(1f), if (isSelected) -1 else 0x26FFFFFF)
        }

        val iconUrl = if (isSelected) menu.selectedIconUrl else menu.iconUrl

        // An absent MY image shows MenuIcons.myDefault; other types fall back to their type icon.
        val fallbackRes = if (menu.type == MenuType.MY) MenuIcons.myDefault else iconRes

        try {
            // An empty URL becomes null so Glide shows fallbackRes. While loading, it shows
            // iconRes as the placeholder, and iconRes again if the load fails.
            Glide.with(context)
                .load(iconUrl.ifEmpty { null })
                .error(iconRes)
                .fallback(fallbackRes)
                .placeholder(iconRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
        } catch (e: IllegalArgumentException) {
            // Glide.with throws IllegalArgumentException for a destroyed activity context; the
            // error is logged instead of crashing the view.
            TvingLog.w(e.message)
        }
    }

    fun showTooltip(state: TooltipState) {
        // Without a controller the menu index is unknown, so the request waits in pendingState.
        if (bottomFragmentController == null) {
            pendingState = state
            return
        }
        pendingState = null

        // If indexOf yields an index with no slot view, the method returns and the request is
        // dropped, since pendingState was already cleared.
        val index = bottomFragmentController!!.indexOf(state.menuType)
        val anchor = getMenuAnchorView(index) ?: getMenuItemView(index) ?: return

        // dismissTooltip also nulls activeState, so the new state must be assigned after it.
        dismissTooltip()
        activeState = state

        tooltip = TooltipPopup(context, state.style).apply {
            setMessage(state.message)
        }
        // Offset 0 for MY and -7 for the others; refreshTooltipPosition repeats these values, and
        // the two must stay in step.
        tooltip?.show(anchor, if (state.menuType == MenuType.MY) 0 else -7)
        // Posted so the handler gets TooltipShown after show has returned.
        post { dispatchTooltipEvent(state) }
    }

    fun dismissTooltip() {
        pendingState = null
        activeState = null
        tooltip?.dismiss()
        tooltip = null
    }

    fun refreshTooltipPosition() {
        // Acts only when a state is active and its popup still exists.
        activeState?.takeIf { tooltip != null }?.let { state ->
            val index = bottomFragmentController?.indexOf(state.menuType) ?: return
            val anchor = getMenuAnchorView(index) ?: getMenuItemView(index) ?: return
            tooltip?.updatePosition(anchor, if (state.menuType == MenuType.MY) 0 else -7)
        }
    }

    private fun dispatchTooltipEvent(state: TooltipState) {
        tooltipEventHandler?.invoke(BottomMenuEvent.TooltipShown(state.tooltipId))
    }

    fun bindMyMenuIcon(menus: List<ProvisioningMenu.BottomGnbMenu>) {
        // The controller gets the new list first, because later updateIcon calls read
        // controller.menus.
        bottomFragmentController?.setMenus(menus)
        // Uses the last MY entry; with none the method returns without loading anything.
        val index = menus.indexOfLast { it.type == MenuType.MY }.takeIf { it != -1 } ?: return
        val item = menus[index]
        // Drawn as selected only when that slot is the one currently highlighted.
        getMenuIconView(index)?.loadMenuIcon(item, MenuIcons.my, index == selectedIndex)
    }

    /**
     * Both the selected and the unselected image go into Glide's disk cache ahead of time, so
     * switching selection does not wait on a download; empty URLs are skipped.
     */
    private fun preloadMenuImages(bottomMenuList: List<ProvisioningMenu.BottomGnbMenu>) {
        try {
            for (item in bottomMenuList) {
                with(context) {
                    if (item.selectedIconUrl.isNotEmpty()) {
                        Glide.with(this)
                            .load(item.selectedIconUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload()
                    }
                    if (item.iconUrl.isNotEmpty()) {
                        Glide.with(this)
                            .load(item.iconUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload()
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            TvingLog.w(e.message)
        }
    }

    // The layout is inflated again on the next bindMenus call
    fun resetViews() {
        // binding keeps pointing at the removed views until bindMenus inflates again.
        removeAllViews()
        pendingInflate = true
    }

    private fun onFirstMenuClick(view: View) {
        onMenuClicked(0)
    }

    private fun onSecondMenuClick(view: View) {
        onMenuClicked(1)
    }

    private fun onThirdMenuClick(view: View) {
        onMenuClicked(2)
    }

    private fun onFourthMenuClick(view: View) {
        onMenuClicked(3)
    }

    private fun onFifthMenuClick(view: View) {
        onMenuClicked(4)
    }

    /**
     * The event is sent only when the index has a menu, but the slot is still highlighted and
     * passed to the controller.
     */
    private fun onMenuClicked(index: Int) {
        bottomFragmentController
            ?.menus
            ?.getOrNull(index)
            ?.type
            ?.let { menuType ->
                tooltipEventHandler?.invoke(BottomMenuEvent.MenuSelected(menuType))
            }
        setIsSelectedMenu(index)
        // Runs after the local highlight. If the controller echoes the index back through the
        // callback or flow, setIsSelectedMenu with the same index leaves it selected.
        bottomFragmentController?.select(index)
    }
}
