/*
 * Runs one deferred cleanup action, chosen by kind, on the owner and listener captured at
 * construction. Most kinds detach a listener, either from a Lifecycle held directly, from a
 * LifecycleOwner's current Lifecycle, from a view's ViewTreeObserver, or from an event holder's
 * source. Kind 0 cancels a job or removes an entry through an iterator, and kind 9 resets a player
 * and clears its video and subtitle views. The kind passed to the constructor must match the
 * runtime types of owner and listener, or the casts in cleanup throw ClassCastException.
 */
package unnamed;

import com.ralromex.player.core.data.player.TvingExoPlayer;
import kotlinx.coroutines.Job;

import androidx.lifecycle.LifecycleOwner;
import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class ListenerRemover implements CleanupTask {
    public final int kind;
    public final Object owner;
    public final Object listener;

    /**
     * Nothing here checks kind against the argument types, so a mismatch only surfaces when
     * cleanup runs.
     */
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
                // Kind 0 takes the job path when the holder has an observer, and the iterator path
                // when it has only a target. When it has neither, it fails with Unreachable.
                if (holder.observer != null) {
                    Job job = receiver.job;
                    job.cancel(null);
                } else {
                    if (holder.target != null) {
                        // Iterator removal deletes the element the iterator last returned, so the
                        // stored iterator must not have been advanced or used for removal since
                        // then.
                        receiver.iterator.remove();
                    } else {
                        CoroutineErrors.fail("Unreachable");
                    }
                }
                return;
            }
            case 1: {
                // Kinds 1 and 10 hold the Lifecycle itself, while kinds 3, 6, 7, 8 and 12 hold a
                // LifecycleOwner and ask it for its Lifecycle only at cleanup time.
                androidx.lifecycle.Lifecycle cls = (androidx.lifecycle.Lifecycle) this.owner;
                cls.removeObserver((LifecycleObserver) this.listener);
                return;
            }
            case 2: {
                EventHolder holder = (EventHolder) this.owner;
                InternalListener obs = (InternalListener) this.listener;
                // The listener is removed from the holder's source as it is read now, which may
                // differ from the source at registration time.
                holder.source.removeListener(obs);
                return;
            }
            case 3: {
                LifecycleOwner owner = (LifecycleOwner) this.owner;
                owner.getLifecycle().removeObserver((androidx.lifecycle.LifecycleEventObserver) this.listener);
                return;
            }
            // Kinds 4 and 17 ask the view for its ViewTreeObserver at cleanup time and remove a
            // global-layout listener or a scroll-changed listener respectively.
            case 4: {
                ((View) this.owner).getViewTreeObserver().removeOnGlobalLayoutListener((KeyboardHeightListener) this.listener);
                return;
            }
            case 5: {
                throw new IllegalStateException("ListenerRemover case 5 (compose-runtime-saveable SaveableStateRegistry: a value provider unregistered) is a library lambda: see ListenerRemoverLibraryCopy.java");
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
                // The player is reset with both flags false first; only then are the manager's
                // video and subtitle views set to null.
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
                throw new IllegalStateException("ListenerRemover case 11 (a library session closed and its controller cleared; built only by ActionRouterLibraryCopy) is a library lambda: see ListenerRemoverLibraryCopy.java");
            }
            case 12: {
                LifecycleOwner owner = (LifecycleOwner) this.owner;
                owner.getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) this.listener);
                return;
            }
            case 13: {
                throw new IllegalStateException("ListenerRemover case 13 (paging MutableCombinedLoadStateCollection: load-state listener removed) is a library lambda: see ListenerRemoverLibraryCopy.java");
            }
            case 14: {
                throw new IllegalStateException("ListenerRemover case 14 (compose-animation Transition: child transition removed on dispose) is a library lambda: see ListenerRemoverLibraryCopy.java");
            }
            case 15: {
                throw new IllegalStateException("ListenerRemover case 15 (compose-animation Transition: deferred animation removed on dispose) is a library lambda: see ListenerRemoverLibraryCopy.java");
            }
            case 16: {
                throw new IllegalStateException("ListenerRemover case 16 (compose-animation Transition: animation state removed on dispose) is a library lambda: see ListenerRemoverLibraryCopy.java");
            }
            case 17: {
                ((View) this.owner).getViewTreeObserver().removeOnScrollChangedListener((ScrollListener) this.listener);
                return;
            }
            default: {
                throw new IllegalStateException("ListenerRemover default case (compose-foundation WindowInsetsHolder: listeners detached on the last release) is a library lambda: see ListenerRemoverLibraryCopy.java");
            }
        }
    }
}
