/*
 * Defers one of several actions until a thread runs it: kind selects the branch, and target and
 * payload are cast to the types that branch expects. A wrong pairing therefore fails with
 * ClassCastException only when run executes. Some branches forward straight to a call on the
 * target, one gates and buffers event lists through static fields of PendingBuffer, one runs a
 * task under a lock, and three hand a command to the current state of a connection state machine.
 * Kinds without a working branch here throw IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.activity.ComponentActivity;

import com.braze.ui.banners.BannerView;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;
import androidx.media3.common.AudioAttributes;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on a target and a payload.
 */
public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the branch in run; values whose branch throws, or that have no case, end in
     * IllegalStateException.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Nothing is checked here; whether target and payload suit the kind is only tested by the
     * casts in run.
     */
    public DispatchRunnable3(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("DispatchRunnable3 case 0 (Conviva CVExoPlayerListener load completed) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 1:
                ((AdProxyManager) this.target).requestAdUrl((String) this.payload);
                return;
            case 2:
                // Passes the long-keyed sparse array to SparseArrayUtil together with its holder.
                SparseArrayUtil.store((SparseHolder) this.target, (LongSparseArray) this.payload);
                return;
            case 3:
                throw new IllegalStateException("DispatchRunnable3 case 3 (androidx.work SerialExecutorImpl task runner) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 6:
                Integer eventCode = (Integer) this.target;
                List list = (List) this.payload;
                // Forces a NullPointerException on a null list before the gate is checked, so a
                // null list fails even for a blocked code.
                list.getClass();
                // The code must be absent from blocked and present in allowed; for example, a code
                // in both lists is dropped without touching the buffer.
                if (ListUtils2.containsItem(PendingBuffer.blocked, eventCode) || !ListUtils2.containsItem(PendingBuffer.allowed, eventCode)) {
                    return;
                }
                // After five accepted prepends the buffer is cleared and the count reset instead
                // of adding; the sixth accepted call therefore discards both the buffer and its
                // own list, and counting starts again from zero.
                if (PendingBuffer.flushCount >= 5) {
                    PendingBuffer.current().clear();
                    PendingBuffer.flushCount = 0;
                    return;
                }
                // Index 0 puts the new list ahead of earlier entries while keeping its own order.
                PendingBuffer.current().addAll(0, list);
                PendingBuffer.flushCount++;
                return;
            case 8:
                LockHolder lockHolder = (LockHolder) this.target;
                LockedTask task = (LockedTask) this.payload;
                // The worker is started before the lock is taken; flush and the task then run in
                // one synchronized block, so other code locking on lockState.lock cannot run
                // between them.
                lockHolder.worker.start();
                LockState lockState = lockHolder.state;
                synchronized (lockState.lock) {
                    lockState.flush();
                    task.run();
                }
                return;
            case 9:
                throw new IllegalStateException("DispatchRunnable3 case 9 (media3 AudioManagerCompat: AudioManager fetched on the background executor, then the condition opened) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 10:
                throw new IllegalStateException("DispatchRunnable3 case 10 (media3 AudioRendererEventListener.EventDispatcher.decoderReleased: the decoder name handed to the listener) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 11:
                throw new IllegalStateException("DispatchRunnable3 case 11 (media3 AudioRendererEventListener.EventDispatcher.audioTrackInitialized: the audio track config handed to the listener) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 14:
                Function1 action = (Function1) this.target;
                Object argument = this.payload;
                // Forces a NullPointerException on a null action; the payload may be null and is
                // passed on unchanged.
                action.getClass();
                action.invoke(argument);
                return;
            case 15:
                throw new IllegalStateException("DispatchRunnable3 case 15 (media3 BackgroundThreadStateHandler: background state update posted to the foreground looper) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 17:
                throw new IllegalStateException("DispatchRunnable3 case 17 (Conviva CVMediaExoPlayerListener player event) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 18:
                throw new IllegalStateException("DispatchRunnable3 case 18 (work-runtime CancelWorkRunnable.forId: cancel the work of that id in the database transaction) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 19:
                throw new IllegalStateException("DispatchRunnable3 case 19 (facebook-core AppEventsLogger logEvent under its crash shield) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 20:
                throw new IllegalStateException("DispatchRunnable3 case 20 (androidx.activity ComponentActivity lifecycle observer registration) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
            case 21:
                ConnectionStateManager controllerBinding = (ConnectionStateManager) this.target;
                SocketCommand event = (SocketCommand) this.payload;
                controllerBinding.getClass();
                event.getClass();
                ((BaseState) ((AtomicReference) controllerBinding.getStateRef()).get()).onCommandReceived(controllerBinding, event);
                return;
            case 22:
                ConnectionStateManager busyBinding = (ConnectionStateManager) this.target;
                BusyCommand busyCommand = (BusyCommand) this.payload;
                busyBinding.getClass();
                busyCommand.getClass();
                ((BaseState) ((AtomicReference) busyBinding.getStateRef()).get()).onConnectRequest(busyBinding, busyCommand);
                return;
            case 23:
                ConnectionStateManager dnsBinding = (ConnectionStateManager) this.target;
                DnsStatus dnsStatus = (DnsStatus) this.payload;
                ((BaseState) ((AtomicReference) dnsBinding.getStateRef()).get()).onWebSocketStatus(dnsBinding, dnsStatus);
                return;
            case 24:
                // Every listener receives the same data field of the payload, in list order; an
                // empty list does nothing and never casts the payload.
                for (Listener listener : (List<Listener>) this.target) {
                    listener.onEvent(((Payload) this.payload).data);
                }
                return;
            default:
                // Kinds 4, 5, 7, 12, 13, 16 and any other value without a case land here and
                // throw.
                throw new IllegalStateException("DispatchRunnable3 default case (media3 DefaultDrmSessionManager PreacquiredSessionReference.acquire) is a library lambda: see DispatchRunnable3LibraryCopy.kt");
        }
    }
}
