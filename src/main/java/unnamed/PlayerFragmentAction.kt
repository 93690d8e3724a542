/*
 * A single callable that runs one of many player screen actions against a PlayerFragment, chosen
 * by the integer given at construction. Some cases dispatch actions to the player view model.
 * Others call the controller view model, the cast manager or the player, clear the connection
 * flag, or open the purchase page, plan page or device registration screen. Cases 7, 16 and 17
 * return a value and every other case returns Unit. Any integer not listed falls to dispatching a
 * dismiss action.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.account.my.device.MySettingDeviceActivity
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog

class PlayerFragmentAction(PrimaryAsyncLogger: PlayerFragment, DataType: Int) : Function0<Any?> {
   /**
    * Fixed for the life of this object, this decides which branch invoke runs.
    */
   val DataType: Int
   val PrimaryAsyncLogger: PlayerFragment

   init {
      this.DataType = DataType
      this.PrimaryAsyncLogger = PrimaryAsyncLogger
   }

   override fun invoke(): Any? {
      when (this.DataType) {
         0 -> {
            val analyticsEventCollector = this.PrimaryAsyncLogger.analyticsEventCollector
            analyticsEventCollector.collect(PlayerLogEvent.EXIT)
            // The exit log event is collected before the exit action is dispatched.
            this.PrimaryAsyncLogger.playerViewModel.dispatch(ExitAction.INSTANCE)
         }
         1 -> {
            this.PrimaryAsyncLogger.player.pause()
            this.PrimaryAsyncLogger.stop()
         }
         2 -> this.PrimaryAsyncLogger.playerViewModel.dispatch(DismissAction)
         3 -> this.PrimaryAsyncLogger.playerViewModel.dispatch(RetryAction)
         4 -> this.PrimaryAsyncLogger.playerViewModel.dispatch(DismissAction)
         5 -> this.PrimaryAsyncLogger.googleCastManager.endSession()
         6 -> this.PrimaryAsyncLogger.controllerViewModel.refresh()
         // Returns the current auth gate state instead of Unit. The cast throws if the state holds
         // anything that isn't an AuthGate.
         7 -> return this.PrimaryAsyncLogger.playerViewModel.authGate.state.value as AuthGate
         8 -> {
            val navigator = this.PrimaryAsyncLogger.playerNavigator
            val activity: FragmentActivity = this.PrimaryAsyncLogger.requireActivity()
            val urlResult = navigator.webUrlProvider.getPlanSubscriptionUrl(WebViewUrlType.PlanSubscription)
            // A failed URL lookup is only logged. The purchase page is still opened, with whatever
            // valueOrNull yields for the failed result.
            val th = urlResult.exceptionOrNull()
            if (th != null) {
               TvingLog.e(th)
            }

            ButtonHelper.openPurchasePage(activity, 1018, ResultValues.valueOrNull(urlResult))
         }
         9 -> {
            val analyticsEventCollector = this.PrimaryAsyncLogger.analyticsEventCollector
            analyticsEventCollector.collect(ClickLogEvent(ClickTarget.PLAN_PAGE, 8))
            val playerViewModel = this.PrimaryAsyncLogger.playerViewModel
            val config = playerViewModel.planPageConfig
            // A flag that can't be read counts as false, and a URL that can't be read becomes
            // empty. For example, enabled true with a blank URL gives NoPlanPageUrl, so
            // OpenPlanPage is dispatched.
            val enabled = config.enabledSource.read().getOrDefault(false)
            val destination: Any = if (enabled) {
               val url = config.urlSource.read().getOrNull() ?: ""
               if (!url.isBlank()) PlanPageUrl(url) else NoPlanPageUrl
            } else {
               NoPlanPageUrl
            }

            val action = when (destination) {
               is PlanPageUrl -> OpenPlanPageUrl(destination.url)
               NoPlanPageUrl -> OpenPlanPage
               else -> throw NoWhenBranchMatchedException()
            }

            playerViewModel.dispatch(action)
         }
         10 -> {
            val launcher = this.PrimaryAsyncLogger.mediaRouteLauncher
            // Writes the call to the app log and to Crashlytics before the device settings
            // activity is launched.
            TvingLog.d("PlayerFragmentNav", "moveToRegisterDevice() called", 3)
            if (!"moveToRegisterDevice() called".isBlank()) {
               try {
                  Firebase.crashlytics.log("PlayerFragmentNav" + "> " + "moveToRegisterDevice() called")
               } catch (e: IllegalStateException) {
                  // Crashlytics may be unavailable; logging is best effort
               }
            }

            launcher.launch(Intent(this.PrimaryAsyncLogger.requireContext(), MySettingDeviceActivity::class.java))
         }
         11 -> {
            this.PrimaryAsyncLogger.player.pause()
            this.PrimaryAsyncLogger.stop()
         }
         12 -> {
            val code = this.PrimaryAsyncLogger.mediaCode
            if (code != null) {
               // Nothing happens when the fragment has no media code.
               this.PrimaryAsyncLogger.prepare3(code)
            }
         }
         13 -> this.PrimaryAsyncLogger.controllerViewModel.dismiss()
         14 -> {
            // Clears the connected flag before announcing that casting ended. Case 15 clears the
            // flag without dispatching anything.
            this.PrimaryAsyncLogger.wasConnected = false
            this.PrimaryAsyncLogger.playerViewModel.dispatch(CastEndedAction)
         }
         15 -> this.PrimaryAsyncLogger.wasConnected = false
         16, 17 -> {
            // requireParentFragment throws when this fragment has no parent fragment.
            val parentFragment = this.PrimaryAsyncLogger.requireParentFragment()
            return parentFragment
         }
         18 -> this.PrimaryAsyncLogger.controllerViewModel.dismiss()
         else -> this.PrimaryAsyncLogger.playerViewModel.dispatch(DismissAction)
      }

      return Unit
   }
}
