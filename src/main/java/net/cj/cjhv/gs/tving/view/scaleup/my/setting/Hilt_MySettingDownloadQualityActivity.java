/*
 * Runs Hilt field injection for MySettingDownloadQualityActivity, which extends this class; the
 * constructor hooks inject onto the context-available callback, so injection happens when the
 * activity gets its context.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.setting;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

/**
 * This variant has no component manager of its own; it gets the component from UnsafeCasts.unsafeCast(this)
 * cast to GeneratedComponentManagerHolder.
 */
public abstract class Hilt_MySettingDownloadQualityActivity extends MyBaseActivity {
    /**
     * Limits inject to one run per instance, even if the callback fires again or inject is called
     * directly.
     */
    private boolean injected = false;

    Hilt_MySettingDownloadQualityActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MySettingDownloadQualityActivity.this.inject();
            }
        });
    }

    /**
     * Injects this activity once, using the generated component.
     */
    @Override
    protected void inject() {
        if (!injected) {
            // Both casts that follow are unchecked, so the generated component must implement
            // MySettingDownloadQualityInjector and this object must be a
            // MySettingDownloadQualityActivity, or a ClassCastException is thrown.
            injected = true;
            ((MySettingDownloadQualityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMySettingDownloadQualityActivity((MySettingDownloadQualityActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
