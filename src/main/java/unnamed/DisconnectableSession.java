/*
 * A SessionCallbacks implementation that drives a ConnectionStateManager through session changes.
 * disconnect logs the request, dispatches a LogoutState carrying the reason, then enqueues the
 * handler wrapped in a SwitchingThunk. onExit runs the interface default before resetting the
 * manager. onEvent runs the default handling and then dispatches the given function as a
 * MessageAction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DisconnectableSession implements SessionCallbacks {

   @Override
   public final void onEnter(ConnectionStateManager controllerBinding) {
      // Only the manager is null-checked here before the interface default runs.
      controllerBinding.getClass();
      SessionCallbacks.super.onEnter(controllerBinding);
   }

   @Override
   public final void disconnect(ConnectionStateManager controllerBinding, DisconnectReason reason, Function0 function0) {
      // reason and the handler must be non-null, because getClass throws NullPointerException on
      // either before anything is logged.
      reason.getClass();
      function0.getClass();
      StringBuilder object = new StringBuilder("[");
      String stringType = getTag();
      object.append(stringType);
      object.append("] disconnect(reason: ");
      object.append(reason);
      object.append(", handler: ");
      object.append(function0);
      object.append(")");
      AppLogger.logVerbose(object.toString());
      // The logout state is dispatched before the handler is enqueued; swapping the two steps
      // would queue the handler ahead of the state change.
      LogoutState logoutState = new LogoutState(reason);
      controllerBinding.dispatch(logoutState);
      SwitchingThunk switchingThunk = new SwitchingThunk(4, function0);
      controllerBinding.enqueue(switchingThunk);
   }

   @Override
   public final void onExit(ConnectionStateManager controllerBinding) {
      SessionCallbacks.super.onExit(controllerBinding);
      // The reset comes after the default onExit has finished, so that default still sees the
      // manager's existing state.
      controllerBinding.reset();
   }

   @Override
   public final void onEvent(ConnectionStateManager controllerBinding, Function2 function2) {
      SessionCallbacks.super.onEvent(controllerBinding, function2);
      // The MessageAction is created with the flag true and dispatched only after the default
      // onEvent returns.
      MessageAction messageAction = new MessageAction(function2, true);
      controllerBinding.dispatch(messageAction);
   }
}
