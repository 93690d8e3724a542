/*
 * A two-argument suspend lambda that, when run, sets the live top menu and then the page index on
 * the view model. create copies the captured view model, menu and index onto a new completion.
 * invoke builds that copy from the scope and completion and runs it with Unit, and the body
 * finishes without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetLiveTopGnbMenuContinuation extends SuspendLambda implements Function2 {
   public final BottomMenuViewModel viewModel;
   public final ProvisioningMenu.LiveTopGnbMenu menu;
   public final int index;

   public SetLiveTopGnbMenuContinuation(BottomMenuViewModel viewModel, ProvisioningMenu.LiveTopGnbMenu menu, int index, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.menu = menu;
      this.index = index;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ProvisioningMenu.LiveTopGnbMenu menu = this.menu;
      int index = this.index;
      return new SetLiveTopGnbMenuContinuation(this.viewModel, menu, index, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SetLiveTopGnbMenuContinuation) create((CoroutineContextProvider) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      // A failed incoming result is rethrown here, before either setter runs.
      ResultUtils.throwOnFailure(result);
      BottomMenuViewModel viewModel = this.viewModel;
      // The menu is set first and the page index second, both within the same single step.
      viewModel.setTopGnbMenu(this.menu);
      viewModel.setPageIndex(this.index);
      return Unit.INSTANCE;
   }
}
