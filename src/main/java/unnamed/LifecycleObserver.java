/*
 * Adapts one lifecycle observer to several kinds of target. kind selects how the target is cast
 * and which events reach it. Some kinds forward a single event such as ON_START or ON_RESUME,
 * while others mirror every event's target state. Kinds 0 through 7 are handled explicitly, and
 * any other kind treats the target as an AbstractComposeView.
 */
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.platform.AbstractComposeView;

public final class LifecycleObserver implements LifecycleEventObserver {
   public final int kind;
   public final Object target;

   @Override
   public final void onStateChanged(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
      int kind = this.kind;
      Object target = this.target;
      // The target must be of the type its kind casts to, or the first event throws
      // ClassCastException.
      switch (kind) {
         case 0:
            HostEventListener owner = (HostEventListener)target;
            if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
               owner.onStart();
            }
            break;
         case 1:
            DownloadListViewModel vm = (DownloadListViewModel)target;
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
               vm.submitAction(DownloadListAction.resumeAction);
            }
            break;
         case 2:
            ((MutableStateFlow)target).setValue(event.getTargetState());
            break;
         case 3:
            ((SwitchedFunction)target).invoke();
            break;
         case 4:
            LifecycleImageLoader loader = (LifecycleImageLoader)target;
            loader.getClass();
            // Every event stores lifecycleState before refresh runs, so refresh sees the new
            // state.
            loader.lifecycleState = event.getTargetState();
            loader.refresh();
            break;
         case 5:
            VisibilityTracker view = (VisibilityTracker)target;
            if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
               // Only ON_START and ON_STOP change the flag; other events leave it as it is.
               view.started = true;
            } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
               view.started = false;
            }
            break;
         case 6:
            LifecycleHolder holder = (LifecycleHolder)target;
            androidx.lifecycle.Lifecycle lifecycle = holder.source;
            if (lifecycle != null) {
               androidx.lifecycle.Lifecycle.State state = lifecycle.getCurrentState();
               if (state != null) {
                  androidx.lifecycle.LifecycleRegistry registry = holder.registry;
                  // The source's state is copied into the registry unless the registry is already
                  // DESTROYED or the source is still INITIALIZED.
                  if (registry.getCurrentState() != androidx.lifecycle.Lifecycle.State.DESTROYED && state != androidx.lifecycle.Lifecycle.State.INITIALIZED) {
                     registry.setCurrentState(state);
                  }
               }
            }
            break;
         case 7:
            DownloadManagerImpl manager = (DownloadManagerImpl)target;
            if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
               String msg = "onStateChanged() called with: source = " + source + ", event = " + event;
               com.ralromex.logger.TvingLog.d("TvingDownloadManager", msg);

               // The call is logged first, and then pauseIfEnvironmentRestricted runs; both happen
               // only on ON_STOP.
               manager.pauseIfEnvironmentRestricted();
            }
            break;
         default:
            AbstractComposeView composeView = (AbstractComposeView)target;
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
               // The composition is disposed only on ON_DESTROY.
               composeView.disposeComposition();
            }
            break;
      }
   }

   public LifecycleObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
