/*
 * A no-argument action bound to a web activity, with the branch choosing what it does. Branch 0
 * builds a ControllerHolder that receives the activity as both of its arguments. Branch 1 and any
 * other value launch a WebActivityTask in the activity's web view model scope and return Unit
 * without waiting for the task.
 */
package unnamed;

import com.ralromex.web.scaleup.TvingWebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebActivityAction implements Function0 {
   public final int branch;
   public final TvingWebActivity activity;

   public WebActivityAction(TvingWebActivity activity, int branch) {
      this.branch = branch;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      TvingWebActivity activity = this.activity;
      switch (this.branch) {
         case 0: {
            TvingWebActivity companion = TvingWebActivity.Companion;
            return new ControllerHolder(activity, activity);
         }
         case 1:
         default: {
            TvingWebActivity companion = TvingWebActivity.Companion;
            ProfileUpdater viewModel = activity.getWebViewModel();
            CoroutineLauncher.launch(ColorUtils.viewModelScope(viewModel), null, null, new WebActivityTask(viewModel, null, 2), 3);
            return Unit.INSTANCE;
         }
      }
   }
}
