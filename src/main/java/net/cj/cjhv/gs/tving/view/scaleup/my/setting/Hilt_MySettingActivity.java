/*
 * Injects the settings activity's dependencies once, as soon as a context is available. The
 * constructor registers a context listener, the listener calls inject(), and the injected flag
 * makes any later callback or direct call return without injecting again.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.setting;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;


/**
 * Base that injects MySettingActivity once its context exists; the injector is reached by casting
 * this to GeneratedComponentManagerHolder and calling generatedComponent().
 */
public abstract class Hilt_MySettingActivity extends MyBaseActivity {
  /**
   * Set to true before the injector call, so inject() is never retried, even if injectActivity
   * throws.
   */
  private boolean injected = false;

  Hilt_MySettingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // inject() can be reached from the context listener and from the base class, so this check
    // keeps injectActivity to a single call per instance.
    if (!injected) {
      injected = true;
      ((MySettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((MySettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
