/*
 * Handles a top-menu click. It posts a MenuClickEvent carrying the selected tab's icon key and the
 * current page, resets scroll positions including the video player, then refreshes player state on
 * the hosting activity.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * 상단 메뉴 클릭 리스너
 * @param fragment 클릭을 처리할 Fragment
 */
class TopMenuClickListener(val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val event = Unit2
        if (event == Unit2) {
            val viewModel = fragment.getHomeViewModel()
            // The selected entry must be a TopGnbMenu or null; when there is no menu or no type,
            // the key falls back to DefaultIcon.fallback.
            val menu = ListUtils2.getOrNull(fragment.getTabState().menus, fragment.getTabState().selectedIndex) as ProvisioningMenu.TopGnbMenu?
            val type: MenuType? = menu?.type
            val key = type?.let { ChatHelper.iconFor(it) } ?: DefaultIcon.fallback
            viewModel.eventBus.post(MenuClickEvent(key, viewModel.currentPage))
            fragment.resetScrollPositions(resetVideoPlayer = true)
            val activity: FragmentActivity = fragment.requireActivity()
            // The player refresh happens only when the activity is a MenuHost.
            val host = activity as? MenuHost
            if (host != null) {
                (host as MainActivity).refreshPlayerState()
            }
        }
    }
}
