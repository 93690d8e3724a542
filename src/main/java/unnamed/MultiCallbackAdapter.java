/*
 * Implements many single-method callback interfaces in one class, with the kind field choosing the
 * behaviour inside each method. A method given a kind it does not list falls to its default
 * branch. Several methods ignore kind entirely, among them the insets listener, the failure
 * listener and release. The static helpers either read one edge of an Insets or throw an exception
 * whose message is a prefix followed by a value.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Insets;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.ralromex.player.googlecast.ExpandedControlsActivity;

import java.io.FileNotFoundException;

public final class MultiCallbackAdapter implements ReleaseCallback, FloatMapper, Mapper, EventAction2, InsetsApplier, FlagCallback, Continuation, LibraryVersionComponent.VersionExtractor, OnFailureListener {
    public final int kind;

    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The player component argument is not stored; this constructor only sets kind to 10.
     */
    public MultiCallbackAdapter(PlayerComponent playerComponent) {
        this.kind = 10;
    }

    public static int insetsTop(Insets insets) {
        return insets.top;
    }

    public static ApplicationExitInfo asApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * The suffix int is appended as a char: prefix "index ", value 5 and suffix ')' give the
     * message "index 5)".
     */
    public static void throwIllegalArgument(int value, int suffix, String prefix) {
        String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateWithCode(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    public static void throwSecurityException(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new SecurityException(message, cause);
    }

    /**
     * Both values are appended to the caller's own builder, so that builder is changed before the
     * exception is thrown.
     */
    public static void throwIllegalStateAppended(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static int insetsRight(Insets insets) {
        return insets.right;
    }

    /**
     * FileNotFoundException is a checked exception; routing it through sneakyThrow lets this
     * method throw it without declaring it.
     */
    public static void throwFileNotFound(Object value, String prefix) {
        try {
            throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int insetsBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public float map(float value) {
        // Kind 6 is a piecewise parabolic bounce curve. The first segment rises from 0 to 1 at
        // about 0.3636, and each later segment starts and ends at 1 after dipping to 0.75, 0.9375
        // or 0.984375. For example, 0.5 gives 7.5625 × (-0.0454546)² + 0.75 = 0.765625, and 1.0
        // gives 0.015625 + 0.984375 = 1.0. Any other kind returns the input unchanged.
        switch (this.kind) {
            case 6:
                if (value < 0.36363637f) {
                    return 7.5625f * value * value;
                }
                if (value < 0.72727275f) {
                    float shifted = value - 0.54545456f;
                    return 7.5625f * shifted * shifted + 0.75f;
                } else if (value < 0.90909094f) {
                    float shifted = value - 0.8181818f;
                    return (7.5625f * shifted * shifted) + 0.9375f;
                } else {
                    float shifted = value - 0.95454544f;
                    return 7.5625f * shifted * shifted + 0.984375f;
                }
            default:
                return value;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 9 wraps the given clock in a new analytics collector. Every other kind treats the
        // argument as a label and formats it as text.
        switch (this.kind) {
            case 9:
                return new androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector((androidx.media3.common.util.Clock) obj);
            default:
                androidx.media3.common.Label label = (androidx.media3.common.Label) obj;
                // Produces "language: value".
                return label.language + ": " + label.value;
        }
    }

    @Override
    public void onResult(boolean enabled) {
        switch (this.kind) {
            case 15:
                AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                // Kind 15 acts only when enabled and the instrument settings allow it. It then
                // runs three feature checks, each with its own DiagnosticsManager kind.
                if (enabled && InstrumentSettings.isEnabled()) {
                    FeatureGate.check(new DiagnosticsManager(21), com.facebook.internal.FeatureManager.Feature.CrashReport);
                    FeatureGate.check(new DiagnosticsManager(22), com.facebook.internal.FeatureManager.Feature.ErrorReport);
                    FeatureGate.check(new DiagnosticsManager(23), com.facebook.internal.FeatureManager.Feature.AnrReport);
                    return;
                }
                return;
            case 16:
                AppContextProvider appContextProvider2 = AppContextProvider.INSTANCE;
                // Kind 16 adds one listener and refreshes the registry, unless it is disabled or
                // an error was already recorded for AppComposeUtils. A failure while adding is
                // recorded against that class.
                if (!enabled || CrashReporter.reportedObjects.contains(AppComposeUtils.class)) {
                    return;
                }
                try {
                    RegistryEntry registryEntry = new RegistryEntry();
                    ListenerRegistry.listeners.add(registryEntry);
                    ListenerRegistry.refresh();
                    return;
                } catch (Throwable error) {
                    CrashReporter.reportError(AppComposeUtils.class, error);
                    return;
                }
            default:
                AppContextProvider appContextProvider3 = AppContextProvider.INSTANCE;
                return;
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        Context context = (Context) obj;
        // Kinds 21, 22 and 23 each pick their own extractor, and any other kind uses the fourth.
        switch (this.kind) {
            case 21:
                return FirebaseCommonRegistrar.c(context);
            case 22:
                return FirebaseCommonRegistrar.b(context);
            case 23:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public void invoke(Object obj) {
        PlayerEventListener2 playerEventListener2 = (PlayerEventListener2) obj;
        switch (this.kind) {
            case 11:
                // Kind 11 reports a playback failure built around a timeout exception. Any other
                // kind signals the first rendered frame instead.
                PlayerTimeoutException timeoutException = new PlayerTimeoutException(1);
                playerEventListener2.onPlayerError(new PlaybackFailure(2, timeoutException, 1003));
                return;
            default:
                playerEventListener2.onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean backgroundImageLoaded = ExpandedControlsActivity.backgroundImageLoaded;
        // The insets for type mask 647 become the view's padding. The same WindowInsetsCompat is
        // returned without any consume call.
        InsetsValues insets = windowInsetsCompat.impl.getInsets(647);
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        FirebaseCrashlytics.a(exception);
    }

    /**
     * Release does nothing for any kind.
     */
    @Override
    public void release() {}

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 18 selects one processor function for the task, and every other kind selects the
        // other.
        switch (this.kind) {
            case 18:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
