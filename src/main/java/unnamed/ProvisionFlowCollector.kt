package unnamed

import com.google.gson.Gson
import com.ralromex.core.domain.intro.model.provision.ProvisionData
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

class ProvisionFlowCollector(val mode: Int, val viewModel: MainViewModel) :
    EmitCollector<Any?>
{
    override suspend fun emit(value: Any?) {
        // Mode 0 handles a provision result, and any other mode treats the value as ProvisionData
        // and updates bottom-menu tooltips.
        if (mode == 0) onProvisionResult(value as BoxedResult<*>?)
        else {
            val menus = (value as ProvisionData).menus
            val tooltipIds = menus.map {
                (it as ProvisioningMenu.BottomGnbMenu).tooltipInfo?.id
            }.filterNotNull().toSet()

            // Drop seen-state entries for tooltips that are no longer provisioned
            val preferences = viewModel.tooltipSeenCleaner.preferences
            val seenMap = preferences.loadTooltipSeenMap()
            // Removes stored seen-flags whose tooltip id is no longer in the menus, so the saved
            // map does not keep growing.
            seenMap.keys.retainAll(tooltipIds)
            preferences.storage.putString("bottom_menu_tooltip_seen_map", Gson().toJson(seenMap))

            // Shows at most one tooltip: the first menu with a tooltip whose id has not been seen.
            if (!viewModel.isTooltipShown) {
                val menu = menus.firstOrNull {
                    val tooltipInfo = (it as ProvisioningMenu.BottomGnbMenu).tooltipInfo
                    tooltipInfo != null && !(viewModel.tooltipSeenChecker.preferences as TooltipPreferences)
                        .loadTooltipSeenMap()
                        .containsKey(tooltipInfo.id)
                } as ProvisioningMenu.BottomGnbMenu?
                menu?.tooltipInfo?.let {
                    // Sets this flag before updating the state so that later emissions do not show
                    // another tooltip.
                    viewModel.isTooltipShown = true
                    viewModel.tooltipState.updateState(null, VisibleMenuItem(menu.menuCode, it.id, it.text, it.backgroundColor))
                }
            }
        }
    }

    suspend fun onProvisionResult(ath: BoxedResult<*>?) {

        ath ?: return

        val ak = ath.value
        if (ak !is BoxedFailure) {
            val result = ak as ProvisionData
            if ((viewModel.menuImageInfo.value as MenuImageInfo).isMenuSetting) {
                // On success, a MenuSettingEvent is sent only while menu setting is active.
                viewModel.uiEvents.emit(MenuSettingEvent)
            }
        }

        // A failure is reported separately as a ProvisionFailedEvent holding the exception.
        val exception = BoxedResult.exceptionOrNull(ak)
        if (exception != null) {
            viewModel.uiEvents.emit(ProvisionFailedEvent(exception))
        }
    }
}
