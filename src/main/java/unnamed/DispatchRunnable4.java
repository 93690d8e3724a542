/*
 * Delivers one int value to a target whose type is chosen by kind: an IntConsumer, an audio
 * session listener, the current connection state, a content-card adapter, a player event, a
 * result-code receiver, or, for any other kind, a side sheet behavior. The target is cast in each
 * case, so kind and target must be paired correctly or run throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntConsumer;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    public DispatchRunnable4(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((IntConsumer)target).accept(i);
                break;
            case 1:
                {
                    AudioSessionListener listener = (AudioSessionListener) ((Timer2) target).listener;
                    String str = AudioFormats.TAG;
                    listener.onAudioSessionIdChanged(i);
                    break;
                }
            case 2: {
                ConnectionStateManager manager = (ConnectionStateManager) target;
                ((BaseState) ((AtomicReference) manager.stateRef).get()).handle(manager, i);
                break;
            }
            case 3:
                ContentCardAdapter.e(i, (ContentCardAdapter) target);
                break;
            case 4:
                {
                    PlaybackListener player1 = ((PlayerHost) target).playbackListener;
                    MediaEventTime eventTime = player1.getCurrentEventTime();
                    player1.sendEvent(eventTime, 1034, new PlayerEventInvoker(eventTime, i, 2));
                    break;
                }
            case 5:
                ((ComposeUtils3) target).onResultCode(i);
                break;
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.p.get();
                // If p yields null no call is made.
                if (view != null) {
                    behavior.z(view, i, false);
                }
            }
        }
    }
}
