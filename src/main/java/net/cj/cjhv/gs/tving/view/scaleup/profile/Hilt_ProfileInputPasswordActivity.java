/*
 * Connects the profile password input activity to Hilt. A context listener registered in the
 * constructor injects the activity once, and the ActivityComponentManager behind
 * generatedComponent() is created lazily under a lock. After the parent onCreate, the saved-state
 * holder is taken from the manager and given creation extras when invalid, and onDestroy clears it
 * once the parent has finished its teardown.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;



public abstract class Hilt_ProfileInputPasswordActivity extends BaseScaleupActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the lock-free first null check never returns a manager that is still being
   * constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Assigned in onCreate and cleared in onDestroy; null before onCreate.
   */
  private SavedStateHandleHolder viewModelComponent;

  /**
   * Flipped before injectActivity, so the listener callback and any direct inject() call together
   * inject at most once.
   */
  private boolean injected = false;

  Hilt_ProfileInputPasswordActivity() {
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
    // The view-model component is only set up when the application is GeneratedComponentManager; otherwise it stays null
    // and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponent = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras; a valid holder is not
      // touched.
      if (viewModelComponent.isInvalid()) {
        viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager between
        // the first check and taking the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProfileInputPasswordInjector) this.generatedComponent()).injectActivity((ProfileInputPasswordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is given the superclass factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not GeneratedComponentManager, so release is skipped.
    if (viewModelComponent != null) {
      viewModelComponent.clear();
    }
  }
}
