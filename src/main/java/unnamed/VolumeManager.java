/*
 * Exposes the device's music stream volume as state flows and lets callers change it. The
 * constructor snapshots the current, minimum and maximum music volume and attaches itself to the
 * host activity's lifecycle. A settings content observer is registered on start and unregistered
 * on stop, and on destroy the manager detaches from the lifecycle. setVolume writes through
 * AudioManager and then republishes the level the system reports.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.ralromex.logger.TvingLog;

public final class VolumeManager implements LifecycleEventObserver, VolumeControl {
    public final AppCompatActivity activity;
    public final AudioManager audioManager;
    public final MutableStateFlow currentVolume;
    public final MutableStateFlow maxVolume;
    public final MutableStateFlow minVolume;
    public final RotationSettingObserver volumeObserver;
    public final MutableStateFlow volumeValue;

    public VolumeManager(Context context) {
        // The context must resolve to an AppCompatActivity, because its lifecycle drives observer
        // registration; otherwise the cast fails.
        this.activity = (AppCompatActivity) ActivityUtils.findActivity(context);
        Object systemService = context.getSystemService("audio");
        // Fails fast with a NullPointerException if no audio service is returned.
        systemService.getClass();
        this.audioManager = (AudioManager) systemService;
        this.currentVolume = AppComposeUtils.wrapNullable(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // getValue exposes this same flow, so setVolume updates are visible through it.
        this.volumeValue = this.currentVolume;
        // Stream 3 is AudioManager.STREAM_MUSIC, the stream the other two reads also use.
        this.minVolume = AppComposeUtils.wrapNullable(this.audioManager.getStreamMinVolume(3));
        this.maxVolume = AppComposeUtils.wrapNullable(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // Built with this manager, a main-looper Handler and the value 2, so its change callbacks
        // arrive on the main thread.
        this.volumeObserver = new RotationSettingObserver(this, new Handler(Looper.getMainLooper()), 2);
        if (LogConfig.logger != null) {
            TvingLog.d("VolumeManager", "init() called", 3);
        }
        this.activity.getLifecycle().addObserver(this);
    }

    @Override
    public final MutableStateFlow getMaxVolume() {
        return this.maxVolume;
    }

    @Override
    public final MutableStateFlow getMinVolume() {
        return this.minVolume;
    }

    @Override
    public final MutableStateFlow getValue() {
        return this.volumeValue;
    }

    @Override
    public final void setVolume(int newValue) {
        if (LogConfig.logger != null) {
            TvingLog.d("VolumeManager", "set() called with: newValue = " + newValue, 3);
        }
        AudioManager audioManager = this.audioManager;
        // Flag 0 applies the change without showing system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newValue, 0);
        MutableStateFlow mutableStateFlow = this.currentVolume;
        Object value;
        // Retries compareAndSet until it succeeds. It stores the level AudioManager reports after
        // the write rather than newValue, so a request the system adjusts shows the level actually
        // applied.
        do {
            value = mutableStateFlow.getValue();
            ((Number) value).intValue();
        } while (!mutableStateFlow.compareAndSet(value, Integer.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))));
    }

    @Override
    public final void finalize() {
        if (LogConfig.logger != null) {
            TvingLog.d("VolumeManager", "finalize() called", 3);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Lifecycle.Event ordinals: 1 is ON_START, 4 is ON_STOP and 5 is ON_DESTROY; all other
        // events are ignored.
        int i = event.ordinal();
        RotationSettingObserver rotationSettingObserver = this.volumeObserver;
        Context context = this.activity;
        switch (i) {
            case 1:
                if (LogConfig.logger != null) {
                    TvingLog.d("VolumeManager", "initialize() called", 3);
                }
                // Passing true also delivers changes for URIs below the system settings root.
                context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, rotationSettingObserver);
                break;
            case 4:
                if (LogConfig.logger != null) {
                    TvingLog.d("VolumeManager", "release() called", 3);
                }
                context.getContentResolver().unregisterContentObserver(rotationSettingObserver);
                break;
            case 5:
                // Detaches from the lifecycle so the activity no longer calls back into this
                // manager.
                owner.getLifecycle().removeObserver(this);
                break;
        }
    }
}
