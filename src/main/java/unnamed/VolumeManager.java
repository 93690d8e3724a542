package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.ralromex.logger.TvingLog;

public final class VolumeManager implements aa7, sob {
    public final AppCompatActivity activity;
    public final AudioManager audioManager;
    public final kfe currentVolume;
    public final kfe maxVolume;
    public final kfe minVolume;
    public final RotationSettingObserver volumeObserver;
    public final kfe volumeValue;

    public VolumeManager(Context context) {
        this.activity = ActionLookup.h0(context);
        Object systemService = context.getSystemService("audio");
        systemService.getClass();
        this.audioManager = (AudioManager) systemService;
        this.currentVolume = AppComposeUtils.wrapNullable(this.audioManager.getStreamVolume(3));
        this.volumeValue = this.currentVolume;
        this.minVolume = AppComposeUtils.wrapNullable(this.audioManager.getStreamMinVolume(3));
        this.maxVolume = AppComposeUtils.wrapNullable(this.audioManager.getStreamMaxVolume(3));
        this.volumeObserver = new RotationSettingObserver(this, new Handler(Looper.getMainLooper()), 2);
        if (AppLogging.f != null) {
            TvingLog.d("VolumeManager", "init() called", 3);
        }
        this.activity.getLifecycle().a(this);
    }

    @Override
    public final kfe getMaxVolume() {
        return this.maxVolume;
    }

    @Override
    public final kfe getMinVolume() {
        return this.minVolume;
    }

    @Override
    public final kfe getValue() {
        return this.volumeValue;
    }

    @Override
    public final void setVolume(int newValue) {
        if (AppLogging.f != null) {
            TvingLog.d("VolumeManager", j1c.k(newValue, "set() called with: newValue = "), 3);
        }
        AudioManager audioManager = this.audioManager;
        audioManager.setStreamVolume(3, newValue, 0);
        kfe mutableStateFlow = this.currentVolume;
        Object value;
        do {
            value = mutableStateFlow.getValue();
            ((Number) value).intValue();
        } while (!mutableStateFlow.j(value, Integer.valueOf(audioManager.getStreamVolume(3))));
    }

    @Override
    public final void finalize() {
        if (AppLogging.f != null) {
            TvingLog.d("VolumeManager", "finalize() called", 3);
        }
    }

    @Override
    public final void onStateChanged(fa7 owner, LifecycleEvent event) {
        int i = event.ordinal();
        RotationSettingObserver rotationSettingObserver = this.volumeObserver;
        Context context = this.activity;
        switch (i) {
            case 1:
                if (AppLogging.f != null) {
                    TvingLog.d("VolumeManager", "initialize() called", 3);
                }
                context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, rotationSettingObserver);
                break;
            case 4:
                if (AppLogging.f != null) {
                    TvingLog.d("VolumeManager", "release() called", 3);
                }
                context.getContentResolver().unregisterContentObserver(rotationSettingObserver);
                break;
            case 5:
                owner.getLifecycle().d(this);
                break;
        }
    }
}
