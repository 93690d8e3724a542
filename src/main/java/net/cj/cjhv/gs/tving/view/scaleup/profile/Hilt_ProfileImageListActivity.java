package net.cj.cjhv.gs.tving.view.scaleup.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import r20.a_2;
import r20.h_2;

import t20.b_2;
import t20.c_2;

/**
 * Base that lazily builds its component manager and injects ProfileImageListActivity when a
 * context becomes available.
 */
public abstract class Hilt_ProfileImageListActivity extends BaseScaleupActivity
    implements c_2 {
  /**
   * Volatile so the double-checked creation publishes one fully built manager.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private h_2 viewModelComponent;

  private boolean injected = false;

  Hilt_ProfileImageListActivity() {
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

  private void initViewModelComponent() {
    // The view-model component is only set up when the application is b_2; otherwise it stays null
    // and onDestroy skips it.
    if (getApplication() instanceof b_2) {
      viewModelComponent = componentManager().b();
      if (viewModelComponent.b()) {
        viewModelComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object p() {
    return this.componentManager().p();
  }

  public final a_2 componentManager() {
    // Checked outside and inside the lock so concurrent callers share a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    // Flag keeps injection to one run per instance.
    if (!injected) {
      injected = true;
      ((ProfileImageListInjector) this.p()).injectActivity((ProfileImageListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so Hilt-provided view models are used for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Creation extras are read after super.onCreate, so the view-model component is set up
    // afterwards.
    super.onCreate(savedInstanceState);
    this.initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not b_2, so release is skipped.
    if (viewModelComponent != null) {
      viewModelComponent.a();
    }
  }
}
