/*
 * Collects flow values for MainViewModel. For Provisioning values it cuts the stored tooltip
 * seen-map down to the tooltip ids still present in the bottom menu and saves it as JSON. Unless a
 * tooltip was already shown, it then publishes the first unseen one to tooltipState and sets
 * isTooltipShown, so later emissions show none. For result values it emits a menu-setting event on
 * success when the menu image info asks for it, and a failure event carrying the exception
 * otherwise.
 */
package unnamed

import com.google.gson.Gson
import com.ralromex.core.domain.intro.model.provision.Provisioning
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

class ProvisionFlowCollector(val mode: Int, val viewModel: MainViewModel) :
    kotlinx.coroutines.flow.FlowCollector<Any?>
{
    override suspend fun emit(value: Any?) {
        // Mode 0 handles a provision result, and any other mode treats the value as Provisioning
        // and updates bottom-menu tooltips.
        if (mode == 0) onProvisionResult(value as Result<*>?)
        else {
            val menus = (value as Provisioning).bottomMenu
            // Menus without tooltip info are dropped, and toSet removes duplicate ids.
            val tooltipIds = menus.map {
                (it as ProvisioningMenu.BottomGnbMenu).tooltipInfo?.id
            }.filterNotNull().toSet()

            // Drop seen-state entries for tooltips that are no longer provisioned
            val preferences = viewModel.prefs
            val seenMap = preferences.getTooltipSeenMap()
            // Seen ids {a, b} with provisioned ids {b, c} leave {b}, so stale ids do not pile up
            // in preferences.
            seenMap.keys.retainAll(tooltipIds)
            preferences.storage.put("bottom_menu_tooltip_seen_map", Gson().toJson(seenMap))

            if (!viewModel.isTooltipShown) {
                val menu = menus.firstOrNull {
                    val tooltipInfo = (it as ProvisioningMenu.BottomGnbMenu).tooltipInfo
                    // The seen-map is read again from preferences, so this check sees the pruned
                    // map just saved.
                    tooltipInfo != null && !viewModel.prefs
                        .getTooltipSeenMap()
                        .containsKey(tooltipInfo.id)
                } as ProvisioningMenu.BottomGnbMenu?
                menu?.tooltipInfo?.let {
                    viewModel.isTooltipShown = true
                    viewModel.tooltipState.value = TooltipShown(it.id, menu.type, it.text, it.backgroundColor)
                }
            }
        }
    }

    suspend fun onProvisionResult(ath: Result<*>?) {

        // A null result emits no event.
        ath ?: return

        if (ath.isSuccess) {
            val result = ath.getOrNull() as Provisioning
            if (viewModel.menuImageInfoFlow.value.isMenuSetting) {
                viewModel.uiEvents.emit(MenuSettingEvent)
            }
        }

        val exception = ath.exceptionOrNull()
        if (exception != null) {
            viewModel.uiEvents.emit(ProvisionFailedEvent(exception))
        }
    }
}
