/*
 * Turns provisioning state from a flow into the main screen's bottom navigation. Loading is only
 * logged, and errors are passed to the activity's error handler and then logged. On success with
 * isSuccess() true, a BottomFragmentController is built from the activity's fragment manager,
 * containers and menu state holder, and its menu and fragment callbacks are routed back into this
 * collector. The controller is then installed on the bottom menu view and stored on the activity.
 * The bundle given at construction is handed to menu restoration at the end of that path.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import provision.ProvisionState
import controller.BottomFragmentController
import unnamed.TabFragment

internal class ProvisionCollector(
    private val activity: MainActivity,
    private val bundle: Bundle?,
) : FlowCollector<ProvisionState>
{
    override suspend fun emit(value: ProvisionState)
    {
        when (value)
        {
            is ProvisionState.Loading ->
            {
                TvingLog.d("provisioning loading")
            }
            is ProvisionState.Success -> onSuccess(state = value)
            is ProvisionState.Error ->
            {
                activity.runMainUiError(error = value)

                TvingLog.e(value.throwable.stringPrintStackTrace)
            }
        }
    }

    private fun onSuccess(state: ProvisionState.Success)
    {
        // When isSuccess() is false the menu data is still used, but only the menu items are set
        // and no controller is created; true takes the full setup path.
        when (state.isSuccess())
        {
            true -> onSuccessProvision(state = state)
            else -> activity.binding.bottomMenu.setMenus(menus = state.data.menus)
        }
    }

    private fun onSuccessProvision(state: ProvisionState.Success)
    {
        TvingLog.d("provisioning success : ${state.data}")

        val controller = BottomFragmentController(

            activity = activity,
            menuList = state.data.menus,
            fragmentManager = activity.supportFragmentManager,
            fragmentContainerId = activity.binding.fragmentContainer.id,
            subFragmentContainerId = activity.binding.subFragmentContainer.id,
            currentMenuStateHolder = activity.currentMenuStateHolder,
        ).apply()
        {
            setOnMenuSelected(block = ::onMenuSelected)

            setOnFragmentChanged(block = ::onFragmentChanged)
        }

        activity.binding.bottomMenu.apply()
        {

            setBottomFragmentController(controller = controller)

            setTooltipEventHandler(handler = TooltipEventForwarder(mainViewModel = activity.mainViewModel))
        }

        activity.bottomFragmentController = controller

        // The incoming intent is handled here only when the view model reports the menus as ready;
        // otherwise this step is skipped.
        when (activity.mainViewModel.isMenuReady)
        {
            true -> activity.runHandleIncomingIntent()
            else -> Unit
        }

        activity.runRestoreSelectedMenu(savedInstanceState = bundle)
    }

    /**
     * 메뉴 선택
     */
    private fun onMenuSelected(menuType: MenuType)
    {
        // Visibility is applied for every selected menu, while only HOME also shows a pending
        // in-app message.
        activity.applyMenuVisibility(menuType = menuType)

        when (menuType)
        {
            MenuType.HOME -> activity.showPendingInAppMessage()
            else -> Unit
        }
    }

    /**
     * 바텀 메뉴 영역의 Fragment가 변경 되었을 때
     *
     * @param fragment Fragment
     */
    private fun onFragmentChanged(fragment: Fragment)
    {
        when (fragment)
        {
            is TabFragment -> activity.lifecycleScope.launch { activity.mainViewModel.setEmitUnit() }
            else -> Unit
        }

        // The activity is notified only if neither the activity's fragment manager nor the
        // fragment's child manager has saved state; if either has, the notification is dropped.
        when (activity.supportFragmentManager.isStateSaved)
        {
            true -> Unit // 상태가 저장된 뒤에는 알리지 않는다.
            else -> when (fragment.childFragmentManager.isStateSaved)
            {
                true -> Unit
                else -> activity.runNotifyBottomFragment(currentFragment = fragment)
            }
        }
    }
}
