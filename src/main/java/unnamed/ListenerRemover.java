package unnamed;

import com.ralromex.player.core.data.player.TvingExoPlayer;
import kotlinx.coroutines.Job;

import androidx.lifecycle.LifecycleOwner;
import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/**
 * One deferred unregistration; kind picks the owner and listener types, and a wrong pairing fails
 * with ClassCastException.
 */
public final class ListenerRemover implements CleanupTask {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public ListenerRemover(int kind, Object owner, Object listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0: {
                ObserverHolder holder = (ObserverHolder) this.owner;
                ActionHolder receiver = (ActionHolder) this.listener;
                // Case 0 cancels the job when an observer exists, else removes through the
                // iterator when a target exists, else fails.
                if (holder.observer != null) {
                    Job job = receiver.job;
                    job.cancel(null);
                } else {
                    if (holder.target != null) {
                        receiver.iterator.remove();
                    } else {
                        CoroutineErrors.fail("Unreachable");
                    }
                }
                return;
            }
            case 1: {
                androidx.lifecycle.Lifecycle cls = (androidx.lifecycle.Lifecycle) this.owner;
                cls.removeObserver((LifecycleObserver) this.listener);
                return;
            }
            case 2: {
                EventHolder holder = (EventHolder) this.owner;
                EventListener3 obs = (EventListener3) this.listener;
                holder.source.removeListener(obs);
                return;
            }
            case 3: {
                LifecycleOwner owner = (LifecycleOwner) this.owner;
                owner.getLifecycle().removeObserver((androidx.lifecycle.LifecycleEventObserver) this.listener);
                return;
            }
            case 4: {
                View view = (View) this.owner;
                view.getViewTreeObserver().removeOnGlobalLayoutListener((KeyboardHeightListener) this.listener);
                return;
            }
            case 5: {
                Scheduler scheduler = (Scheduler) this.owner;
                scheduler.queue.remove(this.listener);
                return;
            }
            case 6: {
                LifecycleOwner owner = (LifecycleOwner) this.owner;
                owner.getLifecycle().removeObserver((LifecycleObserver) this.listener);
                return;
            }
            case 7: {
                LifecycleOwner owner = (LifecycleOwner) this.owner;
                owner.getLifecycle().removeObserver((StateObserver) this.listener);
                return;
            }
            case 8: {
                LifecycleOwner owner = (LifecycleOwner) this.owner;
                androidx.lifecycle.LifecycleObserver obs = (androidx.lifecycle.LifecycleObserver) this.listener;
                owner.getLifecycle().removeObserver(obs);
                return;
            }
            case 9: {
                Object player = this.owner;
                ((TvingExoPlayer) player).reset2(false, false);
                Object view = this.listener;
                ((PlayerViewManager) view).setVideoView(null);
                ((PlayerViewManager) view).setSubtitleView(null);
                return;
            }
            case 10: {
                androidx.lifecycle.Lifecycle cls = (androidx.lifecycle.Lifecycle) this.owner;
                cls.removeObserver((ObserverCallback) this.listener);
                return;
            }
            case 11: {
                Object container = this.owner;
                ((Session3) container).close();
                ((ContentViewState) this.listener).controller = null;
                return;
            }
            case 12: {
                LifecycleOwner owner = (LifecycleOwner) this.owner;
                owner.getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) this.listener);
                return;
            }
            case 13: {
                Dispatcher dispatcher = (Dispatcher) this.owner;
                dispatcher.listeners.remove((Function1) this.listener);
                return;
            }
            case 14: {
                Presenter viewModel = (Presenter) this.owner;
                Subscriber obs = (Subscriber) this.listener;
                viewModel.subscribers.remove(obs);
                return;
            }
            case 15: {
                Presenter viewModel = (Presenter) this.owner;
                Object holder = (LiveDataHolder) this.listener;
                Presenter receiver = viewModel;
                // The listener is found through the current selection; if none is selected,
                // nothing is removed.
                AnimatedValue liveData = (AnimatedValue) ((LiveDataHolder) holder).state;
                Selection value = (Selection) liveData.getValue();
                if (value != null) {
                    SelectionListener listener = value.listener;
                    receiver.selectionListeners.remove(listener);
                }
                return;
            }
            case 16: {
                Presenter viewModel = (Presenter) this.owner;
                viewModel.selectionListeners.remove((SelectionListener) this.listener);
                return;
            }
            case 17: {
                View view = (View) this.owner;
                view.getViewTreeObserver().removeOnScrollChangedListener((ScrollListener) this.listener);
                return;
            }
            // Every kind above 17 falls here; owner is a reference-counted state and listener the
            // view.
            default: {
                Object holder = this.owner;
                View view = (View) this.listener;
                // Only the last release detaches the listeners
                if (--((ViewHolderState) holder).refCount == 0) {
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, null);
                    androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(((ViewHolderState) holder).attachListener);
                }
                return;
            }
        }
    }
}
