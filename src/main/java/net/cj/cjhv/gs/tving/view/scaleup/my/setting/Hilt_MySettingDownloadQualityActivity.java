package net.cj.cjhv.gs.tving.view.scaleup.my.setting;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

/**
 * This variant has no component manager of its own; it gets the component from n80.e_2.a(this)
 * cast to n80.c_2.
 */
public abstract class Hilt_MySettingDownloadQualityActivity extends MyBaseActivity {
    private boolean injected = false;

    /**
     * Injection is tied to the context-available callback, so it happens before onCreate.
     */
    Hilt_MySettingDownloadQualityActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new e.b_2() {
            @Override
            public void a(Context context) {
                Hilt_MySettingDownloadQualityActivity.this.inject();
            }
        });
    }

    /**
     * Injects this activity once, using the generated component.
     */
    @Override
    protected void inject() {
        // Guards against injecting twice.
        if (!injected) {
            injected = true;
            ((MySettingDownloadQualityInjector) ((n80.c_2) n80.e_2.a(this)).p()).injectMySettingDownloadQualityActivity((MySettingDownloadQualityActivity) n80.e_2.a(this));
        }
    }
}
