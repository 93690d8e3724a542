/*
 * Renders a bottom navigation bar of up to five menu slots and keeps its highlighted slot and an
 * anchored tooltip in step with a BottomFragmentController. When setBottomFragmentController runs,
 * the controller's menus are bound into the slots, unused slots are hidden, icons and titles are
 * styled, and a coroutine collects the controller's selected-index flow to move the highlight. A
 * click goes through onMenuClicked, which reports a MenuClicked event, highlights the slot and
 * then asks the controller to select it. A tooltip request that arrives before a controller is
 * stored and replayed once one is set. The tooltip is repositioned after layout changes and
 * dropped on detach, and resetMenuViews makes the next bind inflate fresh views.
 */
package net.cj.cjhv.gs.tving.view.scaleup.main.bottommenu

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu.BottomGnbMenu
import com.ralromex.logger.TvingLog

import net.cj.cjhv.gs.tving.view.scaleup.main.bottommenu.BottomFragmentController

import net.cj.cjhv.gs.tving.view.scaleup.main.bottommenu.BottomMenuBinding

import dimension.DimensionUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.main.bottommenu.BottomMenuTooltip.BottomMenuState

import sd.j_2

import net.cj.cjhv.gs.tving.view.scaleup.main.bottommenu.TooltipPopup

import net.cj.cjhv.gs.tving.common.util.ViewUtils

class BottomMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object

    /**
     * A var because bindMenus replaces it with a new inflation after resetMenuViews, so every slot
     * lookup reads through this field.
     */
    private var binding: BottomMenuBinding
    /**
     * -1 means no slot is highlighted yet; setIsSelectedMenu and the flow collector both depend on
     * that value.
     */
    private var selectedIndex = 0
    /**
     * Tooltip request held while no controller is attached; setBottomFragmentController replays
     * it.
     */
    private var pendingState: BottomMenuState? = null
    /**
     * State of the tooltip currently on screen, read by showPendingTooltip and onLayout to
     * reposition it.
     */
    private var shownState: BottomMenuState? = null
    private var tooltip: TooltipPopup? = null

    private var needsRebind = false
    private var bottomFragmentController: BottomFragmentController? = null
    private var tooltipEventHandler: ((BottomMenuEvent) -> Unit)? = null
    /**
     * Collector from the latest bind, cancelled before a new one starts so only one collector
     * moves the selection.
     */
    private var selectedIndexJob: Job? = null

    init {
        binding = BottomMenuBinding.inflate(LayoutInflater.from(context), this, true)
        // Overrides the 0 initializer, so the first setIsSelectedMenu finds no previous slot to
        // clear and a -1 from the flow maps to slot 0.
        selectedIndex = -1
    }

    /**
     * 메뉴 선택/미선택 이미지를 미리 불러옴
     */
    private fun preloadMenuImages(bottomMenuList: List<BottomGnbMenu>) {
        // The catch wraps the whole loop, so an IllegalArgumentException from one load is logged
        // and the remaining menus are not preloaded.
        try {
            for (bottomMenu in bottomMenuList) {
                if (bottomMenu.selectedImageUrl.isNotEmpty()) {
                    Glide.with(context)
                        .load(bottomMenu.selectedImageUrl)
                        .i(j_2.e)
                        .R0()
                }
                if (bottomMenu.defaultImageUrl.isNotEmpty()) {
                    Glide.with(context)
                        .load(bottomMenu.defaultImageUrl)
                        .i(j_2.e)
                        .R0()
                }
            }
        } catch (e: IllegalArgumentException) {
            TvingLog.w(e.message)
        }
    }

    /**
     * Called on detach; passes false to dismiss, while hideTooltip calls dismiss() with no
     * argument.
     */
    private fun clearState() {
        pendingState = null
        shownState = null
        tooltip?.dismiss(false)
        tooltip = null
    }

    /**
     * Repositions the tooltip already showing instead of creating one; it returns silently if
     * there is no tooltip, no controller, or no slot for the menu type.
     */
    private fun showPendingTooltip() {
        val state = shownState ?: return
        val tt = tooltip ?: return

        val idx = bottomFragmentController?.getMenuIndex(state.menuType) ?: return
        // Anchors on the slot's icon, falling back to its frame, the same order showMenuTooltip
        // uses.
        val anchor = findMenuContainer(idx) ?: findMenuFrame(idx) ?: return

        // Must match the offset in showMenuTooltip, or the tooltip would jump when re-laid out.
        val yOffset = if (state.menuType == MenuType.MY) 0 else -7
        tt.updatePosition(anchor, yOffset)
    }

    private fun applyTitleStyle(txtTitle: TextView?, isSelected: Boolean) {
        // The font is fetched on every call, including calls with a null title.
        val pretendardTypeface = ResourcesCompat.getFont(context, R.font.pretendard)
        txtTitle?.setTypeface(
            pretendardTypeface,
            if (isSelected) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
        )
    }

    /**
     * 주어진 메뉴 인덱스에 대한 아이콘과 프로필 이미지 설정
     */
    private fun applyIconState(iconView: ImageView, menuIndex: Int, isSelected: Boolean) {
        // Uses get, not getOrNull, so menuIndex must lie within the controller's menu list.
        bottomFragmentController?.bottomMenus()?.get(menuIndex)?.let { menu ->
            // 기본 아이콘 Drawable 설정 (상태에 따른 selector 사용)
            val defaultDrawable =
                when (menu.type) {
                    MenuType.HOME -> R.drawable.selector_bottom_menu_home
                    MenuType.LIVE -> R.drawable.selector_bottom_menu_live
                    MenuType.SHORTS -> R.drawable.selector_bottom_menu_shorts
                    MenuType.SEARCH -> R.drawable.selector_bottom_menu_search
                    // The MY slot uses a profile background; types not listed get 0 as their
                    // drawable id.
                    MenuType.MY -> R.drawable.bg_profile
                    else -> 0
                }

            loadMenuIcon(iconView, menu, defaultDrawable, isSelected)
        }
    }

    private fun loadMenuIcon(iconView: ImageView, bottomMenu: BottomGnbMenu, defaultId: Int, isSelected: Boolean) {
        // MY gets a round border: opaque white when selected, translucent white otherwise.
        if (bottomMenu.type == MenuType.MY) {
            // 프로필 이미지 테두리 설정
            ViewUtils.setRoundedBorder(
                iconView,
                ViewUtils.dpToPx(100f),
                ViewUtils.dpToPx(1f),
                if (isSelected) Color.WHITE else 0x26FFFFFF
            )
        }

        val imageUrl = if (isSelected) {
            bottomMenu.selectedImageUrl
        } else {
            bottomMenu.defaultImageUrl
        }
        // Differs from defaultId only for MY, where the default profile drawable is used.
        val errorResourceId = if (bottomMenu.type == MenuType.MY) {
            R.drawable.ic_profile_default
        } else {
            defaultId
        }
        try {
            Glide.with(iconView.context)
                .load(
                    imageUrl.ifEmpty {
                        null
                    }
                ).d0(defaultId)
                .o(errorResourceId)
                .l(defaultId).i(j_2.e).into(iconView)
        } catch (e: IllegalArgumentException) {
            TvingLog.w(e.message)
        }
    }

    /**
     * The event is sent before the highlight changes and before the controller is told; an index
     * with no menu sends no event but still selects.
     */
    private fun onMenuClicked(menuIndex: Int) {
        val menuType = bottomFragmentController?.bottomMenus()?.getOrNull(menuIndex)?.type
        menuType?.let { tooltipEventHandler?.invoke(BottomMenuEvent.MenuClicked(it)) }
        setIsSelectedMenu(menuIndex)
        bottomFragmentController?.selectMenu(menuIndex)
    }

    /**
     * Returns the same views as findMenuIcon, typed as View for use as a tooltip anchor; indices
     * outside 0..4, including -1, give null.
     */
    private fun findMenuContainer(index: Int): View? =
        when (index) {
            0 -> binding.imgMenu1
            1 -> binding.imgMenu2
            2 -> binding.imgMenu3
            3 -> binding.imgMenu4
            4 -> binding.imgMenu5
            else -> null
        }

    /**
     * Slot containers that carry the click listeners and the selected state.
     */
    private fun findMenuFrame(index: Int): View? =
        when (index) {
            0 -> binding.layoutMenu1
            1 -> binding.layoutMenu2
            2 -> binding.layoutMenu3
            3 -> binding.layoutMenu4
            4 -> binding.layoutMenu5
            else -> null
        }

    private fun findMenuIcon(index: Int): ImageView? =
        when (index) {
            0 -> binding.imgMenu1
            1 -> binding.imgMenu2
            2 -> binding.imgMenu3
            3 -> binding.imgMenu4
            4 -> binding.imgMenu5
            else -> null
        }

    // 타이틀 섹션
    private fun findMenuTitle(index: Int): TextView? =
        when (index) {
            0 -> binding.txtMenu1
            1 -> binding.txtMenu2
            2 -> binding.txtMenu3
            3 -> binding.txtMenu4
            4 -> binding.txtMenu5
            else -> null
        }

    private fun bindMenus(bottomMenuList: List<BottomGnbMenu>) {
        if (needsRebind) {
            // After resetMenuViews removed all children the old binding points at detached views,
            // so a new one is inflated before any lookup.
            binding = BottomMenuBinding.inflate(LayoutInflater.from(context), this, true)
            needsRebind = false
        }

        // 사용하지 않는 메뉴 숨김 및 클릭 리스너 설정
        hideUnusedMenus()

        // 각 메뉴 아이템 설정
        bottomMenuList.forEachIndexed { index, menu ->
            // 사용 가능한 메뉴만 처리
            val menuFrame = findMenuFrame(index)
            // Menus past the fifth get null lookups and are skipped, so at most five are shown.
            val menuIcon = findMenuIcon(index)
            val menuTitle = findMenuTitle(index)

            if (menuFrame != null && menuIcon != null && menuTitle != null) {
                // Needed because an earlier bind may have set this slot to GONE.
                menuFrame.visibility = VISIBLE
                // 아이콘 및 타이틀 설정
                applyIconState(menuIcon, index, false)
                menuTitle.text = menu.title
                applyTitleStyle(menuTitle, false)
            }
        }

        // Preloads both images of every menu so later selection changes can swap icons.
        preloadMenuImages(bottomMenuList)
        selectedIndexJob?.cancel()
        // Nothing is collected when the controller has no menus, leaving the previous collector
        // cancelled.
        if (bottomFragmentController?.bottomMenus()?.isNotEmpty() == true) {
            // A coroutine starts on every bind and lives as long as the lifecycle owner; the
            // collector from the previous bind is cancelled first. If no lifecycle owner is found
            // yet, the flow is not collected.
            selectedIndexJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // A null flow from the controller means nothing is collected.
                bottomFragmentController?.selectedIndexFlow()?.collectLatest { index ->
                    if (index == -1) {
                        // 아무 메뉴도 선택되지 않은 상태가 되지 않도록 -1 -> 0 인덱스 설정
                        if (selectedIndex == -1) {
                            setIsSelectedMenu(0)
                        }
                    } else {
                        setIsSelectedMenu(index)
                    }
                }
            }
        }
    }

    /**
     * 화면에 표시하지 않는 메뉴 설정
     */
    private fun hideUnusedMenus() {
        // Example: three menus hide layoutMenu4 and layoutMenu5; slots are only hidden here and
        // bindMenus makes the used ones visible.
        val menuCount = bottomFragmentController?.bottomMenus()?.size ?: 0

        with(binding) {
            if (menuCount < 5) layoutMenu5.visibility = GONE
            if (menuCount < 4) layoutMenu4.visibility = GONE
            if (menuCount < 3) layoutMenu3.visibility = GONE
            if (menuCount < 2) layoutMenu2.visibility = GONE
            if (menuCount < 1) layoutMenu1.visibility = GONE

            // Listeners go on all five slots, hidden or not.
            layoutMenu1.setOnClickListener { onFirstMenuClicked() }
            layoutMenu2.setOnClickListener { onSecondMenuClicked() }
            layoutMenu3.setOnClickListener { onThirdMenuClicked() }
            layoutMenu4.setOnClickListener { onFourthMenuClicked() }
            layoutMenu5.setOnClickListener { onFifthMenuClicked() }
        }
    }

    private fun onFirstMenuClicked() = onMenuClicked(0)

    private fun onSecondMenuClicked() = onMenuClicked(1)

    private fun onThirdMenuClicked() = onMenuClicked(2)

    private fun onFourthMenuClicked() = onMenuClicked(3)

    private fun onFifthMenuClicked() = onMenuClicked(4)

    private fun setIsSelectedMenu(menuIndex: Int) {
        // Indices outside 0..4 are ignored. Clearing runs before setting, so reselecting the
        // current slot (say 2 while selectedIndex is 2) ends selected and bold, since the true
        // writes come last.
        if (menuIndex in 0 until 5) {
            // 이전 선택 해제
            findMenuFrame(selectedIndex)?.isSelected = false

            // 새 메뉴 선택
            findMenuFrame(menuIndex)?.isSelected = true

            // 이전 선택된 아이템 처리
            findMenuIcon(selectedIndex)?.let { applyIconState(it, selectedIndex, false) }

            // 새로 선택된 아이템 처리
            findMenuIcon(menuIndex)?.let { applyIconState(it, menuIndex, true) }

            // 텍스트 스타일 설정
            applyTitleStyle(findMenuTitle(selectedIndex), false)
            applyTitleStyle(findMenuTitle(menuIndex), true)

            // Updated last because the clearing steps above read the old index.
            selectedIndex = menuIndex
        }
    }

    /**
     * Passes the list to the controller but rebinds only the MY icon; other slots keep their views
     * until the next bind.
     */
    fun setMenus(menus: List<BottomGnbMenu>) {
        bottomFragmentController?.updateMenus(menus)
        // Example: for [HOME, LIVE, MY] with slot 2 highlighted, myIndex is 2, equal to
        // selectedIndex, so the selected image and white border are loaded.
        val myIndex = menus.indexOfLast { it.type == MenuType.MY }
        if (myIndex == -1) {
            return
        }
        val bottomMenu = menus.get(myIndex)
        val menuIcon = findMenuIcon(myIndex) ?: return
        loadMenuIcon(menuIcon, bottomMenu, R.drawable.bg_profile, myIndex == selectedIndex)
    }

    fun showMenuTooltip(state: BottomMenuState) {
        // Controller 가 오기 전에 툴팁이 먼저 실행되는 경우 지연 표시
        if (bottomFragmentController == null) {
            pendingState = state
            return
        }

        pendingState = null
        // A menu type with no index in the controller shows nothing.
        val tabIndex = bottomFragmentController?.getMenuIndex(state.menuType) ?: run {
            return
        }
        val anchor = findMenuContainer(tabIndex) ?: findMenuFrame(tabIndex) ?: return

        // Must run before shownState is set, since hideTooltip clears shownState and pendingState.
        hideTooltip()
        shownState = state
        tooltip = TooltipPopup(context, state.message).apply {
            setStyle(state.style)
        }
        val yOffset = if (state.menuType == MenuType.MY) {
            0
        } else {
            -7
        }
        // Offset 0 for MY and -7 for other types, matching showPendingTooltip.
        tooltip?.show(anchor, yOffset)
        // 툴팁 표시 이벤트는 다음 메시지 처리 시 전달
        post { tooltipEventHandler?.invoke(BottomMenuEvent.TooltipShown(state.tooltipId)) }
    }

    fun hideTooltip() {
        pendingState = null
        shownState = null
        tooltip?.dismiss()
        tooltip = null
    }

    /**
     * Dropping the popup here means a later attach shows no tooltip until showMenuTooltip is
     * called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearState()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // 레이아웃 변경 시 위치 재계산
        if (changed && shownState != null) {
            post { showPendingTooltip() }
        }
    }

    fun setBottomFragmentController(bottomFragmentController: BottomFragmentController) {
        // The controller reports selection changes back through setIsSelectedMenu, in addition to
        // the flow collected in bindMenus.
        bottomFragmentController.setOnMenuSelectedListener { index -> setIsSelectedMenu(index) }
        this@BottomMenuView.bottomFragmentController = bottomFragmentController
        // The only caller of bindMenus, so views removed by resetMenuViews come back only through
        // this method.
        bindMenus(bottomFragmentController.bottomMenus())
        // A pending request is replayed through showMenuTooltip; otherwise a tooltip already
        // showing is moved to the rebound slots.
        pendingState?.let { showMenuTooltip(it) } ?: showPendingTooltip()
    }

    fun setTooltipEventHandler(onEvent: (BottomMenuEvent) -> Unit) {
        this.tooltipEventHandler = onEvent
    }

    /**
     * Leaves the bar with no children until setBottomFragmentController binds again and
     * re-inflates.
     */
    fun resetMenuViews() {
        removeAllViews()
        needsRebind = true
    }
}
