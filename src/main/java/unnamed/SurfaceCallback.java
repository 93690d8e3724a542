/*
 * Routes SurfaceHolder lifecycle events to one of three targets chosen by kind: 0 is an
 * AdProxyManager, 1 a ComponentPlayerFragment, and any other value a PlayerFragment. For the ad
 * manager it sets and clears the surfaceReady flag under this object's monitor and wakes waiting
 * threads with notifyAll; on destroy it also releases the surface and detaches the filler player's
 * display. For the fragments it logs each event to TvingLog and, when the message is not blank, to
 * Crashlytics, then adjusts surface scaling or video quality. The target is cast on each call, so
 * a kind that does not match the target's type fails with ClassCastException.
 */
package unnamed;

import com.ralromex.player.core.data.player.TvingExoPlayer;

import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.view.SurfaceHolder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.ralromex.logger.TvingLog;

import java.util.List;

public final class SurfaceCallback implements SurfaceHolder.Callback {

    /**
     * Selects the branch in every callback; any value other than 0 or 1 takes the PlayerFragment
     * path.
     */
    public final int kind;
    /**
     * Receiver of the surface events; its runtime type must match kind, because the branches cast
     * it.
     */
    public final Object target;

    public SurfaceCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        switch (this.kind) {
            case 0:
                // The ad branch only logs and hands the holder over so the manager can adapt to
                // the new size; it writes no Crashlytics entry.
                TvingLog.d("TvingAdPlayer", "surfaceChanged", 3);
                ((AdProxyManager) this.target).updateSurfaceSize(holder);
                return;
            case 1:
                ComponentPlayerFragment fragment = (ComponentPlayerFragment) this.target;
                String logTag = "ComponentPlayerFmt";
                // The tag gains the fragment's arg_id when the arguments and that key both exist,
                // so an id of 7 gives ComponentPlayerFmt[7]; otherwise the plain tag is kept.
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    String arg_id = arguments.getString("arg_id");
                    if (arg_id != null) {
                        logTag = "ComponentPlayerFmt[" + arg_id + "]";
                    }
                }
                // The message carries the format and size; after logging, every size change resets
                // the player's selected video quality to QualityOption1.
                String msg = "surfaceChanged() called with: holder = " + holder + ", format = " + format + ", width = " + width + ", height = " + height;
                TvingLog.d(logTag, msg, 3);
                if (!kotlin.text.StringsKt.isBlank(msg)) {
                    // An IllegalStateException from getting or using Crashlytics is swallowed, so
                    // a logging failure cannot break the surface callback.
                    try {
                        Firebase firebase = Firebase.INSTANCE;
                        FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(firebase);
                        crashlytics.log(logTag + "> " + msg);
                    } catch (IllegalStateException unused) {
                    }
                }

                ((TvingExoPlayer) fragment.getPlayer()).updateSelectVideoQuality(QualityOption1.INSTANCE);
                return;
            default:
                // This branch only logs and never touches target; unlike kind 1, the holder is
                // left out of the message.
                String msgv = "surfaceChanged() called: format=" + format + ", width=" + width + ", height=" + height;
                TvingLog.d("PlayerFragment", msgv, 3);
                if (!kotlin.text.StringsKt.isBlank(msgv)) {
                    try {
                        Firebase firebase = Firebase.INSTANCE;
                        FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(firebase);
                        crashlytics.log("PlayerFragment> " + msgv);
                    } catch (IllegalStateException ignored) {
                    }
                }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        switch (this.kind) {
            case 0:
                // Synchronizes on this callback, not on the manager, so a thread waiting for
                // surfaceReady must wait on this same object to be woken.
                synchronized (this) {
                    TvingLog.d("TvingAdPlayer", "surfaceCreated", 3);
                    ((AdProxyManager) this.target).surfaceReady = true;
                    // Wakes every waiter after the flag is set, so they observe surfaceReady as
                    // true.
                    notifyAll();
                }
                return;
            case 1:
                ComponentPlayerFragment fragment = (ComponentPlayerFragment) this.target;
                String logTag = "ComponentPlayerFmt";
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    String arg_id = arguments.getString("arg_id");
                    if (arg_id != null) {
                        logTag = "ComponentPlayerFmt[" + arg_id + "]";
                    }
                }
                String msg = "surfaceCreated() called with: holder = " + holder;
                TvingLog.d(logTag, msg, 3);
                if (!kotlin.text.StringsKt.isBlank(msg)) {
                    try {
                        Firebase firebase = Firebase.INSTANCE;
                        FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(firebase);
                        crashlytics.log(logTag + "> " + msg);
                    } catch (IllegalStateException unused) {
                    }
                }

                // Creation of the surface turns surface scaling on for the component fragment.
                fragment.setSurfaceScale(true);
                return;
            default:
                String msgs = "surfaceCreated() called with: holder = " + holder;
                TvingLog.d("PlayerFragment", msgs, 3);
                if (!kotlin.text.StringsKt.isBlank(msgs)) {
                    try {
                        Firebase firebase = Firebase.INSTANCE;
                        FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(firebase);
                        crashlytics.log("PlayerFragment> " + msgs);
                    } catch (IllegalStateException unused) {
                    }
                }
                // The cast comes after logging, so a mismatched target still produces the log
                // entries before it fails.
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                // Reads a static list of PlayerFragment; the value is not used.
                List items = PlayerFragment.ITEMS;
                playerFragment.setSurfaceScale(true);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        switch (this.kind) {
            case 0:
                synchronized (this) {
                    TvingLog.d("TvingAdPlayer", "surfaceDestroyed", 3);
                    ((AdProxyManager) this.target).surfaceReady = false;
                    // The holder may be null here; the Surface is released only when a holder is
                    // given.
                    if (holder != null) {
                        holder.getSurface().release();
                    }

                    // Detaching the display stops the filler player from drawing to the released
                    // surface; this is skipped when no player holder is set.
                    FillerPlayerHolder mediaPlayerHolder = ((AdProxyManager) this.target).mediaPlayerHolder;
                    if (mediaPlayerHolder != null) {
                        mediaPlayerHolder.player.setDisplay(null);
                    }
                    // Waiters wake to find surfaceReady false, after the surface and display are
                    // already let go.
                    notifyAll();
                }
                return;
            case 1:
                // The component fragment ignores surface destruction, with no log and no state
                // change.
                return;
            default:
                // The PlayerFragment branch only logs destruction and does not cast target.
                String msg = "surfaceDestroyed() called with: holder = " + holder;
                TvingLog.d("PlayerFragment", msg, 3);
                if (!kotlin.text.StringsKt.isBlank(msg)) {
                    try {
                        Firebase firebase = Firebase.INSTANCE;
                        FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(firebase);
                        crashlytics.log("PlayerFragment> " + msg);
                    } catch (IllegalStateException unused) {
                    }
                }
        }
    }
}
