package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Library code that R8 merged into ListenerRemover (compose-animation Transition's dispose
 * removals, compose-foundation's WindowInsetsHolder release, a library session close), moved here
 * verbatim; kept out of the build.
 */
final class ListenerRemoverLibraryCopy {
    public int kind;
    public Object owner;
    public Object listener;

    public final void cleanup() {
        switch (this.kind) {
            case 5: {
                Scheduler scheduler = (Scheduler) this.owner;
                scheduler.queue.remove(this.listener);
                return;
            }
            case 11: {
                Object container = this.owner;
                ((Session3) container).close();
                ((ContentViewState) this.listener).controller = null;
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
            case 11: {
                Object container = this.owner;
                ((Session3) container).close();
                ((ContentViewState) this.listener).controller = null;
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
