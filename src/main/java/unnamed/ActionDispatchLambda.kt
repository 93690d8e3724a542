/*
 * Dispatches one web action for a KboWebFragment, with caseIndex choosing the handler. Case 0
 * calls the page's onConfirmDialog with a dialog id. Case 1 passes the clip-play continuous flag
 * to the WebView. Case 2 opens an external URL through the fragment's navigator. Any other index
 * builds a route from a MenuAction and navigates to it. No branch suspends, so each run finishes
 * in one step and returns Unit.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.webkit.js.AppToWebInterfaceKt
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ActionDispatchLambda(
        val fragment: KboWebFragment,
        val action: WebAction,
        completion: Continuation2<Any?>?,
        val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

  /**
   * Fixes caseIndex to 3, which lands in the else branch, so the action passed here must be a
   * MenuAction.
   */
  constructor(
          action: WebAction,
          fragment: KboWebFragment,
          completion: Continuation2<Any?>?
  ) : this(fragment, action, completion, 3)

  override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
    // Copies fragment, action and caseIndex into a new instance bound to the new completion; the
    // value argument is not used.
    return ActionDispatchLambda(fragment, action, completion as Continuation2<Any?>?, caseIndex)
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Each call makes a fresh instance and runs it at once; because no branch suspends, a normal
    // return is Unit.
    return (create(p1, p2 as Continuation2<*>) as ActionDispatchLambda).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (caseIndex) {
      0 -> {
        ResultChecks.throwOnFailure(result)
        val view: WebView? = fragment.getWebView()
        if (view != null) {
          // Requires a ConfirmDialogAction; when the fragment has no WebView the call is skipped
          // with no error.
          view.loadUrl("javascript:onConfirmDialog({id:'" + (action as ConfirmDialogAction).dialog.getId() + "'})")
        }
        return Unit
      }
      1 -> {
        ResultChecks.throwOnFailure(result)
        val view: WebView? = fragment.getWebView()
        if (view != null) {
          AppToWebInterfaceKt.onClipPlayConfiguration(view, (action as ClipPlayAction).config.isContinuous())
        }
        return Unit
      }
      2 -> {
        ResultChecks.throwOnFailure(result)
        val nav = fragment.getSportsNavigator()
        val context = fragment.requireContext()
        val url = (action as OpenUrlAction).url
        (nav as DialogNavigator).openExternalUrl(context, url)
        return Unit
      }
      else -> {
        ResultChecks.throwOnFailure(result)
        val menuAction = action as MenuAction
        // The home menu value is read at dispatch time, so the route carries whatever menu is
        // current when the action runs.
        val route = ShortsTopRouteB(
          menuAction.routeCode, menuAction.routeName, menuAction.routeId,
          fragment.currentMenuStateHolder.homeMenu.getValue() as MenuType,
          false, menuAction.routeType, menuAction.routeExtra, 144
        )
        FileLocator.navigate(fragment, route)
        return Unit
      }
    }

  }
}
