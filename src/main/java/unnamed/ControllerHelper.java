/*
 * Controls the activity window's screen brightness on a 0 to 1000 scale and publishes it through
 * MutableStateFlows, with 0 and 1000 as fixed bounds. setBrightness and setWindowBrightness2 apply
 * a manual value, set manualOverride and store the value in SharedPreferences under
 * key_brightness. restore2 drops back to the system setting and clears both. The instance
 * registers itself on the activity lifecycle, where onStateChanged attaches and detaches a
 * picture-in-picture listener (accept) and a content observer for screen_brightness. accept swaps
 * between the system value and the stored manual value according to the flag it receives.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralromex.logger.TvingLog;

public final class ControllerHelper implements LifecycleEventObserver, BrightnessControl, ValueConsumer, androidx.core.util.Consumer {

    public final AppCompatActivity activity;
    public final Window window;
    public final SharedPreferences prefs;
    public final MutableStateFlow brightnessState;
    public final MutableStateFlow value;
    public final MutableStateFlow minValue;
    public final MutableStateFlow maxValue;
    public final RotationSettingObserver brightnessObserver;
    public boolean manualOverride;

    public ControllerHelper(Context context) {
        try {
            context.getClass();
            // The context must resolve to an AppCompatActivity: any other result fails this cast,
            // and a null result fails at getWindow below.
            this.activity = (AppCompatActivity) ActivityUtils.findActivity(context);
            SharedPreferences sharedPreferences = context.getSharedPreferences("pref_name_brightness_settings", Context.MODE_PRIVATE);
            sharedPreferences.getClass();
            this.prefs = sharedPreferences;
            Window window = activity.getWindow();
            window.getClass();
            this.window = window;
            // System brightness on a 0..255 scale is rescaled to 0..1000 with float math, e.g. 128
            // gives 128 / 255 * 1000 = 501.96, rounded to 502. Settings.System.getInt throws the
            // checked SettingNotFoundException when the setting is absent, and the catch rethrows
            // it unchanged.
            this.brightnessState = AppComposeUtils.wrapNullable(kotlin.math.MathKt.roundToInt((float)Settings.System.getInt(activity.getContentResolver(), "screen_brightness") / 255 * 1000));
            // value and brightnessState are the same flow, so getValue exposes every update made
            // through brightnessState.
            this.value = brightnessState;
            this.minValue = AppComposeUtils.wrapNullable(0);
            this.maxValue = AppComposeUtils.wrapNullable(1000);
            Handler handler = new Handler(Looper.getMainLooper());
            // The observer gets a main-looper Handler. It is registered for screen_brightness only
            // between ON_START and ON_STOP in onStateChanged.
            this.brightnessObserver = new RotationSettingObserver(this, handler, 0);
            if (LogConfig.logger != null) {
                TvingLog.d("BrightnessManager", "init() called", 3);
            }

            // Registering last means lifecycle callbacks, which addObserver can deliver at once,
            // run only after every final field is assigned.
            activity.getLifecycle().addObserver(this);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void accept(Object o) {
        try {
            FlagHolder flag = (FlagHolder) o;
            flag.getClass();
            boolean enabled = flag.enabled;
            String concat = "accept() called with: value = " + enabled;
            if (LogConfig.logger != null) {
                TvingLog.d("BrightnessManager", concat, 3);
            }

            // With no manual value set, the flag changes nothing.
            if (!manualOverride) {
                return;
            }
            // A true flag hands the window back to the system brightness but keeps manualOverride
            // and the stored key_brightness, so a later false flag can bring the manual value
            // back.
            if (enabled) {
                restoreToSystemBrightness2();
            } else {
                // The fallback for the stored value is the window's own brightness if it is set,
                // else the system value. A negative window value means no override, so e.g. system
                // 51 gives 51 / 255 = 0.2, hence 200.
                float screenBrightness = this.window.getAttributes().screenBrightness;
                float fraction;
                if (screenBrightness >= 0.0F) {
                    fraction = screenBrightness;
                } else {
                    fraction = (float)Settings.System.getInt(this.activity.getContentResolver(), "screen_brightness") / 255;
                }

                int current = kotlin.math.MathKt.roundToInt(fraction * 1000);
                this.setWindowBrightness2(this.prefs.getInt("key_brightness", current));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final MutableStateFlow getMaxValue() {
        return maxValue;
    }

    @Override
    public final MutableStateFlow getMinValue() {
        return minValue;
    }

    @Override
    public final void finalize() {
        if (LogConfig.logger != null) {
            TvingLog.d("BrightnessManager", "finalize() called", 3);
        }
    }

    public final void setWindowBrightness2(int brightness) {
        String s = FormatUtils.concatIntString(brightness, "setWindowBrightness() called with: brightness = ");
        if (LogConfig.logger != null) {
            TvingLog.d("BrightnessManager", s, 3);
        }
        // With manualOverride true, ON_RESUME no longer resets the window to the system value.
        manualOverride = true;
        Window window = this.window;
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The 0..1000 value becomes the window fraction, e.g. 750 gives 0.75. Values outside
        // 0..1000 are not clamped here.
        attributes.screenBrightness = (float) brightness / 1000;
        window.setAttributes(attributes);
        // Persisting the value lets accept reapply it after the window was handed back to the
        // system.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("key_brightness", brightness);
        edit.apply();
        MutableStateFlow brightnessState = this.brightnessState;
        // Retry until the compare-and-set succeeds.
        while (true) {
            Object value = brightnessState.getValue();
            ((Number) value).intValue();
            if (brightnessState.compareAndSet(value, brightness)) {
                return;
            }
        }
    }

    @Override
    public final void restore2() {
        if (LogConfig.logger != null) {
            TvingLog.d("BrightnessManager", "restore() called", 3);
        }
        // The window is reset and the flow reloaded first. Then the override flag and the stored
        // value are cleared, so later accept calls do nothing.
        this.restoreToSystemBrightness2();
        this.manualOverride = false;
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("key_brightness");

        edit.apply();
    }

    public final void restoreToSystemBrightness2() {
        try {
            WindowManager.LayoutParams attributes;
            if (LogConfig.logger != null) {
                TvingLog.d("BrightnessManager", "restoreToSystemBrightness() called", 3);
            }

            AppCompatActivity activity = this.activity;
            Window window = activity.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
            } else {
                attributes = null;
            }
            if (attributes != null) {
                // -1 is BRIGHTNESS_OVERRIDE_NONE, which lets the window follow the system
                // brightness.
                attributes.screenBrightness = -1.0F;
            }

            Window currentWindow = activity.getWindow();
            if (currentWindow != null) {
                currentWindow.setAttributes(attributes);
            }

            // The flow is reloaded from the system value with the same 0..255 to 0..1000 scaling
            // as the constructor.
            int brightness = kotlin.math.MathKt.roundToInt((float)Settings.System.getInt(activity.getContentResolver(), "screen_brightness") / 255 * 1000);
            MutableStateFlow brightnessState = this.brightnessState;

            while (true) {
                Object value = brightnessState.getValue();
                ((Number) value).intValue();
                if (brightnessState.compareAndSet(value, brightness)) {
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void setBrightness(int newValue) {
        String s = FormatUtils.concatIntString(newValue, "set() called with: newValue = ");
        if (LogConfig.logger != null) {
            TvingLog.d("BrightnessManager", s, 3);
        }
        this.setWindowBrightness2(newValue);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        String s = "onStateChanged() called with: source = " + source + ", event = " + event;
        if (LogConfig.logger != null) {
            TvingLog.d("BrightnessManager", s, 3);
        }
        // Ordinals follow Lifecycle.Event: 0 ON_CREATE, 1 ON_START, 2 ON_RESUME, 3 ON_PAUSE, 4
        // ON_STOP, 5 ON_DESTROY. ON_PAUSE and ON_ANY do nothing.
        int i = event.ordinal();
        AppCompatActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.addOnPictureInPictureModeChangedListener(this);
                return;
            default:
                RotationSettingObserver observer = this.brightnessObserver;
                switch (i) {
                    case 1:
                        activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), false, observer);
                        return;
                    case 2:
                        // On resume without a manual value and outside picture-in-picture,
                        // restore2 resyncs the flow with a system value that may have changed
                        // while the activity was stopped.
                        if (!this.manualOverride && !activity.isInPictureInPictureMode()) {
                            this.restore2();
                            return;
                        }

                        return;
                    case 3:
                    default:
                        return;
                    case 4:
                        activity.getContentResolver().unregisterContentObserver(observer);
                        return;
                    case 5:
                        activity.removeOnPictureInPictureModeChangedListener(this);
                        // Removing itself on destroy lets the lifecycle drop its reference to this
                        // helper.
                        activity.getLifecycle().removeObserver(this);
                        return;
                }
        }
    }

    @Override
    public final MutableStateFlow getValue() {
        return value;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // After erasure the cast is unchecked, so the original throwable passes through as is and
        // the method never returns. Its RuntimeException return type only lets callers write throw
        // before the call.
        throw (T) thrown;
    }
}
